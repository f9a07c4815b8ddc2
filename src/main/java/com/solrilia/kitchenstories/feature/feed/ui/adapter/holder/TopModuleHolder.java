/*
 * Shows the top feed tile for an article item: an image, a title, a subtitle, the author's name on
 * one button, and a like button with an icon and count text. bind stores the item that every click
 * handler later reads, so a click before bind would act on null. Image and card taps call
 * onContentItemTracked, the author button calls onContentItemClicked, and the like button asks the
 * presenter to toggle and then redraws the icon and text. bindItem clears the image so a reused
 * holder doesn't show the previous picture.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.ViewGroup;

import com.solrilia.kitchenstories.common.util.NumberHelper;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemTopModuleBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.feed.presentation.TopModuleUiModel;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleArticleItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class TopModuleHolder extends BaseRecyclableViewHolder {
    private final Lazy<ListItemTopModuleBinding> binding;
    private final PresenterMethods presenter;
    private FeedModuleArticleItem topModuleItem;

    public TopModuleHolder(PresenterMethods presenter, ViewGroup parent) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.list_item_top_module, false));
        this.presenter = presenter;
        this.binding = LazyKt.lazy(() -> ListItemTopModuleBinding.bind(itemView));

        getBinding().topModuleImage.setOnClickListener(view -> openItem());
        getBinding().cardView.setOnClickListener(view -> openItem());
        getBinding().tileContent.shareButton.setOnClickListener(view -> openAuthor());
        getBinding().tileContent.likeButton.setOnClickListener(view -> toggleLike());
    }

    private ListItemTopModuleBinding getBinding() {
        return binding.getValue();
    }

    /**
     * The tile's button shows the article author's name (see bind) and opens the author's profile.
     */
    private void openAuthor() {
        presenter.onContentItemClicked(topModuleItem);
    }
    private void openItem() {
        // Both tap targets report the item with zero for both numeric arguments.
        presenter.onContentItemTracked(topModuleItem, 0, 0);
    }

    private void toggleLike() {
        ToggleLikeResult result = presenter.toggleLike(topModuleItem.getArticle());
        // NO_OP leaves the icon and text untouched; any other result animates the icon to liked or
        // unliked and refreshes the text.
        if (result != ToggleLikeResult.NO_OP) {
            setLikeState(result == ToggleLikeResult.LIKED, true);
            updateLikeCount(topModuleItem.getArticle());
        }
    }
    private void updateLikeCount(FeedItem feedItem) {
        // The text shown is the presenter's getItemPosition value for the item, formatted by
        // NumberHelper.formatCount.
        getBinding().tileContent.likeButton.setText(NumberHelper.formatCount(presenter.getItemPosition(feedItem)));
    }
    private void setLikeState(boolean liked,boolean animate) {
        getBinding().tileContent.likeIcon.setLiked(liked, animate);
    }

    @Override
    public void bindItem() {
        ImageViewExtensionsKt.clearImage(getBinding().topModuleImage);
    }

    public final void bind(TopModuleUiModel uiModel) {
        topModuleItem = uiModel.getContent();
        // The image is requested before the texts are set; the item stored just above is what the
        // handlers use from here on.
        ImageViewExtensionsKt.loadImage$default(getBinding().topModuleImage, topModuleItem.getImage(), 0, null, false, false, 30, null);


        getBinding().tileContent.subtitleText.setText(topModuleItem.getSubtitle());
        getBinding().tileContent.titleText.setText(topModuleItem.getTitle());
        getBinding().tileContent.shareButton.setText(topModuleItem.getArticle().getAuthor().getName());
        updateLikeCount(topModuleItem.getArticle());
        // The bound state is set without animation, so only user toggles animate the icon.
        setLikeState(presenter.isItemLiked(topModuleItem.getArticle()), false);
    }
}
