/*
 * Shows one recommended video as a preview image with a subtitle, plus a title on the first item
 * only, and plays the video through the presenter when tapped. bind stores the video that a later
 * tap plays, so a tap always plays the video bound most recently.
 */
package com.solrilia.kitchenstories.feature.video.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.video.R;
import com.solrilia.kitchenstories.feature.video.databinding.DetailsVideoRecommendationBinding;
import com.solrilia.kitchenstories.feature.video.presentation.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoRecommendationHolder extends RecyclerView.ViewHolder {
    private final PresenterMethods presenter;
    /**
     * The view binding is created from itemView on first access; the constructor reads it right
     * away to attach the click listener, so it is built during construction.
     */
    private final Lazy binding$delegate;
    private Video video;

    public VideoRecommendationHolder(final ViewGroup viewGroup, final PresenterMethods presenter) {
        // Inflates the item layout without attaching it to the parent, because RecyclerView
        // attaches item views itself.
        super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.details_video_recommendation, false));
        this.presenter = presenter;
        this.binding$delegate = LazyKt.lazy(() -> DetailsVideoRecommendationBinding.bind(itemView));
        this.getBinding().recommendationLayout.setOnClickListener(view -> onRecommendationClick(this, view));
    }

    private static final void onRecommendationClick(final VideoRecommendationHolder videoRecommendationHolder, final View view) {
        videoRecommendationHolder.openFullScreenVideo();
    }

    private final DetailsVideoRecommendationBinding getBinding() {
        return (DetailsVideoRecommendationBinding)this.binding$delegate.getValue();
    }

    private final void openFullScreenVideo() {
        // Taps are ignored while auto-next is disabled. Otherwise the autoplay tracking value is
        // set before playVideo is called with the bound video.
        if (this.presenter.isAutoNextEnabled()) {
            this.presenter.setAutoplayTrackValue(PropertyValue.FULL_SCREEN_RECOMMENDATION);
            final PresenterMethods presenter = this.presenter;
            Video video = this.video;
            presenter.playVideo(video);
        }
    }

    public final void bind(final Video video, final boolean isFirst) {
        this.video = video;
        final ImageView image = this.getBinding().image;
        final Image previewImage = video.getPreviewImage();
        final int imageSizeRes = R.dimen.recommendation_image_size;
        // Loads the preview image at the size given by the recommendation_image_size dimension
        // resource.
        ImageViewExtensionsKt.loadImage$default(image, previewImage, imageSizeRes, null, false, false, 28, null);
        // Only the first item shows the title, and its
        // subtitle is capped at 2 lines. The other items allow 3 lines.
        this.getBinding().titleView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        this.getBinding().subtitleView.setMaxLines(isFirst ? 2 : 3);
        this.getBinding().subtitleView.setText(video.getVideoTitle());
    }
}
