/*
 * Binds an article video into a recyclable row that can autoplay. bindVideo stores the video,
 * hands it and the presenter to the autoplay view, fills the title and info texts, and then sizes
 * the player. Child views and the tile width are resolved lazily, once per holder, and then
 * reused. The click handler and the sizing code both read the stored video; the click handler asks
 * the presenter to start it. bindItem releases the player's current video, and clicks do nothing
 * until a video has been bound.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayHolder;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.Screen;
import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.presentation.article.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentVideo;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class VideoHolder extends BaseRecyclableViewHolder implements VideoAutoPlayHolder {
    private final Lazy<View> containerView;
    private final PresenterMethods presenter;
    private final Lazy<TextView> subTitleTextView;
    /**
     * Computed on first use from the context's configuration and the screen width, then cached for
     * the holder's lifetime, so a later configuration change does not alter it for this holder.
     */
    private final Lazy<Integer> tileWidth;
    private final Lazy<VideoAutoPlayView> videoAutoPlayView;
    private final Lazy<TextView> videoTitleTextView;
    /**
     * Set only through setVideo, which bindVideo calls. Until then it is null, so openVideo does
     * nothing and updateSizes uses the fallback ratio.
     */
    private Video video;

    public VideoHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.details_holder_video, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        containerView = LazyKt.lazy(() -> itemView.findViewById(R.id.containerView));
        videoAutoPlayView = LazyKt.lazy(() -> itemView.findViewById(R.id.videoAutoPlayView));
        videoTitleTextView = LazyKt.lazy(() -> itemView.findViewById(R.id.videoTitleTextView));
        subTitleTextView = LazyKt.lazy(() -> itemView.findViewById(R.id.subTitleTextView));
        final VideoHolder videoHolder = this;
        // getView returns the autoplay view, so the click listener is placed on the player and not
        // on the whole row. Calling it here also resolves that lazy view early.
        getView().setOnClickListener(view -> VideoHolder.onItemClick(videoHolder, view));
        tileWidth = LazyKt.lazy(() -> {
            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            boolean landscape = ConfigurationExtensionsKt.isLandscape(context);
            boolean tablet = ConfigurationExtensionsKt.isTablet(context);
            int WIDTH = Screen.instance.getWidth();
            if (tablet && landscape) {
                // On a landscape tablet a side padding is first taken off the screen width.
                WIDTH -= context.getResources().getDimensionPixelSize(R.dimen.details_listitem_video_horizontal_padding_landscape_tablet);
            }
            // The portrait padding is counted once for each side.
            int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.details_listitem_video_horizontal_padding_portrait) * 2;
            // horizontal space taken away from the available width
            int margin;
            // Only a phone in portrait uses the plain margin: a width of 1080 with 16 padding per
            // side gives 1080 - 32 - 4 = 1044. In the other cases the margin adds WIDTH minus the
            // landscape-phone dimension, so WIDTH cancels and the result is that dimension minus
            // twice the portrait padding minus 4.
            if (!tablet && !landscape) {
                margin = dimensionPixelSize;
            } else {
                margin = dimensionPixelSize + (WIDTH - context.getResources().getDimensionPixelSize(R.dimen.details_listitem_video_horizontal_padding_landscape_phone));
            }
            return WIDTH - margin - 4;
        });
    }

    /**
     * Static target of the click lambda; it only forwards to openVideo on the given holder.
     */
    private static final void onItemClick(VideoHolder videoHolder, View view) {
        Intrinsics.checkNotNullParameter(videoHolder, "this$0");
        videoHolder.openVideo();
    }

    private final View getContainerView() {
        Object value = containerView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-containerView>(...)");
        return (View)value;
    }

    private final TextView getSubTitleTextView() {
        Object value = subTitleTextView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-subTitleTextView>(...)");
        return (TextView)value;
    }

    private final int getTileWidth() {
        // Unwraps the boxed value; the first call runs the width calculation defined in the
        // constructor.
        return ((Number)tileWidth.getValue()).intValue();
    }

    private final VideoAutoPlayView getVideoAutoPlayView() {
        Object value = videoAutoPlayView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-videoAutoPlayView>(...)");
        return (VideoAutoPlayView)value;
    }

    private final TextView getVideoTitleTextView() {
        Object value = videoTitleTextView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-videoTitleTextView>(...)");
        return (TextView)value;
    }

    private final void openVideo() {
        Video video = getVideo();
        if (video != null) {
            // ARTICLE_DETAIL is passed as the tracking value for where playback started, together
            // with the fixed true flag.
            presenter.startVideo(video, PropertyValue.ARTICLE_DETAIL, true);
        }
    }

    private final void updateSizes() {
        Integer num = null;
        Video video = getVideo();
        Integer width = video == null ? null : video.getWidth();
        Video video2 = getVideo();
        if (video2 != null) {
            num = video2.getHeight();
        }
        // A null result selects the fallback ratio on the next line.
        Float calculateAspectRatio = VideoHelperKt.calculateAspectRatio(width, num);
        // falls back to 16:9 when the video has no size
        float aspectRatio = calculateAspectRatio == null ? 0.5625F : calculateAspectRatio.floatValue();
        // Height is width times ratio, truncated: a 1044 tile with the fallback ratio gives 1044 *
        // 0.5625 = 587.25, stored as 587.
        int tileHeight = (int)(getTileWidth() * aspectRatio);
        getVideoAutoPlayView().getLayoutParams().width = getTileWidth();
        getVideoAutoPlayView().getLayoutParams().height = tileHeight;
        // Only the container's width is set; its height is left to the layout.
        getContainerView().getLayoutParams().width = getTileWidth();
    }

    @Override
    public View getView() {
        return getVideoAutoPlayView();
    }

    @Override
    public void bindItem() {
        // Releases whatever video the player holds; the stored video field and the texts are not
        // cleared.
        getVideoAutoPlayView().releaseVideo();
    }

    @Override
    public Video getVideo() {
        return this.video;
    }

    public final void bindVideo(ContentVideo contentVideo) {
        // A null item, or one without a video, leaves the stored video, the texts and the sizes as
        // they were.
        Video video = contentVideo == null ? null : contentVideo.getVideo();
        if (video != null) {
            setVideo(video);
            getVideoAutoPlayView().setPresenter(this.presenter);
            getVideoAutoPlayView().setVideo(video, null);
            getVideoTitleTextView().setText(video.getVideoTitle());
            TextView subTitleTextView2 = getSubTitleTextView();
            Resources resources = this.itemView.getContext().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "itemView.context.resources");
            subTitleTextView2.setText(VideoHelperKt.formatVideoInfo(video, resources));
            // Sizing runs last because it reads the video that setVideo just stored.
            updateSizes();
        }
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
