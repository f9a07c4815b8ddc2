package com.solrilia.kitchenstories.feature.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.R;

import java.util.Locale;

import androidx.core.view.OneShotPreDrawListener;

/**
 * Simple text view that can have a collapsed state when using [setExpandableText] instead of
 * calling [setText]. If there are at most [numberOfLines] lines in the text then this collapsable
 * effect is not triggered and it behaves just like a regular text view.
 */
public final class KSExpandableTextView extends EmojiAppCompatTextView {
  private final String readMoreText;
  private final String readLessText;
  private final int accentColor;
  private CharSequence fullText;
  private int maxCollapsedLines;
  /**
   * True from scheduling the pre-draw pass until it has run. New text is ignored during that time.
   */
  private boolean pendingUpdate;
  private boolean expandable;
  private boolean expanded;
  /**
   * Layout of fullText at the view's content width. It stays null until the first pre-draw pass.
   */
  private StaticLayout cachedLayout;

  public KSExpandableTextView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);

    String readMore = getContext().getString(R.string.testimonial_read_more);
    Locale currentLocale = Locale.getDefault();
    // Labels are uppercased once, in the locale current at construction.
    readMoreText = readMore.toUpperCase(currentLocale);

    String readLess = getContext().getString(R.string.testimonial_read_less);
    Locale currentLocaleReadLess = Locale.getDefault();
    readLessText = readLess.toUpperCase(currentLocaleReadLess);

    accentColor = ContextCompat.getColor(getContext(), R.color.KSGreenPrimaryColor);

    // Default only; readAttributes overwrites it.
    maxCollapsedLines = 3;
    fullText = "";

    readAttributes(context, attributeSet);
  }

  private SpannedString getStyledCollapsedSuffix() {
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
    // The collapsed tail is an ellipsis, a closing quote, a space, then the read-more label.
    stringBuilder.append("\u2026\"");
    stringBuilder.append(" ");
    stringBuilder.append(buildSuffix(readMoreText));
    return new SpannedString(stringBuilder);
  }

  private void setExpandable(boolean expandable) {
    this.expandable = expandable;
    if (expandable) {
      setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          toggleExpanded();
        }
      });
    } else {
      setOnClickListener(null);
    }
  }

  private void setCollapsedText(CharSequence text) {
    // Nothing can be collapsed before the first layout pass has run.
    if (cachedLayout == null) {
      return;
    }
    // Offset just past the last visible character of the last allowed line. maxCollapsedLines must
    // be at least 1 and below the layout's line count.
    int endOfLastLine = cachedLayout.getLineVisibleEnd(maxCollapsedLines - 1);

    // Collapses only when at least two characters lie past that line. Otherwise the text already
    // shown stays.
    if (endOfLastLine >= 0 && endOfLastLine < text.length() - 1) {
      SpannedString suffix = getStyledCollapsedSuffix();

      CharSequence truncatedText = text.subSequence(0, endOfLastLine);
      String truncatedTextString = truncatedText.toString();

      // If the kept text is too short to fit the suffix, the text already shown stays, even if it
      // is the expanded one.
      if (truncatedTextString.length() < suffix.length()) {
        return;
      }

      // Cut at the last space that leaves room for the suffix
      int truncationIndex = truncatedTextString
          .lastIndexOf(" ", (truncatedTextString.length() - suffix.length()) - 2);
      // Example: with 100 kept characters and a 12-character suffix, the space is searched for at
      // index 86 and earlier. With no space there, nothing changes.
      if (truncationIndex < 0) {
        return;
      }

      String collapsedText = truncatedTextString.substring(0, truncationIndex);
      // The expanded flag is cleared only when collapsed text is actually applied.
      this.expanded = false;

      SpannableStringBuilder ssb = new SpannableStringBuilder();
      ssb.append(collapsedText);
      ssb.append(suffix);
      this.setText(new SpannedString(ssb));
    }
  }

  private void setExpandedText(CharSequence text) {
    // Lifts any line limit so the full text and the read-less label can show.
    this.setMaxLines(Integer.MAX_VALUE);
    this.expanded = true;
    SpannableStringBuilder ssb = new SpannableStringBuilder();
    ssb.append(text);
    ssb.append(" ");
    ssb.append(buildSuffix(readLessText));
    this.setText(new SpannedString(ssb));
  }

  private SpannableString buildSuffix(String suffix) {
    SpannableString spannableReadMore = new SpannableString(suffix);
    spannableReadMore.setSpan(
        new ForegroundColorSpan(accentColor),
        0,
        spannableReadMore.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // The label is drawn at 87.5% of the text size, for example 12.25sp next to 14sp text.
    spannableReadMore.setSpan(
        new RelativeSizeSpan(0.875f), 0, spannableReadMore.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableReadMore;
  }

  private void toggleExpanded() {
    if (!expandable) {
      return;
    }
    if (expanded) {
      setCollapsedText(fullText);
    } else {
      setExpandedText(fullText);
    }
  }

  private void updateText(CharSequence text) {
    int lineCount = cachedLayout == null ? 0 : cachedLayout.getLineCount();
    // Exactly maxCollapsedLines lines stays plain. At least one more line is needed to collapse.
    if (lineCount > maxCollapsedLines) {
      this.setExpandable(true);
      this.setCollapsedText(text);
    } else {
      this.setExpandable(false);
      this.setText(text);
    }
  }

  /**
   * Sets the [text] to be displayed in this [TextView].
   *
   * Replaces the previous [text]. Initially the text is not [expanded] and it
   * will display up to [maxCollapsedLines] lines; if there are more lines than that the text will
   * be truncated and followed by an ellipsis and a "read more" label, and the view will become
   * [expandable]. If there are equal or less lines than [numberOfLines] then the KSExpandableTextView
   * will display the text like a normal [TextView].
   */
  public void setExpandableText(CharSequence text) {
    // Calls made while a pass is pending are dropped, not queued, and equal text is skipped. text
    // must not be null.
    if (pendingUpdate || text.equals(fullText)) {
      return;
    }
    fullText = text;
    pendingUpdate = true;

    // Lay out the text once before the next draw, when the view's width is known
    final KSExpandableTextView textView = this;
    OneShotPreDrawListener.add(
        this,
        new Runnable() {
          @Override
          public final void run() {
            textView.cachedLayout =
                textView.createLayout(
                    textView.fullText,
                    textView.getWidth()
                        - textView.getCompoundPaddingStart()
                        - textView.getCompoundPaddingEnd());
            textView.updateText(textView.fullText);
            // Cleared last so that later setExpandableText calls are accepted again.
            textView.pendingUpdate = false;
          }
        });
  }

  private StaticLayout createLayout(CharSequence text, int width) {
    // Hyphenation is off here and on the view, so the measured lines break the same way the view
    // draws them.
    return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width)
        .setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
        .setLineSpacing(getLineSpacingExtra(), getLineSpacingExtra())
        .build();
  }

  @SuppressLint("Recycle")
  private void readAttributes(Context context, AttributeSet attributeSet) {
    TypedArray typedArray = context.obtainStyledAttributes(
        attributeSet,
        R.styleable.KSExpandableTextView, 0, 0);

    // Comes from android:numberOfLines and falls back to 3 when the attribute is unset.
    this.maxCollapsedLines = typedArray
        .getInteger(R.styleable.KSExpandableTextView_android_numberOfLines, 3);
    typedArray.recycle();

    setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
  }
}
