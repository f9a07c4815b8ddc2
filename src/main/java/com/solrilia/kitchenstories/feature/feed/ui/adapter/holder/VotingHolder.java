/*
 * Shows one poll in the feed list. bindPollModule fills the question, the footer and the option
 * views from the module and from the presenter's current PollResultUiModel. bindPollResult then
 * picks which of the options, a result or roundedContainer is on screen. Choosing an option goes
 * through OptionChosenListener, which reports the choice with the stored modulePosition and
 * rebinds the presenter's updated result with animation. The binding is resolved lazily from
 * itemView but is first touched in the constructor, so it exists before any bind call.
 */
package com.solrilia.kitchenstories.feature.feed.ui.adapter.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.feed.R;
import com.solrilia.kitchenstories.feature.feed.databinding.ListItemFeedModuleVotingBinding;
import com.solrilia.kitchenstories.feature.feed.model.PollResultUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PollModuleUiModel;
import com.solrilia.kitchenstories.feature.feed.presentation.PresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feed.Poll;
import com.solrilia.kitchenstories.repository.common.model.feed.PollOption;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class VotingHolder extends RecyclerView.ViewHolder {
    /**
     * Lazy holder for the view binding; BindingSupplier builds it from itemView on the first
     * getBinding call.
     */
    private final Lazy binding;
    private final PresenterMethods presenter;
    /**
     * Adapter position from the last bindPollModule call; it is passed to the presenter when an
     * option is chosen so the vote is tied to this module's row.
     */
    private int modulePosition;

    public VotingHolder(ViewGroup parent, PresenterMethods presenter) {
        super(AndroidExtensionsKt.inflateLayout(parent, R.layout.m, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(presenter, "presenter");

        this.presenter = presenter;
        binding = LazyKt.lazy(new BindingSupplier());

        getBinding().pollOptions.setOnPollOptionChosen(new OptionChosenListener());
        getBinding().questionText.setOnClickListener(view -> onVoteButtonClick(this, view));
    }

    /**
     * Used by the questionText click listener; it only asks the presenter to open registration and
     * does not touch the poll views.
     */
    private static final void onVoteButtonClick(VotingHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.presenter.openRegistration();
    }

    /**
     * There are three outcomes. A logged-out user sees roundedContainer instead of the options. A
     * visible result replaces the options' content and keeps them shown. Otherwise
     * roundedContainer is hidden and the options are shown with their current content.
     */
    private final void bindPollResult(PollResultUiModel pollUiModel, boolean animate) {
        if (pollUiModel.getShowUserLoggedOut()) {
            showResultsView(animate);
        } else if (pollUiModel.isVisible()) {
            getBinding().pollOptions.showResult(pollUiModel, animate);

            ViewHelper.show(getBinding().pollOptions);
            ViewHelper.hide(getBinding().roundedContainer);
        } else {
            ViewHelper.show(getBinding().pollOptions);
            ViewHelper.hide(getBinding().roundedContainer);
        }
    }

    private final ListItemFeedModuleVotingBinding getBinding() {
        return (ListItemFeedModuleVotingBinding) binding.getValue();
    }

    /**
     * The options' height is read before they are hidden, so the value is the height they last had
     * on screen. With animate set, pollContainer's layout height is fixed to that value so the
     * container keeps its size when roundedContainer takes the options' place. Without animate the
     * layout params are left alone.
     */
    private final void showResultsView(boolean animate) {
        int viewHeight = getBinding().pollOptions.getHeight();

        ViewHelper.hide(getBinding().pollOptions);
        ViewHelper.show(getBinding().roundedContainer);

        if (animate) {
            getBinding().pollContainer.getLayoutParams().height = viewHeight;
        }
    }

    public final void bindPollModule(PollModuleUiModel pollModule, int position) {
        Intrinsics.checkNotNullParameter(pollModule, "pollModule");
        modulePosition = position;
        // Only the first row (position 0) shows statusBarSpacing; every other row removes it with
        // GONE.
        getBinding().statusBarSpacing.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // The result state is read from the presenter rather than from pollModule, and the same
        // model drives both the option setup and bindPollResult below.
        PollResultUiModel model = presenter.getPollUiModel();

        Poll poll = pollModule.getVoting().getPoll();
        ViewHelper.show(itemView);
        getBinding().footerText.setText(pollModule.getTitle());
        getBinding().resultText.setText(poll.getQuestion());

        // Option views are filled only for logged-in users; a logged-out user gets
        // roundedContainer from bindPollResult instead.
        if (!model.getShowUserLoggedOut()) {
            // Example of the layout choice: two options that both have an image use
            // showPollOptionsWithImage. Two options where one image is null, or any other count
            // such as three options with images, use the text-only layout.
            if (poll.getOptions().size() == 2) {
                List<PollOption> options = poll.getOptions();
                // the image layout is used only when every option has an image
                boolean allOptionsHaveImages = true;
                // A List is always a Collection, so this reduces to a non-empty check; with the
                // size-2 guard above the list is never empty here.
                if (!(options instanceof Collection) || !options.isEmpty()) {
                    Iterator it = options.iterator();
                    while (it.hasNext()) {
                        if (((PollOption) it.next()).getImage() == null) {
                            allOptionsHaveImages = false;
                            break;
                        }
                    }
                }

                if (allOptionsHaveImages) {
                    getBinding().pollOptions.showPollOptionsWithImage(poll.getOptions());
                } else {
                    getBinding().pollOptions.showPollOptionsTextOnly(poll.getOptions());
                }
            } else {
                getBinding().pollOptions.showPollOptionsTextOnly(poll.getOptions());
            }
        }

        // animate is false when binding, so a recycled row jumps straight to its state; only a
        // vote made in this row animates.
        bindPollResult(model, false);
    }

    /**
     * Callback registered on pollOptions; the view calls invoke with the chosen option index as a
     * boxed Number.
     */
    private final class OptionChosenListener extends Lambda implements Function1 {

        public OptionChosenListener() {
            super(1);
        }

        public final void onOptionChosen(int index) {
            presenter.onPollOptionClicked(index, modulePosition);

            // The result is reread from the presenter right after onPollOptionClicked, so the row
            // shows the model as it stands after the vote has been reported.
            bindPollResult(presenter.getPollUiModel(), true);
        }

        @Override
        public Object invoke(Object object) {
            onOptionChosen(((Number) object).intValue());
            return Unit.INSTANCE;
        }
    }

    private final class BindingSupplier extends Lambda<ListItemFeedModuleVotingBinding>
            implements Function0<ListItemFeedModuleVotingBinding> {

        public BindingSupplier() {
            super(0);
        }

        @Override
        public final ListItemFeedModuleVotingBinding invoke() {
            return ListItemFeedModuleVotingBinding.bind(itemView);
        }
    }
}
