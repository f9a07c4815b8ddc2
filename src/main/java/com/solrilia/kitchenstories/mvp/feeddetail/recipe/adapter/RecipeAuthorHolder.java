/*
 * Fills the recipe's author box: picture, name and occupation split from one author string, an
 * optional link, and a quoted testimonial. The recipe, upper-cased labels, highlight color, line
 * limit and quoted text are captured once in the constructor, and bind draws them. Shortening runs
 * through post, after the text view's layout exists. A tap then toggles between the expanded text
 * with a colored "read less" tag and the shortened text with a "read more" tag. Taps on the author
 * box and the link go to the presenter.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.UrlHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;

import java.util.Locale;

class RecipeAuthorHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.details_author_testimonial)
    TextView mAuthorTestimonial;
    @BindView(R.id.details_author_image)
    KSImageView mAuthorImage;
    @BindView(R.id.details_author_name)
    TextView mAuthorName;
    @BindView(R.id.details_author_occupation)
    TextView mAuthorOccupation;
    @BindView(R.id.details_author_hyperlink)
    TextView mAuthorHyperlink;
    /**
     * Read from the presenter once in the constructor; bind and the click handlers reuse this
     * reference rather than asking again.
     */
    private final Recipe mRecipe;
    private final String mReadMoreString;
    private final String mReadLessString;
    /**
     * Appended where shortened text is cut: an ellipsis, the closing quote and a space, five
     * characters in all.
     */
    private final String mShortenedSuffix;
    private final int mHoneyMelon;
    /**
     * The line count at which the testimonial gets cut, read from an integer resource.
     */
    private final int mTestimonialMaxLines;
    private final RecipeDetailContract.PresenterMethods mPresenter;
    private final String mTestimonialText;
    /**
     * True only while the testimonial is shown shortened; onClickTestimonial reads it to choose
     * between expanding and shortening.
     */
    private boolean mIsTestimonialExpandable = false;

    public RecipeAuthorHolder(LayoutInflater inflater,
                              ViewGroup parent,
                              RecipeDetailContract.PresenterMethods presenter) {
        super(inflater.inflate(R.layout.details_holder_recipe_author, parent, false));
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
        mRecipe = presenter.getRecipe();
        Context ctx = inflater.getContext();
        // Both labels are upper-cased with the default locale, so their case follows the device
        // language.
        mReadMoreString = ctx.getString(R.string.testimonial_read_more).toUpperCase(Locale.getDefault());
        mReadLessString = ctx.getString(R.string.testimonial_read_less).toUpperCase(Locale.getDefault());
        mShortenedSuffix = "...\" ";
        mHoneyMelon = ContextCompat.getColor(ctx, R.color.honey_melon);

        mTestimonialMaxLines = ctx.getResources().getInteger(R.integer.testimonial_shortened_max_lines);

        // Quotes are added once here, so the full and shortened forms both open with a quote mark;
        // in the shortened form, mShortenedSuffix supplies the closing quote.
        mTestimonialText = "\"" + mRecipe.getTestimonial() + "\"";
    }

    public void bind() {
        if (mRecipe != null) {
            setAuthor();
        }
    }

    private void setAuthor() {
        mAuthorImage.loadUrl(mRecipe.getTestimonialImage(), R.drawable.ic_profile_image_default, false);
        if (!FieldHelper.isEmpty(mRecipe.getTestimonialAuthor())) {

            mAuthorName.setText(mRecipe.getTestimonialAuthor());
            // Splits "name, occupation" at the first comma and skips one character after it,
            // expecting a single space. With "Ab, Cook" the comma is at 2 and 2 + 2 = 4 < 8, so
            // the name is "Ab" and the occupation is "Cook". A leading comma, or fewer than two
            // characters after it, keeps the whole string as the name and hides the occupation.
            int commaPosition = mRecipe.getTestimonialAuthor().indexOf(',');
            if (commaPosition > 0 && commaPosition + 2 < mRecipe.getTestimonialAuthor().length()) {
                String authorBase = mRecipe.getTestimonialAuthor().substring(0, commaPosition);
                String occupation = mRecipe.getTestimonialAuthor().substring(commaPosition + 2);
                mAuthorName.setText(authorBase);
                mAuthorOccupation.setText(occupation);
            } else {
                mAuthorName.setText(mRecipe.getTestimonialAuthor());
                mAuthorOccupation.setVisibility(View.GONE);
            }
            setHyperlink();
        }
        if (!FieldHelper.isEmpty(mRecipe.getTestimonial())) {
            setTestimonial(false);
            // The full text is set first so the view can lay it out and count its lines before the
            // shortening pass decides whether to cut.
            shortenTestimonialIfNeeded();
        }
    }

    @OnClick(R.id.details_author_box)
    public void onAuthorClick() {
        // The author box opens the blogger detail only when the recipe has a blogger article id;
        // other taps are ignored.
        if (mRecipe != null && !FieldHelper.isEmpty(mRecipe.getBloggerArticleId())) {
            mPresenter.openBloggerDetail();
        }
    }

    private void setHyperlink() {
        // The visible label is the link without its http prefix, while the full link is what the
        // span hands to onAuthorLinkClicked.
        String hyperlinkText = UrlHelper.removeHttpPrefix(mRecipe.getTestimonialLink());
        if (FieldHelper.isEmpty(hyperlinkText)) {
            ViewHelper.makeGone(mAuthorHyperlink);
        } else {
            ViewHelper.makeVisible(mAuthorHyperlink);
            MovementMethod movementMethod = mAuthorHyperlink.getMovementMethod();
            // LinkMovementMethod lets the TextView deliver taps to the clickable span; it is set
            // only when another method, or none, is in place.
            if ((movementMethod == null) || !(movementMethod instanceof LinkMovementMethod)) {
                mAuthorHyperlink.setMovementMethod(LinkMovementMethod.getInstance());
            }
            mAuthorHyperlink.setText(UrlHelper.getUrlSpannableString(itemView.getContext(), mRecipe.getTestimonialLink(), hyperlinkText, url -> mPresenter.onAuthorLinkClicked(url)));
        }
    }

    @SuppressLint({"SetTextI18n"})
    private void setTestimonial(boolean isExpanded) {
        if (isExpanded) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // The expanded form is the whole quoted text, then a space, then the small colored
            // "read less" label.
            spannableStringBuilder.append(mTestimonialText).append(' ').append(getSmallerColoredString(mReadLessString));
            mAuthorTestimonial.setText(spannableStringBuilder);
        } else {
            mAuthorTestimonial.setText(mTestimonialText);
        }
    }

    private void shortenTestimonialIfNeeded() {
        // post defers the work until the view has been laid out, so getLineCount and getLayout
        // reflect the text set just before.
        mAuthorTestimonial.post(() -> {
            mAuthorTestimonial.setVisibility(View.VISIBLE);
            boolean shouldShorten = false;
            int textCharsInMaxLines;
            //is the testimonial longer then the max lines?
            if (mAuthorTestimonial.getLineCount() >= mTestimonialMaxLines) {
                shouldShorten = true;
            }
            if (shouldShorten) {

                textCharsInMaxLines = mAuthorTestimonial.getLayout().getLineEnd(mTestimonialMaxLines - 1);
                //make sure there is something to shorten
                if (textCharsInMaxLines >= 0 && mAuthorTestimonial != null && mAuthorTestimonial.getLayout() != null && textCharsInMaxLines < mTestimonialText.length() - 1) {
                    mAuthorTestimonial.setMaxLines(mTestimonialMaxLines);
                    // The flag is set even when no cut point is found below, so a later tap still
                    // expands the text.
                    mIsTestimonialExpandable = true;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    SpannableString spannableString = getSmallerColoredString(mReadMoreString);
                    // This is taken from the text currently shown, which after an expansion still
                    // ends in the "read less" label.
                    String visibleText = mAuthorTestimonial.getText().subSequence(0, textCharsInMaxLines).toString();
                    //make sure there is place for the suffix
                    if (visibleText.length() >= mShortenedSuffix.length() + spannableString.length()) {
                        // try to remove words, so shortened suffix has place
                        int lastSpacePosition = visibleText.lastIndexOf(' ', visibleText.length() - mShortenedSuffix.length() - spannableString.length());
                        // Take 120 visible characters, a 5-character suffix and a 9-character
                        // label: lastIndexOf searches back from index 106, so the result fits
                        // within 106 + 5 + 9 = 120 characters. With -1 no tag is added and only
                        // the line limit applies.
                        if (lastSpacePosition >= 0) {
                            visibleText = visibleText.substring(0, lastSpacePosition) + mShortenedSuffix;
                            spannableStringBuilder.append(visibleText).append(spannableString);
                            mAuthorTestimonial.setText(spannableStringBuilder);
                        }
                    }
                }
            }

        });

    }

    public SpannableString getSmallerColoredString(String string) {
        final SpannableString coloredString = new SpannableString(string);
        ForegroundColorSpan fcs = new ForegroundColorSpan(mHoneyMelon);
        coloredString.setSpan(fcs, 0, coloredString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both spans cover the whole label: the highlight color and 0.875 of the surrounding size,
        // so 16sp text shows the label at 14sp. EXCLUSIVE_EXCLUSIVE keeps text added at either end
        // from taking the spans.
        coloredString.setSpan(new RelativeSizeSpan(0.875f), 0, coloredString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return coloredString;
    }

    @OnClick(R.id.details_author_testimonial)
    public void onClickTestimonial() {
        // Only an expansion is reported to the presenter; otherwise the tap reruns the shortening
        // pass, which cuts the expanded text again if it still exceeds the limit.
        if (mIsTestimonialExpandable) {
            expandTestimonial();
            mPresenter.trackTestimonialClick();
        } else {
            shortenTestimonialIfNeeded();
        }

    }

    private void expandTestimonial() {
        // Lifting the line limit goes with clearing the flag, so the next tap takes the shortening
        // branch.
        mAuthorTestimonial.setMaxLines(Integer.MAX_VALUE);
        mIsTestimonialExpandable = false;
        setTestimonial(true);

    }

}
