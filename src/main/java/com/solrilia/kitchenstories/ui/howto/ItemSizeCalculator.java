package com.solrilia.kitchenstories.ui.howto;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;

/**
 * Computes the video item size once, from resources and the screen size of the given activity.
 */
class ItemSizeCalculator {

    private int mItemWidth;
    private int mItemHeight;
    private boolean mShowHeadersOnTop;

    public ItemSizeCalculator(Activity context) {
        initValues(context);
    }

    private void initValues(final Activity mContext) {
        final Resources res = mContext.getResources();
        this.mShowHeadersOnTop = res.getBoolean(R.bool.show_howto_screen_headers_on_top);
        // the following defines the dimvalues for the video items in the HowTo screen
        // based on the orientation we have two different "modes":
        // - headers on top: items use the aspect ratio defined in the xml and a quarter of the screen width
        // - list on the side: items use a quarter of the available screen height
        final float itemAspectRatio =
                ConfigurationUtils.getUnscaledFloat(mContext, R.dimen.howto_screen_preview_container_aspect_ratio);

        Point screensize = ConfigurationUtils.getScreenSize(mContext);
        final int minItemsOnScreen = 4;

        int possibleItemWidth, possibleItemHeight;
        if (mShowHeadersOnTop) {
            // take an aspect ratio defined in the xml and with a minimum width
            this.mItemWidth = res.getDimensionPixelSize(R.dimen.howto_screen_header_min_size);
            // For example, a 200 px minimum width and a ratio of 1.5 give a height of 133, because
            // the cast drops the fraction.
            this.mItemHeight = (int) (this.mItemWidth / itemAspectRatio);
            // Uses a quarter of the screen width, so a 1080 px wide screen gives 270 px.
            possibleItemWidth = screensize.x / 4;
            possibleItemHeight = (int) (possibleItemWidth / itemAspectRatio);
        } else {
            // this means the list is on the side. the header min size defines the minimum height
            this.mItemHeight = res.getDimensionPixelSize(R.dimen.howto_screen_header_min_size);
            this.mItemWidth = (int) (this.mItemHeight * itemAspectRatio);
            // recalculate height so that 4 items fit on the screen below the action and status bar
            int actionBarHeight = ConfigurationUtils.getActionBarHeight(mContext);
            int statusBarHeight = ConfigurationUtils.getStatusBarHeight(mContext);
            possibleItemHeight =
                    (screensize.y - (actionBarHeight + statusBarHeight)) / minItemsOnScreen;
            possibleItemWidth = (int) (possibleItemHeight * itemAspectRatio);
        }

        // The screen-based size wins unless it is below the minimum in both dimensions. If it is
        // smaller in only one dimension, that dimension can end up under the minimum.
        if (!(possibleItemWidth < mItemWidth && possibleItemHeight < mItemHeight)) {
            // take the screen based size unless it is smaller than the minimum in both dimensions
            this.mItemWidth = possibleItemWidth;
            this.mItemHeight = possibleItemHeight;
        }
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    public boolean isShowHeadersOnTop() {
        return mShowHeadersOnTop;
    }
}
