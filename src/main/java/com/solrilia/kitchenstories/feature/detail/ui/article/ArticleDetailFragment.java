/*
 * Hosts an article's detail screen as lists backed by ArticleDetailAdapter, acting as the view the
 * article presenter drives. The presenter, the view binding and the video autoplay dispatcher are
 * delegates created in the constructor but resolved only on first access, so nothing needs a
 * context or views until the fragment is attached. The presenter is initialised from the fragment
 * arguments, and the binding's teardown detaches the list adapters. In onViewCreated the content
 * is pushed below a non-overlay toolbar and the main list is registered for video autoplay;
 * presenter callbacks then refresh adapters, show dialogs and snackbars, or route comment
 * previews.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayScrollDispatcher;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.databinding.FragmentArticleDetailBinding;
import com.solrilia.kitchenstories.feature.detail.presentation.article.ArticleDetailPresenter;
import com.solrilia.kitchenstories.feature.detail.presentation.article.PresenterMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.article.ViewMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentPreviewViewModel;
import com.solrilia.kitchenstories.feature.detail.ui.article.adapter.ArticleDetailAdapter;
import com.solrilia.kitchenstories.feature.detail.ui.base.BaseDetailFragment;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.DetailAdapterType;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import com.solrilia.kitchenstories.feature.common.util.view.ViewMetrics;

public final class ArticleDetailFragment extends BaseDetailFragment<ArticleDetailAdapter> implements ViewMethods {
    /**
     * Holds the autoplay dispatcher; it is built on its first read, which happens in
     * onViewCreated.
     */
    private final Lazy videoAutoPlayScrollDispatcherLazy;
    private final FragmentTransition transition;
    private final FragmentViewBindingProperty bindingDelegate;
    private final PresenterInjectionDelegate presenterDelegate;
    /**
     * Property references handed to the delegates' getValue: index 0 is presenter, index 1 is
     * binding.
     */
    static final KProperty<Object>[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[3];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ArticleDetailFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/detail/presentation/article/PresenterMethods;"));
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ArticleDetailFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/detail/databinding/FragmentArticleDetailBinding;"));
        delegatedProperties = properties;
    }

    /**
     * Supplies this fragment as the view the injected presenter talks to.
     */
    final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
        PresenterViewProvider() {
            super(0);
        }

        @Override
        public final BaseViewMethods invoke() {
            return ArticleDetailFragment.this;
        }
    }

    /**
     * Runs once on the injected presenter to pass it the screen's arguments.
     */
    final class PresenterInitializer extends Lambda<Unit> implements Function1<ArticleDetailPresenter, Unit> {
        PresenterInitializer() {
            super(1);
        }

        /**
         * When the fragment has no arguments, neither initialize nor setCookbookId is called.
         */
        public final void initializePresenter(ArticleDetailPresenter injectPresenter) {
            Intrinsics.checkNotNullParameter(injectPresenter, "$this$injectPresenter");
            Bundle arguments = ArticleDetailFragment.this.getArguments();
            if (arguments != null) {
                Article article = null;
                DeepLink deepLink = null;
                // A deep link wins over an article: with the "deeplink" key present the article
                // stays null, otherwise the deep link is null and the article is read from
                // "extra_article".
                if (arguments.containsKey("deeplink")) {
                    deepLink = (DeepLink) arguments.getParcelable("deeplink");
                } else {
                    article = (Article) arguments.getParcelable("extra_article");
                }
                TrackPropertyValue trackPropertyValue = BundleExtensionsKt.getTrackPropertyValue(arguments, "extra_open_from");
                // With no open-from value in the bundle, the opening is tracked as a deep link.
                if (trackPropertyValue == null) {
                    trackPropertyValue = PropertyValue.DEEPLINK;
                }
                injectPresenter.initialize(article, deepLink, trackPropertyValue);
                // The cookbook id is optional and is set only after initialize, and only when
                // present.
                String string = arguments.getString("EXTRA_COOKBOOK_ID", null);
                if (string != null) {
                    injectPresenter.setCookbookId(string);
                }
            }
        }

        @Override
        public Unit invoke(ArticleDetailPresenter injectPresenter) {
            initializePresenter(injectPresenter);
            return Unit.INSTANCE;
        }
    }

    /**
     * Function reference to onDestroyViewBinding that the binding property calls when it drops the
     * binding; it reaches the private method through the static destroyViewBinding.
     */
    final class BindingDestroyCallback extends FunctionReferenceImpl implements Function0 {

        BindingDestroyCallback(ArticleDetailFragment articleDetailFragment) {
            super(0, articleDetailFragment, ArticleDetailFragment.class, "onDestroyViewBinding", "onDestroyViewBinding()V", 0);
        }

        @Override
        public Object invoke() {
            destroyBinding();
            return Unit.INSTANCE;
        }

        public final void destroyBinding() {
            ArticleDetailFragment.destroyViewBinding((ArticleDetailFragment) this.receiver);
        }
    }

    /**
     * Builds the dispatcher with the screen height; requireContext throws when the fragment is not
     * attached, which is why this runs lazily and not in the constructor.
     */
    final class VideoAutoPlayScrollDispatcherFactory extends Lambda<VideoAutoPlayScrollDispatcher> implements Function0<VideoAutoPlayScrollDispatcher> {
        VideoAutoPlayScrollDispatcherFactory() {
            super(0);
        }

        @Override
        public final VideoAutoPlayScrollDispatcher invoke() {
            return new VideoAutoPlayScrollDispatcher(ConfigurationUtils.getScreenHeight(ArticleDetailFragment.this.requireContext()));
        }
    }

    public ArticleDetailFragment() {
        // The layout id is handed to the base fragment, which inflates it; the binding factory
        // later binds that view.
        super(R.layout.fragment_article_detail);
        this.transition = FragmentTransitionKt.getPrimaryTransition();
        this.presenterDelegate = new PresenterInjectionDelegate(this, new PresenterViewProvider(), ArticleDetailPresenter.class, new PresenterInitializer());
        // The binding is created from the fragment's view by ArticleDetailBindingFactory, and
        // BindingDestroyCallback runs when it is torn down.
        this.bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, ArticleDetailBindingFactory.INSTANCE, new BindingDestroyCallback(this));
        this.videoAutoPlayScrollDispatcherLazy = LazyKt.lazy(new VideoAutoPlayScrollDispatcherFactory());
    }

    public static final void destroyViewBinding(ArticleDetailFragment articleDetailFragment) {
        articleDetailFragment.onDestroyViewBinding();
    }

    private final FragmentArticleDetailBinding getBinding() {
        // Reads the binding through its delegate using the binding property reference at index 1.
        return (FragmentArticleDetailBinding) this.bindingDelegate.getValue(this, delegatedProperties[1]);
    }

    private final VideoAutoPlayScrollDispatcher getVideoAutoPlayScrollDispatcher() {
        return (VideoAutoPlayScrollDispatcher) this.videoAutoPlayScrollDispatcherLazy.getValue();
    }

    // Detaches the adapters so the recycler views don't keep them after the view is gone.
    private final void onDestroyViewBinding() {
        // The main list always exists, while the side list may be null on layouts without it,
        // hence the check below.
        getMainRecyclerView().setAdapter(null);
        RecyclerView view = getSideRecyclerView();
        if (view != null) {
            view.setAdapter(null);
        }
    }

    @Override
    protected ArticleDetailAdapter createAdapter(DetailAdapterType detailAdapterType) {
        Intrinsics.checkNotNullParameter(detailAdapterType, "adapterType");
        Point screenSize = ConfigurationUtils.getScreenSize(requireContext());
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.detail_list_width);
        boolean widthFromScreen;
        if (dimensionPixelSize < 0) {
            widthFromScreen = true;
        } else {
            widthFromScreen = false;
        }
        // A negative dimension means the width is derived from the screen size.
        if (widthFromScreen) {
            switch (detailAdapterType) {
                case FULL:
                    dimensionPixelSize = screenSize.x;
                    break;
                case CENTER:
                    dimensionPixelSize = screenSize.x - getResources().getDimensionPixelSize(R.dimen.detail_side_list_width);
                    break;
                case SIDE:
                    dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.detail_side_list_width);
                    break;
                default:
                    break;
            }
        }
        // The adapter gets the presenter, so item interactions go straight to it, along with the
        // computed width and whether that width came from the screen.
        return new ArticleDetailAdapter(getPresenter(), detailAdapterType, dimensionPixelSize, widthFromScreen, getResourceProvider());
    }

    @Override
    protected EmptyStateRecyclerView getCenterRecyclerView() {
        // The center list is the binding's secondaryList. It can be null on layouts without it,
        // which is why getSideRecyclerView checks for null.
        return getBinding().secondaryList;
    }

    @Override
    protected RecyclerView getSideRecyclerView() {
        // The side list is the RecyclerView inside the center EmptyStateRecyclerView, so it is
        // null whenever that center view is.
        EmptyStateRecyclerView view = getCenterRecyclerView();
        return view == null ? null : view.getRecyclerView();
    }

    @Override
    protected EmptyStateRecyclerView getEmptyStateRecyclerView() {
        EmptyStateRecyclerView emptyStateRecyclerView = getBinding().emptyStateRecyclerView;
        // Throws if the binding has no emptyStateRecyclerView, so callers can rely on a non-null
        // result.
        Intrinsics.checkNotNullExpressionValue(emptyStateRecyclerView, "binding.emptyStateRecyclerView");
        return emptyStateRecyclerView;
    }

    @Override
    protected RecyclerView getMainRecyclerView() {
        // The main list is the RecyclerView wrapped by the empty-state view, so both always refer
        // to the same list.
        return getEmptyStateRecyclerView().getRecyclerView();
    }

    @Override
    protected View getScrimView() {
        return getBinding().scrim;
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) getBinding().toolbar;
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    @Override
    public PresenterMethods getPresenter() {
        // Resolves the injected presenter through its delegate using the presenter property
        // reference at index 0, typed as the article PresenterMethods.
        return (PresenterMethods) this.presenterDelegate.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // When the toolbar does not overlay the content, the coordinator's top margin is set to
        // the toolbar's height as measured by ViewMetrics, so the content starts below the toolbar
        // instead of under it.
        if (!hasOverlayToolbar()) {
            CoordinatorLayout coordinator = getBinding().coordinator;
            Intrinsics.checkNotNullExpressionValue(coordinator, "binding.coordinator");
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coordinator.getLayoutParams();
            params.topMargin = ViewMetrics.heightOf(getToolbar());
            coordinator.setLayoutParams(params);
        }
        // This first read creates the dispatcher; the view exists and the fragment is attached by
        // now, so requireContext succeeds.
        VideoAutoPlayScrollDispatcher dispatcher = getVideoAutoPlayScrollDispatcher();
        RecyclerView recyclerView = getMainRecyclerView();
        PresenterMethods presenter = getPresenter();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Links autoplay to scrolling of the main list, with the presenter receiving the autoplay
        // calls and the fragment lifecycle passed in alongside.
        dispatcher.register(recyclerView, presenter, lifecycle);
    }

    @Override
    public void onRecommendationsUpdated() {
        // Rebinds every row of the main list so the recommendation rows pick up the new data.
        getMainAdapter().notifyDataSetChanged();
    }

    @Override
    public void onSaveSuccess() {
        // The save row shows the new state once it is bound again.
        getMainAdapter().notifyDataSetChanged();
    }

    @Override
    public void onSaveError() {
        StandardDialogFragment.Companion companion = StandardDialogFragment.Companion;
        FragmentManager manager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        // Shows the save-error dialog in the child fragment manager with title, message, positive
        // and negative button strings, and null as the last argument.
        companion.show(manager, R.string.save_error_dialog_title, R.string.save_error_dialog_message, R.string.save_error_dialog_positive_button, R.string.save_error_dialog_negative_button, null);
    }

    public void showErrorMessage() {
        // The article error appears as a snackbar on the coordinator.
        SnackbarHelperKt.showSnackbarFromResource$default(getBinding().coordinator, R.string.article_detail_error, 0, 0, null, 0, 30, null);
        // After the error, the empty-state list refreshes its visibility.
        getEmptyStateRecyclerView().updateVisibility();
    }

    @Override
    public void showPreviewComments(CommentPreviewViewModel commentPreviewViewModel) {
        Intrinsics.checkNotNullParameter(commentPreviewViewModel, "commentPreviewState");
        // Comment previews go to the side adapter when the layout has one, and to the main adapter
        // otherwise.
        ArticleDetailAdapter sideAdapter = getSideAdapter();
        if (sideAdapter == null) {
            sideAdapter = getMainAdapter();
        }
        sideAdapter.setCommentState(commentPreviewViewModel);
    }
}
