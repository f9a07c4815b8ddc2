/*
 * Binds a feed module that holds one YouTube video. bind writes the two titles, stores the video
 * module and position, and hands the player view to presenter.onYoutubeVideoPlayed, which handles
 * playback. hasBeenBound tells the presenter whether this holder instance has been bound before.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedModuleYoutubeBinding;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.feed.presentation.YoutubeModuleUiModel;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleYoutubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class YoutubeModuleHolder extends RecyclerView.ViewHolder {
    private final Lazy binding;
    private final PresenterMethods presenter;
    /**
     * Taken once from the binding in the constructor, so the same player view is handed to the
     * presenter on every bind.
     */
    private final YouTubePlayerView youtubePlayerView;
    private FeedModuleYoutubePlayer youtubePlayer;
    private int position;
    /**
     * False until the first bind finishes, then true for the rest of the holder's life, including
     * rebinds to other positions.
     */
    private boolean hasBeenBound;

    public YoutubeModuleHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.n, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        binding = LazyKt.lazy(new BindingSupplier());
        youtubePlayerView = getBinding().youtubePlayerView;
    }

    private final ListItemFeedModuleYoutubeBinding getBinding() {
        return (ListItemFeedModuleYoutubeBinding) binding.getValue();
    }

    public final void bind(YoutubeModuleUiModel youtubeVideoModule, int position) {
        Intrinsics.checkNotNullParameter(youtubeVideoModule, "youtubeVideoModule");

        getBinding().descriptionText.setText(youtubeVideoModule.getTitle());
        // descriptionText takes the outer module's title, while titleText takes the video module's
        // own title.
        getBinding().titleText.setText(youtubeVideoModule.getYoutubeVideoModule().getTitle());
        youtubePlayer = youtubeVideoModule.getYoutubeVideoModule();
        this.position = position;
        // Example: the first bind of this holder passes hasBeenBound as false; when the holder is
        // recycled and bound again, say at position 7, it passes true.
        presenter.onYoutubeVideoPlayed(
                youtubePlayer,
                position,
                youtubePlayerView,
                hasBeenBound
        );
        // Set only after the presenter call, so that call still sees the previous value.
        hasBeenBound = true;
    }

    private final class BindingSupplier extends Lambda<ListItemFeedModuleYoutubeBinding>
            implements Function0<ListItemFeedModuleYoutubeBinding> {
        public BindingSupplier() {
            super(0);
        }

        @Override
        public final ListItemFeedModuleYoutubeBinding invoke() {
            return ListItemFeedModuleYoutubeBinding.bind(itemView);
        }
    }
}
