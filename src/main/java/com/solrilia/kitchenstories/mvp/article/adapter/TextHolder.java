/*
 * Displays a headline or body text block and turns inline links written as [label](http or https
 * url) into tappable spans that show only the label. bindHolder walks the regex matches left to
 * right and copies the plain text between them into a builder. When at least one link was found,
 * it applies the link color and makes sure the view handles taps. Text with no links is set
 * unchanged.
 */
package com.solrilia.kitchenstories.mvp.article.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.widget.util.UrlSpanNoUnderline;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text)
    TextView mTextView;
    /**
     * Lazy quantifiers end each match at the nearest closing bracket and parenthesis, so two links
     * in one string stay separate; only http and https targets match.
     */
    private static final Pattern PATTERN = Pattern.compile("\\[(.+?)\\]\\((https://.+?|http://.+?)\\)");
    private final String mArticleId;

    /**
     * The headline flag only picks the layout, and binding is the same for both; the article id is
     * attached to every link span this holder creates.
     */
    public TextHolder(LayoutInflater inflater, ViewGroup parent, boolean headline, String articleId) {
        super(inflater.inflate(headline ? R.layout.details_article_headline : R.layout.details_article_text, parent, false));
        mArticleId = articleId;
        ButterKnife.bind(this, itemView);
    }

    public void bindHolder(String text) {
        Matcher matcher = PATTERN.matcher(text);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int currEnd = 0;
        while (matcher.find()) {
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            String group = text.substring(startIndex, endIndex);
            if (currEnd < startIndex)
                sb.append(text.subSequence(currEnd, startIndex));
            String link = group.substring(group.lastIndexOf('(') + 1, group.lastIndexOf(')'));
            CharSequence label = group.subSequence(1, group.lastIndexOf(']'));
            SpannableString spannableString = new SpannableString(label);
            // Exclusive span flags keep text appended after the label from taking on the link.
            spannableString.setSpan(new UrlSpanNoUnderline(link, "PAGE_ARTICLE_DETAIL", mArticleId),
                    0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(spannableString);
            currEnd = endIndex;
        }
        if (sb.length() > 0) {
            // Appends the text after the last link, " now" in the example; currEnd is positive
            // here, since any match ends after index 0.
            if (currEnd > 0 && currEnd < text.length()) {
                sb.append(text.subSequence(currEnd, text.length()));
            }
            mTextView.setText(sb);
            mTextView.setLinkTextColor(ContextCompat.getColor(mTextView.getContext(), R.color.honey_melon));
            // Clickable spans respond to taps only when a LinkMovementMethod is installed.
            addLinkMovementMethodIfNeeded();
        } else {
            // With no link found, the raw string replaces any spanned text from an earlier bind.
            mTextView.setText(text);
        }
    }


    private void addLinkMovementMethodIfNeeded() {
        MovementMethod movementMethod = mTextView.getMovementMethod();
        // Installs the shared instance only when no link movement method is set yet and the view
        // still allows link clicks, so repeated binds keep the existing one.
        if ((movementMethod == null || !(movementMethod instanceof LinkMovementMethod)) && mTextView.getLinksClickable()) {
            mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
