/*
 * Holds the views of one how-to video item and sizes them once, when it is created. The root gets
 * the computed width when headers are on top, or else the computed height. The preview image is
 * then sized to a resource fraction of the root's height, and the play icon is placed at the
 * preview's vertical middle. bind fills the title, stores the link and loads the preview image.
 */
package com.solrilia.kitchenstories.ui.howto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

class HowToListHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final TextView title;
    public final ImageView image;
    /**
     * Preview URL from the latest bind; it stays empty until bind runs.
     */
    public String mImageUrl = "";

    public HowToListHolder(View rootView, int itemWidth, int itemHeight, boolean showHeadersOnTop) {
        super(rootView);
        root = rootView.findViewById(R.id.howtovideo_item_root);
        title = (TextView) rootView.findViewById(R.id.howtovideo_item_title);
        image = (ImageView) rootView.findViewById(R.id.howtovideo_item_image);

        // Only one dimension is set here; the other keeps the value from the item layout.
        ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
        if (showHeadersOnTop) {
            rootParams.width = itemWidth;
        } else {
            rootParams.height = itemHeight;
        }
        rootView.setLayoutParams(rootParams);

        View playIcon = rootView.findViewById(R.id.howtovideo_item_play_icon);

        ViewGroup.LayoutParams previewParams = image.getLayoutParams();
        float previewPerRootContainer = ConfigurationUtils.getUnscaledFloat(rootView.getContext(), R.dimen.howto_screen_preview_height_percentage_of_container);
        // Example: a root height of 400 px with a fraction of 0.75 gives a 300 px preview.
        previewParams.height = (int) (rootParams.height * previewPerRootContainer);
        image.setLayoutParams(previewParams);

        RelativeLayout.LayoutParams playIconParams = (RelativeLayout.LayoutParams) playIcon.getLayoutParams();
        // Half the preview height minus half the icon height, so the centres line up; a 300 px
        // preview and a 60 px icon give 150 - 30 = 120.
        playIconParams.topMargin = previewParams.height / 2 - playIconParams.height / 2;
        playIcon.setLayoutParams(playIconParams);
    }

    public void bind(HowToVideo video, DisplayImageOptions options) {
        title.setText(video.getTitle());
        // Stores the video link on the root view as its tag.
        root.setTag(video.getLink());
        mImageUrl = video.getPreviewImage();
        ImageLoaderWrapper.loadIfUrlChanged(mImageUrl, options, image);
    }
}
