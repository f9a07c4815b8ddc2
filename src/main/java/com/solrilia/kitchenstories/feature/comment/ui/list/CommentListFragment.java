/*
 * Hosts the comment list screen and gets its presenter through an injection delegate. When the
 * view is created, it sets the screen title and hands the presenter the feed item and any newly
 * added image from the fragment arguments. A missing or mistyped feed item makes the fragment
 * trigger back navigation instead. createAdapter passes the presenter to the adapter, and
 * getBasePresenter passes it to the base fragment. displayImage is the view callback that launches
 * the image chooser.
 */
package com.solrilia.kitchenstories.feature.comment.ui.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.solrilia.kitchenstories.base.util.bitmap.CommentImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.feature.comment.R;
import com.solrilia.kitchenstories.feature.comment.presentation.base.BaseCommentListPresenterMethods;
import com.solrilia.kitchenstories.feature.comment.presentation.list.CommentListPresenter;
import com.solrilia.kitchenstories.feature.comment.presentation.list.PresenterMethods;
import com.solrilia.kitchenstories.feature.comment.presentation.list.ViewMethods;
import com.solrilia.kitchenstories.feature.comment.ui.base.CommentListBaseFragment;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CommentListFragment extends CommentListBaseFragment implements ViewMethods {
    /**
     * Holds the Kotlin property reference for presenter, which getPresenter passes to the
     * delegate's getValue as the property being read.
     */
    static final KProperty<?>[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CommentListFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/comment/presentation/list/PresenterMethods;"))
    };

    /**
     * Supplies this fragment as the view and CommentListPresenter as the presenter class, and the
     * callback below runs on the presenter the delegate creates.
     */
    private final PresenterInjectionDelegate presenterDelegate = new PresenterInjectionDelegate(
            this,
            new Function0<BaseViewMethods>() {

                /**
                 * Invoke the instance as a function.
                 *
                 * @return the result of the function invocation
                 */
                @Override
                public BaseViewMethods invoke() {
                    return CommentListFragment.this;
                }
            },
            CommentListPresenter.class,
            new Function1<CommentListPresenter, Unit>() {

                /**
                 * Invoke the instance as a function.
                 *
                 * @param p1 the parameter of the invocation
                 * @return the result of the function invocation
                 */
                @Override
                public Unit invoke(CommentListPresenter p1) {
                    CommentListPresenter commentListPresenter = p1;
                    // Copies the tracking source stored under extra_open_from into the presenter.
                    // With no arguments or no value there, setOpenFrom is not called.
                    Bundle arguments = CommentListFragment.this.getArguments();
                    if (arguments != null) {
                        TrackPropertyValue trackPropertyValue = BundleExtensionsKt.getTrackPropertyValue(arguments, "extra_open_from");
                        if (trackPropertyValue != null) {
                            commentListPresenter.setOpenFrom(trackPropertyValue);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });

    private final FragmentTransition transition = FragmentTransitionKt.getPrimaryTransition();

    /**
     * @return fragment transition {@inheritDoc}
     */
    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    /**
     * @param bundle bundle
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(R.string.j);
        }

        ImageInfo imageInfo;
        // Only a fresh creation reads the added image. On recreation from saved state imageInfo
        // stays null, so the presenter receives no image.
        if (bundle == null) {
            Bundle arguments = getArguments();
            Object addedImage;
            if (arguments == null) {
                addedImage = null;
            } else {
                addedImage = arguments.get("EXTRA_ADDED_IMAGE");
            }
            // Anything stored under the key that is not an ImageInfo, including null, counts as no
            // image.
            imageInfo = addedImage instanceof ImageInfo ? (ImageInfo) addedImage : null;
            if (imageInfo != null) {
                // Removing the argument afterwards keeps the same image from being moved again if
                // the arguments are read later.
                CommentImageHelper.moveImage(getContext(), imageInfo);
                Bundle arguments2 = getArguments();
                if (arguments2 != null) {
                    arguments2.remove("EXTRA_ADDED_IMAGE");
                }
            }
        } else {
            imageInfo = null;
        }

        Bundle arguments = getArguments();
        Object item;
        if (arguments == null) {
            item = null;
        } else {
            item = arguments.get("extra_feed_item");
        }

        FeedItem feedItem;
        if (item instanceof FeedItem) {
            feedItem = (FeedItem) item;
        } else {
            feedItem = null;
        }

        // Without a FeedItem there is nothing to pass to the presenter, so the fragment triggers
        // back navigation. With no attached activity it does nothing.
        if (feedItem == null) {
            ComponentActivity activity2 = getActivity();
            if (activity2 != null) {
                activity2.onBackPressed();
            }
        } else {
            // imageInfo may be null here, for example after recreation or when no image was added.
            getPresenter().addImageToComment(feedItem, imageInfo);
            setupImageList();
        }
    }

    /**
     * @param imageInfo image info
     */
    @Override
    public void displayImage(ImageInfo imageInfo) {
        ImageHelper.launchImageChooser(getActivity(), imageInfo);
    }

    @Override
    public BaseCommentListPresenterMethods getBasePresenter() {
        // Exposes the presenter from getPresenter to the base fragment through its base interface.
        return getPresenter();
    }

    @Override
    protected CommentListAdapter createAdapter() {
        // The adapter uses the presenter from getPresenter for the header row check and for
        // gallery binding.
        return new CommentListAdapter(getPresenter(), getResourceProvider());
    }

    public PresenterMethods getPresenter() {
        // Reads the presenter through the delegate on every call and casts it to PresenterMethods.
        return (PresenterMethods) this.presenterDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public int getItemCount() {
        return R.layout.o;
    }
}
