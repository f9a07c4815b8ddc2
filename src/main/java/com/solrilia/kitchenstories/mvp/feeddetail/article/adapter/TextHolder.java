/*
 * Displays one HTML text block of an article, as a headline or as body text, depending on the
 * layout chosen at construction. bind parses the HTML into spans and turns URLs into clickable
 * spans that report taps to the presenter. It then swaps bold and italic style spans for spans
 * that use the bundled Brandon fonts. Finally it colours links and makes sure the TextView handles
 * link taps.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article.adapter;

import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindFont;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.UrlHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailContract;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;
import com.solrilia.kitchenstories.ui.widget.util.CustomTypefaceSpan;

public class TextHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view)
    TextView mTextView;

    @BindFont(R.font.brandon_text_italic)
    Typeface mItalicTypeface;
    @BindFont(R.font.brandon_text_medium)
    Typeface mBoldTypeface;

    private final ArticleDetailContract.PresenterMethods mPresenter;

    public TextHolder(LayoutInflater layoutInflater, ViewGroup container, int textSize,
            ArticleDetailContract.PresenterMethods presenter) {
        // 1 selects the second headline layout, 0 the first, anything else plain text
        super(layoutInflater.inflate(textSize == 1
                ? R.layout.details_holder_headline_two
                : textSize == 0 ? R.layout.details_holder_headline : R.layout.details_holder_text,
                container, false));
        ButterKnife.bind(this, itemView);
        mPresenter = presenter;
        // Gravity starts as none on creation; setTextGravity can change it later for a particular
        // block.
        mTextView.setGravity(Gravity.NO_GRAVITY);
    }

    public void bind(String text) {
        mTextView.setText(getFormattedText(text));

        mTextView.setLinkTextColor(
                ContextCompat.getColor(mTextView.getContext(), R.color.honey_melon));
        addLinkMovementMethodIfNeeded();
    }

    private CharSequence getFormattedText(String htmlText) {
        Spanned text = HtmlFormatter.fromHtml(htmlText);

        // Each link tap calls the presenter's onClickUrl with the tapped URL and false.
        SpannableStringBuilder allFormatsText = UrlHelper.applyCustomUrlSpansToHTMLText(text,
                itemView.getContext(),
                url -> mPresenter.onClickUrl(url, false));

        // Spans are queried over the parsed text's length, so only style spans inside that range
        // are swapped.
        StyleSpan[] styleSpans =
                allFormatsText.getSpans(0, text.length(), StyleSpan.class);
        // Removing spans inside the loop does not disturb the iteration, because getSpans returned
        // its own array.
        for (StyleSpan styleSpan : styleSpans) {
            replaceWithCustomStyleSpan(allFormatsText, styleSpan);
        }

        return allFormatsText;
    }

    private void replaceWithCustomStyleSpan(SpannableStringBuilder allFormatsText, StyleSpan styleSpan) {
        int spanStart = allFormatsText.getSpanStart(styleSpan);
        int spanEnd = allFormatsText.getSpanEnd(styleSpan);
        // Reusing the original start, end and flags makes the custom span cover the same range and
        // behave the same when text is inserted at its edges.
        int spanFlags = allFormatsText.getSpanFlags(styleSpan);

        switch (styleSpan.getStyle()) {
            case Typeface.ITALIC:
                allFormatsText.setSpan(new CustomTypefaceSpan(mItalicTypeface),
                        spanStart,
                        spanEnd,
                        spanFlags);
                allFormatsText.removeSpan(styleSpan);
                break;

            // Bold italic is drawn with the italic face alone.
            case Typeface.BOLD_ITALIC:
                allFormatsText.setSpan(new CustomTypefaceSpan(mItalicTypeface),
                        spanStart,
                        spanEnd,
                        spanFlags);
                allFormatsText.removeSpan(styleSpan);
                break;

            case Typeface.BOLD:
                allFormatsText.setSpan(new CustomTypefaceSpan(mBoldTypeface),
                        spanStart,
                        spanEnd,
                        spanFlags);
                allFormatsText.removeSpan(styleSpan);
                break;

            // Normal-style spans are left as they are.
            default:
                break;
        }
    }

    public void setTextGravity(int textGravity) {
        mTextView.setGravity(textGravity);
    }

    private void addLinkMovementMethodIfNeeded() {
        MovementMethod movementMethod = mTextView.getMovementMethod();
        // LinkMovementMethod is what lets ClickableSpans respond to taps. It is set only when the
        // view allows clickable links and is not already using it, so repeated binds keep the
        // shared instance.
        if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod))
                && mTextView.getLinksClickable()) {
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
