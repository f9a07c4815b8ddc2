/*
 * Fills the recipe detail row for the testimonial author: an image, a name and occupation split at
 * the first comma, an optional link, and the quoted testimonial. After layout, a testimonial that
 * reaches the set line count is cut at a word boundary and ends in a coloured read-more label. A
 * tap expands it with a read-less label, and a later tap runs the shortening again. The recipe is
 * taken from the presenter once in the constructor, and clicks on the author box and the
 * testimonial go back to the presenter.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ui.widget.util.UrlSpanNoUnderline;
import com.solrilia.kitchenstories.common.util.FieldHelper;

class AuthorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.details_author_testimonial) TextView mAuthorTestimonial = null;
    @BindView(R.id.details_author_image) KSImageView mAuthorImage = null;
    @BindView(R.id.details_author_name) TextView mAuthorName = null;
    @BindView(R.id.details_author_occupation) TextView mAuthorOccupation = null;
    @BindView(R.id.details_author_hyperlink) TextView mAuthorHyperlink = null;

    /**
     * Fetched once in the constructor, so this holder keeps showing that recipe even if the
     * presenter later holds another.
     */
    private final Recipe mRecipe;
    private final RecipeDetailContract.Presenter mPresenter;

    private final String mReadMoreString;
    private final String mReadLessString;
    private final String mShortenedSuffix;
    private final int mHoneyMelon;
    private final int mTestimonialMaxLines;
    private final String mTestimonialText;
    /**
     * True only while the text is cut; it decides whether a tap expands the text or reruns the
     * shortening.
     */
    private boolean mIsTestimonialExpandable = false;


    public AuthorHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter presenter, Context context) {
        super(inflater.inflate(R.layout.details_recipe_author, parent, false));
        mPresenter = presenter;
        mRecipe = presenter.getRecipe();
        ButterKnife.bind(this, itemView);

        mReadMoreString = context.getString(R.string.testimonial_read_more);
        mReadLessString = context.getString(R.string.testimonial_read_less);
        // Ends the cut text with an ellipsis, a closing quote and a space before the read-more
        // label; its length is 5.
        mShortenedSuffix = "..." + '"' + ' ';
        mHoneyMelon = ContextCompat.getColor(context, R.color.honey_melon);
        mTestimonialMaxLines = context.getResources().getInteger(R.integer.testimonial_shortened_max_lines);
        // The added quotes count toward the length that the shortening compares against.
        mTestimonialText = "\"" + mRecipe.testimonial + "\"";
    }

    public void bind() {
        setAuthor();
    }

    private void setAuthor() {
        mAuthorImage.loadUrl(mRecipe.testimonial_image,
                R.drawable.ic_profile_image_default, false);

        if (!FieldHelper.isEmpty(mRecipe.testimonial_author)) {
            mAuthorName.setText(mRecipe.testimonial_author);
            // For "Name, Chef" the comma is at 4 and 4 + 2 < 10, so the name is "Name" and the
            // occupation starts two characters later at "Chef". A comma at index 0, or nothing
            // after the comma and the character after it, shows the whole string as the name and
            // hides the occupation.
            int indexOfComma = mRecipe.testimonial_author.indexOf(',');
            if (indexOfComma > 0 && (indexOfComma + 2) < mRecipe.testimonial_author.length()) {
                String name = mRecipe.testimonial_author.substring(0, indexOfComma);
                String occupation = mRecipe.testimonial_author.substring(indexOfComma + 2);
                mAuthorName.setText(name);
                mAuthorOccupation.setText(occupation);
            } else {
                mAuthorName.setText(mRecipe.testimonial_author);
                mAuthorOccupation.setVisibility(View.GONE);
            }
            // The link is only set up when there is an author.
            setHyperlink();
        }

        if (!FieldHelper.isEmpty(mRecipe.testimonial)) {

            // The full text is set first so the posted check in shortenTestimonialIfNeeded
            // measures the layout of the whole testimonial.
            setTestimonial(false);
            shortenTestimonialIfNeeded();
        }
    }

    @OnClick(R.id.details_author_box)
    public void onAuthorClick() {
        if (mRecipe != null && !FieldHelper.isEmpty(mRecipe.blogger_article_id)) {
            mPresenter.openBloggerDetail();
        }
    }

    private void setHyperlink() {
        if (!FieldHelper.isEmpty(mRecipe.testimonial_link)) {
            mAuthorHyperlink.setVisibility(View.VISIBLE);

            MovementMethod m = mAuthorHyperlink.getMovementMethod();
            // Without LinkMovementMethod the link span would not react to taps; it is set only
            // when none, or a different method, is in place.
            if ((m == null) || !(m instanceof LinkMovementMethod)) {
                mAuthorHyperlink.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Show the link without underline
            SpannableString urlString = new SpannableString(mRecipe.testimonial_link);
            // The span covers the whole link text, so the full string is tappable.
            urlString.setSpan(new UrlSpanNoUnderline(mRecipe.testimonial_link,
                    "PAGE_ARTICLE_DETAIL"), 0, mRecipe.testimonial_link.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mAuthorHyperlink.setText(urlString);
        } else {
            mAuthorHyperlink.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTestimonial(boolean long_testimonial) {
        if (long_testimonial) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(mTestimonialText).append(' ').append(getColoredString(mReadLessString));
            mAuthorTestimonial.setText(builder);
        } else {
            mAuthorTestimonial.setText(mTestimonialText);
        }
    }

    private void shortenTestimonialIfNeeded() {
        // Posted so it runs after the view has laid out the text; before layout, getLayout returns
        // null and the line count is 0.
        mAuthorTestimonial.post(new Runnable() {
            @Override
            public void run() {
                mAuthorTestimonial.setVisibility(View.VISIBLE);
                boolean isOverMaxLines = mAuthorTestimonial.getLineCount() >= mTestimonialMaxLines;

                if (isOverMaxLines) {
                    // Offset just past the last character on the last allowed line, at line index
                    // max - 1.
                    int lastCharInMaxLine = mAuthorTestimonial.getLayout().getLineEnd(mTestimonialMaxLines - 1);

                    // The testimonial text could be rendered
                    // and at least one character lies beyond the last allowed line
                    if (lastCharInMaxLine >= 0 && mAuthorTestimonial != null
                            && mAuthorTestimonial.getLayout() != null
                            && lastCharInMaxLine < (mTestimonialText.length() - 1)) {
                        mAuthorTestimonial.setMaxLines(mTestimonialMaxLines);

                        mIsTestimonialExpandable = true;

                        SpannableStringBuilder builder = new SpannableStringBuilder();

                        // Add the suffix with the hi-lighted `read more` string
                        SpannableString readMore = getColoredString(mReadMoreString);

                        String textToEndOfMaxLine =
                                mAuthorTestimonial.getText().subSequence(0, lastCharInMaxLine).toString();

                        // This leaves room for the suffix and label. With 120 characters up to the
                        // line end, the 5-character suffix and a 9-character label, the search for
                        // a space starts at 106, so the cut falls on a word boundary and both fit
                        // within the allowed lines.
                        if (textToEndOfMaxLine.length() >= (mShortenedSuffix.length() + readMore.length())) {
                            int lastWordEndIndex = textToEndOfMaxLine.lastIndexOf(' ',
                                    textToEndOfMaxLine.length() - mShortenedSuffix.length() - readMore.length());

                            // If no space is found before that point, the displayed text stays as
                            // it is, but the line limit and the expandable flag are already set.
                            if (lastWordEndIndex >= 0) {
                                String finalText = textToEndOfMaxLine.substring(0, lastWordEndIndex) + mShortenedSuffix;

                                builder.append(finalText).append(readMore);
                                mAuthorTestimonial.setText(builder);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Colours the whole string in the honey melon colour; both the read-more and read-less labels
     * use it.
     */
    public SpannableString getColoredString(String string) {
        SpannableString coloredString = new SpannableString(string);
        ForegroundColorSpan fcs = new ForegroundColorSpan(mHoneyMelon);
        coloredString.setSpan(fcs, 0, coloredString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return coloredString;
    }

    @OnClick(R.id.details_author_testimonial)
    public void onClickTestimonial() {
        // Expanding reports the click to the presenter. When the text is not expandable, the tap
        // reruns the shortening on the current text.
        if (mIsTestimonialExpandable) {
            expandTestimonial();
            mPresenter.trackTestimonialClick();
        } else {
            shortenTestimonialIfNeeded();
        }
    }

    private void expandTestimonial() {
        // Lifts the line limit set while the text was cut, before the full text with read-less is
        // shown.
        mAuthorTestimonial.setMaxLines(Integer.MAX_VALUE);
        mIsTestimonialExpandable = false;
        setTestimonial(true);
    }
}
