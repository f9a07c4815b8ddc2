/*
 * Reports, through a listener, when auto-sized text still overflows its box at the minimum
 * auto-size text size. Size and text changes set a pending flag. The next onLayout, or any layout
 * whose bounds changed, passes the content area minus compound padding to notifyIfTextNotFitting.
 * That method lays the text out with a StaticLayout only once the current size has reached the
 * auto-size minimum. It invokes the listener when the laid-out height exceeds the content height,
 * so the listener can fire again on each later checked layout while the overflow lasts.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.core.widget.TextViewCompat;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/*
 * Text view that notifies a listener when its text does not fit even at the minimum auto-size text size.
 */
public final class CMAutoSizeTextView extends AppCompatTextView  {

    private Function0<Unit> textNotFittingListener;
    /**
     * Set by size or text changes so that the next onLayout re-checks even when its bounds did not
     * change; cleared at the end of every check.
     */
    private boolean layoutPending;

    public CMAutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void notifyIfTextNotFitting(int contentWidth, int contentHeight) {

        TextPaint paint = getPaint();

        final float minSize = TextViewCompat.getAutoSizeMinTextSize(this);

        // The 0.01 tolerance absorbs float rounding; while the size is above the minimum,
        // auto-size can still shrink the text, so no check is made.
        if (getTextSize() <= minSize + 0.01f) {
            //padding is already subtracted
             if (contentWidth > 0) {
                 // Measures the height the text needs at the current size, using the view's own
                 // paint, wrap width and line spacing, with font padding included.
                 StaticLayout layout = new StaticLayout(getText(), paint, contentWidth, Layout.Alignment.ALIGN_NORMAL,
                         getLineSpacingMultiplier(), getLineSpacingExtra(), true);

                 // Example: content height 200 px, laid-out height 240 px, so the listener runs;
                 // at 180 px it does not.
                 if (layout.getHeight() > contentHeight) {

                     Function0<Unit> listener = textNotFittingListener;
                     if (listener != null) {
                         listener.invoke();
                     }
                 }
             }
        }

        // Cleared whether or not the listener ran, and also when the text size is above the
        // minimum.
        layoutPending = false;
    }

    public final Function0<Unit> getOnTextNotFitting() {
        return this.textNotFittingListener;
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (changed || this.layoutPending) {
            // Example: a 400 px wide view with 16 px start and end compound padding gives a
            // content width of 368.
            this.notifyIfTextNotFitting(right - left - this.getCompoundPaddingStart() - this.getCompoundPaddingEnd(), bottom - top - this.getCompoundPaddingBottom() - this.getCompoundPaddingTop());
        }

    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w != oldw || h != oldh) {
            this.layoutPending = true;
        }

    }

    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.layoutPending = true;
    }

    public final void setOnTextNotFitting(Function0<Unit> value) {
        this.textNotFittingListener = value;
    }

}
