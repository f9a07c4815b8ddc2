/*
 * Screen for one comment with its replies and a field to write a reply. A delegate injects the
 * presenter, with this fragment as its view. onViewCreated hands the parent comment, deep link and
 * feed item from the arguments to the presenter, then sets the title, image list and reply hint.
 * The adapter is built on that same presenter, so the list reads the thread's state from it.
 * onResume can open the reply keyboard once when the arguments ask for it, and onDetach hides the
 * keyboard.
 */
package com.solrilia.kitchenstories.feature.comment.ui.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.base.util.bitmap.ImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListPresenterMethods;
import com.solrilia.kitchenstories.feature.comment.presentation.detail.CommentDetailPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.feature.comment.presentation.detail.ViewMethods;
import com.solrilia.kitchenstories.feature.comment.ui.base.CommentListBaseFragment;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.repository.common.model.comment.Comment;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class CommentDetailFragment extends CommentListBaseFragment implements ViewMethods {

    /**
     * Property metadata that getPresenter passes to the delegate as the key for the presenter
     * property.
     */
    static final KProperty<?>[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentDetailFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/comment/presentation/detail/PresenterMethods;"))};
    /**
     * Provides a CommentDetailPresenter whose view is this fragment. getPresenter resolves the
     * instance through it.
     */
    private final PresenterInjectionDelegate presenterDelegate;
    private final FragmentTransition fragmentTransition;
    private final int layoutId;

    public CommentDetailFragment() {
        super();
        // This screen uses the primary transition, which getTransition returns.
        this.fragmentTransition = FragmentTransitionKt.getPrimaryTransition();
        presenterDelegate = new PresenterInjectionDelegate<>(this, new Function0<BaseViewMethods>() {
            @Override
            public BaseViewMethods invoke() {
                return CommentDetailFragment.this;
            }
        }, CommentDetailPresenter.class, null);
        layoutId = R.layout.fragment_comment_detail;
    }
    @Override
    public void showKeyboard(boolean show) {
        // Opens or closes the keyboard on the comment field. It is skipped when the fragment has
        // no context.
        Context context = getContext();
        if (context == null) return;
        if (show) {
            // Puts focus on the comment field and shows the keyboard for it.
            ViewHelper.focusAndShowKeyboard(context, getCommentEditText(), false);
        } else if (getActivity() != null) {
            AndroidExtensionsKt.hideSoftKeyboard(getActivity());
        }
    }

    @Override
    public FragmentTransition getTransition() {
        return fragmentTransition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PresenterMethods presenter = getPresenter();
        Bundle arguments = getArguments();
        // A missing arguments bundle, or a missing key, passes null for that value to the
        // presenter.
        Comment comment = arguments == null ? null : (Comment) arguments.getParcelable("EXTRA_PARENT_COMMENT");
        DeepLink deepLink = arguments == null ? null : (DeepLink) arguments.getParcelable("deeplink");
        FeedItem feedItem = arguments == null ? null : (FeedItem) arguments.getParcelable("extra_feed_item");
        // Runs before this method sets up the image list and hint, so the presenter already holds
        // the thread's context.
        presenter.setCommentContext(comment, deepLink, feedItem);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(R.string.comment_detail_title);
        }
        setupImageList();
        // The comment field is reused for replies here, so its hint is replaced.
        getCommentEditText().setHint(R.string.comment_reply_hint);
    }

    @Override
    public void displayImage(ImageInfo imageInfo) {
        // Opens the image chooser for the image info the presenter sends.
        ImageHelper.launchImageChooser(getActivity(), imageInfo);
    }

    @Override
    public BaseCommentListPresenterMethods getBasePresenter() {
        // The base fragment gets the same presenter instance that this screen uses.
        return getPresenter();
    }

    @Override
    protected CommentDetailAdapter createAdapter() {
        // Sharing the presenter lets the adapter ask it for the header state on every position
        // lookup.
        return new CommentDetailAdapter(getPresenter(), getResourceProvider());
    }

    public PresenterMethods getPresenter() {
        // Resolved through the delegate, with the property metadata at index 0 as key.
        return (PresenterMethods) presenterDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void onDetach() {
        FragmentActivity activity = getActivity();
        // Runs before super.onDetach, while getActivity still returns the host, so the keyboard
        // can be hidden.
        if (activity != null) AndroidExtensionsKt.hideSoftKeyboard(activity);
        super.onDetach();
    }

    @Override
    public int getItemCount() {
        return layoutId;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean shouldOpenReplyDialog = false;
        Bundle arguments = getArguments();
        // A missing key counts as false, so only an explicit request opens the keyboard.
        if (arguments != null && arguments.getBoolean("EXTRA_REPLY_IMMEDIATELY", false)) {
            shouldOpenReplyDialog = true;
        }
        if (shouldOpenReplyDialog) {
            // The flag is cleared in the arguments, so the reply keyboard opens only once. Later
            // resumes skip it.
            if (arguments != null) arguments.putBoolean("EXTRA_REPLY_IMMEDIATELY", false);
            showKeyboard(true);
        }
    }
}
