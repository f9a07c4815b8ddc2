/*
 * Header row that shows the feed item a comment thread belongs to: its image, its title and, for
 * recipes, a "time - difficulty" line. The constructor inflates the layout and reads the feed item
 * from the presenter once. It also works out the difficulty and total-time texts once, so bind()
 * only fills views. Views are reached through a binding made lazily from itemView. A tap anywhere
 * on the row asks the presenter to open the comments.
 */
package com.solrilia.kitchenstories.feature.comment.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.comment.databinding.HolderCommentDetailFeedItemBinding;
import com.solrilia.kitchenstories.feature.comment.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.feature.common.extension.RecipeExtensions;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class CommentDetailFeedItemHolder extends RecyclerView.ViewHolder {

    /**
     * Created from itemView on the first getBinding call, then reused for every later bind.
     */
    private final Lazy<HolderCommentDetailFeedItemBinding> binding;
    private final PresenterMethods presenter;
    private final String summaryText;
    private final String difficultyText;
    private final FeedItem feedItem;

    public CommentDetailFeedItemHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_comment_detail_feed_item, false));
        this.presenter = presenter;
        binding = LazyKt.lazy(new Function0<HolderCommentDetailFeedItemBinding>() {
            @Override
            public HolderCommentDetailFeedItemBinding invoke() {
                return HolderCommentDetailFeedItemBinding.bind(itemView);
            }
        });
        // Read once per holder. A feed item the presenter holds later shows only in a newly
        // created holder.
        feedItem = presenter.getFeedItem();
        // The listener is set once per holder, since the row always triggers the same presenter
        // call.
        itemView.setOnClickListener((View view) -> onItemClick(this, view));

        // Both texts start empty, so a missing difficulty or a non-recipe item leaves an empty
        // piece rather than null.
        String difficulty = "";
        String totalTimeText = "";
        if (feedItem instanceof Recipe) {
            Difficulty diff = ((Recipe) feedItem).getDifficulty();
            if (diff != null) {
                Context context = itemView.getContext();
                String text = RecipeExtensions.getDifficultyLabel(diff, context);
                // A null label from the extension keeps the empty default.
                if (text != null) {
                    difficulty = text;
                }
            }
            difficultyText = difficulty;

            Recipe recipe = (Recipe) feedItem;
            Context context = itemView.getContext();
            // Only recipes get a total time. For any other feed item, summaryText stays "".
            totalTimeText = RecipeExtensions.getTotalTimeText(recipe, context);
        } else {
            difficultyText = "";
        }
        summaryText = totalTimeText;
    }

    private static final void onItemClick(CommentDetailFeedItemHolder holder, View view) {
        holder.presenter.openComments();
    }

    private HolderCommentDetailFeedItemBinding getBinding() {
        return binding.getValue();
    }

    public final void bind() {
        // With no feed item the views keep whatever the layout or an earlier bind put in them.
        if (feedItem == null) {
            return;
        }
        ImageView image = getBinding().image;
        // Loads the feed item image at the size given by the comment_detail_feed_item_image
        // dimension.
        ImageViewExtensionsKt.loadImage$default(image, feedItem.getImage(), R.dimen.comment_detail_feed_item_image, null, false, false, 28, null);
        View placeholderImageView = getBinding().placeholderImage;
        // The placeholder shows only for a recipe without an image. Other feed items hide it even
        // when they have no image.
        boolean showRecipeFeedItemPlaceholder = feedItem instanceof Recipe && feedItem.getImage() == null;
        placeholderImageView.setVisibility(showRecipeFeedItemPlaceholder ? View.VISIBLE : View.GONE);

        // The feed item title goes into subtitleText, while titleText carries the time and
        // difficulty line below.
        getBinding().subtitleText.setText(feedItem.getTitle());

        if (feedItem instanceof Recipe) {
            ViewHelper.show(getBinding().titleText);
            TextView titleText = getBinding().titleText;
            // For example, summary "35 min" and difficulty "Easy" give "35 min - Easy". An empty
            // difficulty gives "35 min - ".
            String format = String.format(Locale.getDefault(), "%s - %s", Arrays.copyOf(new Object[]{summaryText, difficultyText}, 2));
            titleText.setText(format);
        } else {
            ViewHelper.hide(getBinding().titleText);
        }
    }
}
