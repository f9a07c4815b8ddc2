/*
 * Draws one dot TextView per page into a LinearLayout and recolours the dots as a ViewPager
 * reports page selection. The constructor clears the layout and builds the dots, and
 * onPageSelected then leaves exactly one dot in the selected colour. Scroll callbacks are ignored.
 */
package com.solrilia.kitchenstories.feature.common.listener;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solrilia.kitchenstories.feature.common.util.HtmlFormatExtensions;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    private final TextView[] indicators;
    private final int selectedColor;
    private final int unselectedColor;

    /**
     * selectedPagePosition must lie between 0 and pageCount minus 1; otherwise the initial
     * highlight indexes past the array and throws.
     */
    public PageIndicatorListener(LinearLayout layout, int pageCount, int selectedDotColor, int unselectedDotColor, int selectedPagePosition) {
        this.indicators = new TextView[pageCount];
        this.unselectedColor = unselectedDotColor;
        this.selectedColor = selectedDotColor;
        layout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            this.indicators[i] = new TextView(layout.getContext());
            this.indicators[i].setText(HtmlFormatExtensions.toSpanned("&#8226;"));
            // Text size is in scale-independent pixels but padding is in raw pixels, so the gaps
            // between dots do not scale with screen density.
            this.indicators[i].setTextSize(40.0f);
            this.indicators[i].setPadding(8, 0, 8, 0);
            this.indicators[i].setTextColor(this.unselectedColor);
            layout.addView(this.indicators[i]);
        }
        this.indicators[selectedPagePosition].setTextColor(this.selectedColor);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < this.indicators.length; i++) {
            int iDotColor;
            TextView textView = this.indicators[i];
            if (i == position) {
                iDotColor = this.selectedColor;
            } else {
                iDotColor = this.unselectedColor;
            }
            textView.setTextColor(iDotColor);
        }
    }

    @Override
    public void onPageScrolled(int int_0, float float_0, int int_1) {
    }

    @Override
    public void onPageScrollStateChanged(int int_0) {
    }
}
