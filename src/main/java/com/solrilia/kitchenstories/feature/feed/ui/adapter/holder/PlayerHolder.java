/*
 * Shows a feed video-player tile that can autoplay inline, with a title, a subtitle of video info
 * and an optional recipe link. bind stores the player data, its video and the adapter position,
 * hands the presenter and video to the autoplay view, fills the texts and sizes the video to the
 * tile width. Taps on the video area report the current video to the presenter, and taps on the
 * title block report the player data and position. As a VideoAutoPlayHolder it exposes the
 * autoplay view and the current video, and bindItem releases the autoplay view's video.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;

import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayHolder;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.Screen;
import com.solrilia.kitchenstories.feature.common.util.VideoHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.video.VideoAutoPlayView;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedModulePlayerBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.PlayerModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModulePlayer;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerHolder extends BaseRecyclableViewHolder implements VideoAutoPlayHolder {
    private final PresenterMethods presenter;

    private final Lazy<ListItemFeedModulePlayerBinding> binding;
    private final Lazy<View> containerView;
    private final Lazy<VideoAutoPlayView> videoAutoPlayView;
    private final Lazy<EmojiAppCompatTextView> videoTitleTextView;
    private final Lazy<EmojiAppCompatTextView> subTitleTextView;
    private final Lazy<Integer> tileWidth;

    private FeedModulePlayer playerData;
    /**
     * Current video. bind sets it to the player's video, but setVideo can replace it, and both the
     * aspect ratio and the tap handler read this field rather than playerData.
     */
    private Video video;
    private int position;
    public PlayerHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_feed_module_player, false));
        this.presenter = presenter;
        binding = LazyKt.lazy(() -> ListItemFeedModulePlayerBinding.bind(itemView));
        containerView = LazyKt.lazy(() -> getBinding().feedModulePlayerTile.getRoot());
        videoTitleTextView = LazyKt.lazy(() -> getBinding().feedModulePlayerTile.titleView);
        subTitleTextView = LazyKt.lazy(() -> getBinding().feedModulePlayerTile.subtitleView);
        videoAutoPlayView = LazyKt.lazy(() -> getBinding().feedModulePlayerTile.videoView);

        getContainerView().setOnClickListener(view -> playVideo());
        getBinding().titleContainer.getRoot().setOnClickListener(view -> openPlayer());

        // Same inset rule as the other feed tiles, with 4 more pixels removed; e.g. 1080 − 2×24 −
        // 4 = 1028 px. Computed once per holder.
        tileWidth = LazyKt.lazy(() -> Screen.instance.getWidth() - itemView.getResources().getDimensionPixelSize(R.dimen.feed_module_width_diff) * 2 - 4);
    }

    private ListItemFeedModulePlayerBinding getBinding() {
        return this.binding.getValue();
    }

    private View getContainerView() {
        return this.containerView.getValue();
    }

    private float getVideoAspectRatio() {
        // Default ratio, always used in landscape, and used in portrait when the video's size
        // gives no ratio.
        float aspectRatio = 0.5625f;
        if(!ConfigurationExtensionsKt.isLandscape(itemView.getContext())) {
            Float videoAspectRatio = VideoHelperKt.calculateAspectRatio(getVideo() == null ? null : getVideo().getWidth(), getVideo() == null ? null : getVideo().getHeight());
            if (videoAspectRatio != null) {
                aspectRatio = videoAspectRatio;
            }
        }
        return aspectRatio;
    }

    private TextView getSubTitleTextView() {
        return subTitleTextView.getValue();
    }

    private int getTileWidth() {
        return (int) tileWidth.getValue();
    }

    private VideoAutoPlayView getVideoAutoPlayView() {
        return videoAutoPlayView.getValue();
    }

    private TextView getVideoTitleTextView() {
        return videoTitleTextView.getValue();
    }

    private void openPlayer() {
        presenter.onPlayerClicked(playerData, position);
    }

    private void playVideo() {
        // With no video, the tap does nothing.
        if(getVideo() != null) {
            presenter.onVideoClicked(getVideo());
        }
    }
    private void updateLayoutSize() {
        // E.g. a 1028 px tile at the 0.5625 default gets 578 px (578.25 truncated by the int
        // cast).
        int height = (int) (getTileWidth() * getVideoAspectRatio());

        getVideoAutoPlayView().getLayoutParams().width = getTileWidth();
        getVideoAutoPlayView().getLayoutParams().height = height;
        // Only the container's width is set; its height is left to the layout.
        getContainerView().getLayoutParams().width = getTileWidth();
    }

    @Override
    public View getView() {
        return getVideoAutoPlayView();
    }

    @Override
    public void bindItem() {
        // Releases the autoplay view's video, so what was loaded for the previous item is let go
        // before the holder shows another.
        getVideoAutoPlayView().releaseVideo();
    }

    @Override
    public Video getVideo() {
        return video;
    }

    public final void bind(PlayerModuleUiModel playerModule, int position) {
        this.position = position;
        View statusBarSpacing = getBinding().statusBarSpacing;
        // Only the first adapter row reserves space for the status bar.
        statusBarSpacing.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        FeedModulePlayer player = playerModule.getPlayer();
        ViewHelper.show(itemView);
        playerData = player;
        getVideoAutoPlayView().setPresenter(presenter);
        // Must be set before updateLayoutSize, which takes the aspect ratio from this field.
        video = playerData.getVideo();
        getVideoAutoPlayView().setVideo(playerData.getVideo(), null);
        getVideoTitleTextView().setText(playerData.getVideoTitle());
        getSubTitleTextView().setText(VideoHelperKt.formatVideoInfo(playerData.getVideo(), itemView.getContext().getResources()));
        updateLayoutSize();

        // The recipe link text appears only when the player carries a recipe.
        if (playerData.getRecipe() == null) {
            ViewHelper.hide(getBinding().titleContainer.recipeLinkText);
        } else {
            getBinding().titleContainer.recipeLinkText.setText(R.string.try_out_the_recipe);
            ViewHelper.show(getBinding().titleContainer.recipeLinkText);
        }
        ViewHelper.setTextOrHide(getBinding().titleContainer.title, playerData.getTitle());
    }

    /**
     * Replaces only the stored video. The autoplay view, the texts and the size stay as they were
     * bound until the next bind.
     */
    public void setVideo(Video video) {
        this.video = video;
    }
}
