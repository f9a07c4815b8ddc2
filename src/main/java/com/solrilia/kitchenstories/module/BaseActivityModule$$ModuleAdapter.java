/*
 * Registers the three providers of BaseActivityModule with the Dagger 1 graph at run time.
 * getBindings adds one binding per key. Once the Linker has called attach, each binding holds its
 * dependencies and, in get, calls the module's provider method with them. The share manager
 * binding depends on the formatter binding, which in turn depends on UtilityService from the graph
 * this module is added to, so the formatter must link before the share manager can be built. The
 * fragment dispatcher is registered under two keys, plain and qualified, and both reach the same
 * module method.
 */
package com.solrilia.kitchenstories.module;

import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manifest of {@link BaseActivityModule} for the Dagger 1 graph: an older screen's activity plus-es
 * it onto the application's graph (KitchenStoriesApp.createScopedModules), so the presenters it injects
 * get the activity's share manager, formatter and fragment dispatcher, one of each per activity.
 */
public final class BaseActivityModule$$ModuleAdapter extends ModuleAdapter<BaseActivityModule> {
  /** The presenters that the older screens inject through their mObjectGraph, and the oldest screens that inject themselves. */
  private static final String[] INJECTS = { "members/com.solrilia.kitchenstories.mvp.feeddetail.FeedDetailPresenter", "members/com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailPresenter", "members/com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailPresenter", "members/com.solrilia.kitchenstories.mvp.setting.DataPrivacyPresenter", "members/com.solrilia.kitchenstories.mvp.recipe.RecipeDetailPresenter", "members/com.solrilia.kitchenstories.mvp.article.ArticleDetailPresenter", "members/com.solrilia.kitchenstories.mvp.howto.HowToPresenter", "members/com.solrilia.kitchenstories.mvp.howto.HowToActivity", "members/com.solrilia.kitchenstories.mvp.comments.CommentListPresenter", "members/com.solrilia.kitchenstories.mvp.comments.CommentImagePresenter", "members/com.solrilia.kitchenstories.mvp.comments.CommentImagesGalleryPresenter", "members/com.solrilia.kitchenstories.mvp.comments.ReportCommentPresenter", "members/com.solrilia.kitchenstories.ui.user.EditProfileActivity", "members/com.solrilia.kitchenstories.ui.social.EditProfileActivity", "members/com.solrilia.kitchenstories.ui.user.ProfileActivity", "members/com.solrilia.kitchenstories.ui.follow.FollowerListActivity", "members/com.solrilia.kitchenstories.ui.user.ChangePasswordFragment", "members/com.solrilia.kitchenstories.ui.social.user.ChangePasswordFragment", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditActivity", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditYeahActivity", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeShareActivity", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditCoverFragment", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditIngredientsFragment", "members/com.solrilia.kitchenstories.ui.recipedetail.RecipeDetailFragment", "members/com.solrilia.kitchenstories.ui.video.VideoPlayerActivity", "members/com.solrilia.kitchenstories.ui.search.SearchActivity",
      "members/com.solrilia.kitchenstories.ui.cookbook.CookbookEditActivity", "members/com.solrilia.kitchenstories.ui.cookbook.ChooseCookbookActivity", "members/com.solrilia.kitchenstories.ui.cookbook.CookbookDetailActivity",
      "members/com.solrilia.kitchenstories.ui.cookbook.CookbookEditFragment",
      "members/com.solrilia.kitchenstories.ui.feed.VideoFeedPresenter", "members/com.solrilia.kitchenstories.ui.search.SearchPresenter", "members/com.solrilia.kitchenstories.ui.playback.PlaybackPresenter",
      "members/com.solrilia.kitchenstories.ui.shopping.ShoppingListsFragment", "members/com.solrilia.kitchenstories.ui.shopping.ShoppingListFragment", "members/com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsFragment", };
  /**
   * No static fields are injected, so no classes are listed.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * The key is the qualifier annotation, a slash, then the class name. Dagger 1 looks bindings up
   * by this exact string, so it must match the key that the injecting fields produce.
   */
  private static final String MAIN_DISPATCHER = "@com.solrilia.kitchenstories.module.ForMainActivity()/com.solrilia.kitchenstories.ui.FragmentDispatcher";
  /**
   * No other modules are included; the services come from the graph this module is added to.
   */
  private static final Class<?>[] INCLUDES = { };

  /**
   * overrides is false, so these bindings may not replace others with the same key. library is
   * true, so bindings that nothing injects are not reported as unused.
   */
  public BaseActivityModule$$ModuleAdapter() {
    // Not complete: the services come from the application's module.
    super(BaseActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Each key gets a binding that holds this module instance and calls its provider method.
   */
  @Override public void getBindings(BindingsGroup map, BaseActivityModule module) {
    // Unqualified keys are the fully qualified class names, so an injected ShareManager without a
    // qualifier resolves here.
    map.contributeProvidesBinding("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", new ProvideSharingHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter", new ProvideHtmlFormatterProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.ui.FragmentDispatcher", new ProvideDispatcherProvidesAdapter(module));
    // the oldest fragments ask for the dispatcher of the screen that hosts them under this qualifier
    map.contributeProvidesBinding(MAIN_DISPATCHER, new ProvideDispatcherProvidesAdapter(module, MAIN_DISPATCHER));
  }

  /**
   * Builds ShareManager from the HtmlFormatter binding. attach looks the formatter up,
   * getDependencies reports it so the graph links it along with this binding, and get asks it for
   * the formatter.
   */
  public static final class ProvideSharingHelperProvidesAdapter extends ProvidesBinding<ShareManager> {
    private final BaseActivityModule module;
    private Binding<HtmlFormatter> formatter;

    public ProvideSharingHelperProvidesAdapter(BaseActivityModule module) {
      // The arguments are the key, singleton set to true, and the module class and method names
      // that identify this binding.
      super("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", true, "com.solrilia.kitchenstories.module.BaseActivityModule", "provideSharingHelper");
      this.module = module;
      // As a library binding, it is not reported when nothing in the graph asks for it.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requested with this module class as the requirer and this class's loader; the cast holds
      // because the key names HtmlFormatter.
      formatter = (Binding<HtmlFormatter>) linker.requestBinding("com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter", BaseActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reported so that the graph links and checks the formatter together with this binding.
      getBindings.add(formatter);
    }

    @Override public ShareManager get() {
      // Hands the formatter from the graph to the module, which builds the ShareManager.
      return module.provideSharingHelper$app_playRelease(formatter.get());
    }
  }

  /**
   * Builds HtmlFormatter from UtilityService, which this module does not provide, so the lookup
   * succeeds only on a graph that binds it.
   */
  public static final class ProvideHtmlFormatterProvidesAdapter extends ProvidesBinding<HtmlFormatter> {
    private final BaseActivityModule module;
    private Binding<UtilityService> utilityService;

    public ProvideHtmlFormatterProvidesAdapter(BaseActivityModule module) {
      super("com.solrilia.kitchenstories.ui.util.sharing.formatter.HtmlFormatter", true, "com.solrilia.kitchenstories.module.BaseActivityModule", "provideHtmlFormatter");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key is plain UtilityService, with no qualifier.
      utilityService = (Binding<UtilityService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UtilityService", BaseActivityModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(utilityService);
    }

    @Override public HtmlFormatter get() {
      return module.provideHtmlFormatter$app_playRelease(utilityService.get());
    }
  }

  /**
   * The dispatcher has no dependencies, so no attach or getDependencies override is needed, and
   * get calls the module directly.
   */
  public static final class ProvideDispatcherProvidesAdapter extends ProvidesBinding<FragmentDispatcher> {
    private final BaseActivityModule module;

    /**
     * Uses the plain key for ordinary injections.
     */
    public ProvideDispatcherProvidesAdapter(BaseActivityModule module) {
      this(module, "com.solrilia.kitchenstories.ui.FragmentDispatcher");
    }

    /**
     * Takes the key, so getBindings can register the same provider again under the qualified
     * MAIN_DISPATCHER key.
     */
    ProvideDispatcherProvidesAdapter(BaseActivityModule module, String key) {
      super(key, true, "com.solrilia.kitchenstories.module.BaseActivityModule", "provideDispatcher");
      this.module = module;
      setLibrary(true);
    }

    @Override public FragmentDispatcher get() {
      // Both dispatcher keys end here, in the module's provideDispatcher, each through its own
      // binding object.
      return module.provideDispatcher$app_playRelease();
    }
  }
}
