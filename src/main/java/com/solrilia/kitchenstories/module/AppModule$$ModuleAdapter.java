/*
 * Registers AppModule's provider methods with a Dagger 1 object graph under string keys, each one
 * wrapped in a ProvidesBinding subclass. The graph calls getBindings with a module instance. While
 * linking, it calls attach on each binding, which looks up the bindings of its parameters by key,
 * and getDependencies reports those same bindings for dependency analysis. get() then calls the
 * provider method with each dependency's get() result. Keys are plain strings matched as text,
 * qualifier prefix included, so a request resolves only against an identical registered string.
 * Dependency fields stay null until attach runs, so get() relies on linking having happened first.
 */
package com.solrilia.kitchenstories.module;

import android.content.Context;

import com.solrilia.kitchenstories.service.api.CommentService;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.service.api.GoogleLoginService;
import com.solrilia.kitchenstories.service.api.InstallationDataService;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.SearchService;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.TrackingService;
import com.solrilia.kitchenstories.service.api.UltronService;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.service.api.VideoPlayerService;
import com.solrilia.kitchenstories.service.base.BackgroundHandler;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.service.network.interceptor.KSInterceptor;
import com.solrilia.kitchenstories.service.network.ParseService;
import com.solrilia.kitchenstories.service.persistence.RealmService;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.service.social.RecommendationManager;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.io.File;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * A manifest of {@link AppModule}.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * The keys Dagger 1 links when the graph is first extended: each must resolve in this graph alone. The current
   * version's graph injects KitchenStoriesApp; the older screens' presenters need their activity's bindings and are
   * registered by BaseActivityModule's adapter.
   */
  private static final String[] INJECTS = { "members/com.solrilia.kitchenstories.service.impl.UtilityServiceImpl", "members/com.solrilia.kitchenstories.feature.common.glide.KSGlideModule", "members/com.solrilia.kitchenstories.service.notifications.KSFirebaseInstanceIdService", "members/com.solrilia.kitchenstories.service.AppUpdateBroadcastReceiver", };
  /**
   * This module injects no static fields, so the graph's static injection step has nothing to do
   * for it.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * AppModule pulls in no other modules, so every key its providers request must be registered by
   * this adapter or by another module installed in the same graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public AppModule$$ModuleAdapter() {
    // The arguments follow Dagger 1's order: module class, injectable keys, static injections,
    // overrides=false (these bindings may not replace those of other modules), includes,
    // complete=true (every dependency must resolve inside the graph) and library=true (unused
    // bindings are not reported). The last flag matches @Module(library = true).
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Uses the no-arg constructor, which leaves mApplication null. A graph that needs the
   * application context, cache directory or application-backed services must be given an AppModule
   * built with the application rather than one made here.
   */
  @Override public AppModule newModule() {
    return new AppModule();
  }

  /**
   * Contributes every provider under its key, and no key appears twice here. Every binding object
   * holds the module instance given here, so all provider calls go to that one AppModule and share
   * its mApplication.
   */
  @Override public void getBindings(BindingsGroup map, AppModule module) {
    // Qualified keys take the form "@Qualifier()/type". Every Context request in the adapters
    // below repeats this exact string, so changing the qualifier means changing each request as
    // well.
    map.contributeProvidesBinding("@com.solrilia.kitchenstories.module.ForApplicationWideUsage()/android.content.Context", new ProvideBaseAppContextProvidesAdapter(module));
    map.contributeProvidesBinding("org.greenrobot.eventbus.EventBus", new ProvideMainThreadEventBusProvidesAdapter(module));
    // One adapter object serves two keys: the util key, which the providers in this module
    // request, and the datasource key on the next line. Both keys resolve through
    // providePreferences.
    ProvidePreferencesProvidesAdapter preferences = new ProvidePreferencesProvidesAdapter(module);
    map.contributeProvidesBinding("com.solrilia.kitchenstories.util.KitchenPreferences", preferences);
    // The key of the type itself, which the screens' reflective (Dagger 1) injection of BaseActivity/BaseFragment asks for.
    map.contributeProvidesBinding("com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences", preferences);
    // A second EventBus type, from the de.greenrobot.event package, lives under its own key.
    // ParseService, RecipeService, ContentUpdateService and the three social managers request this
    // one; every other bus request goes to the org.greenrobot binding above.
    map.contributeProvidesBinding("de.greenrobot.event.EventBus", new ProvideRecipeEventBusProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.RecipeCache", new ProvideRecipeCacheProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.network.ParseService", new ProvideParseServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.persistence.RealmService", new ProvideRealmServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.RecipeService", new ProvideRecipeServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.social.ProfileManager", new ProvideProfileManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.social.FavoriteManager", new ProvideFavoriteManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.social.RecommendationManager", new ProvideRecommendationManagerProvidesAdapter(module));
    // All three image option keys use ImageOptionsProvidesAdapter. The key is written twice, once
    // for the map and once for the binding, and the method name chooses which provider get()
    // calls, so the two strings and the name must stay in step.
    map.contributeProvidesBinding("@com.solrilia.kitchenstories.module.ForThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", new ImageOptionsProvidesAdapter(module, "@com.solrilia.kitchenstories.module.ForThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", "provideThumbnailsOptions"));
    map.contributeProvidesBinding("@com.solrilia.kitchenstories.module.ForDelayedThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", new ImageOptionsProvidesAdapter(module, "@com.solrilia.kitchenstories.module.ForDelayedThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", "provideDelayedThumbnailsOptions"));
    map.contributeProvidesBinding("@com.solrilia.kitchenstories.module.ForFadingImageOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", new ImageOptionsProvidesAdapter(module, "@com.solrilia.kitchenstories.module.ForFadingImageOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", "provideFadingImageOptions"));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.ContentUpdateService", new ProvideContentUpdateServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.TrackingService", new ProvideTrackingServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.UserService", new ProvideUserServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.persistence.SQLiteService", new ProvideSQLiteServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.UserContentService", new ProvideUserContentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.CommentService", new ProvideCommentServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.ShoppingListService", new ProvideShoppingListServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.UtilityService", new ProvideUtilityServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.SearchService", new ProvideSearchServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.GoogleLoginService", new ProvideGoogleLoginServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.base.BackgroundHandler", new ProvideBackgroundHandlerProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.UltronService", new ProvideUltronServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.FilterService", new ProvideFilterServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.VideoPlayerService", new ProvideVideoPlayerServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.api.InstallationDataService", new ProvideInstallationDataServiceProvidesAdapter(module));
    // The Ultron API is registered under this string. UltronService, CommentService and
    // UserService request the very same text, and matching text is all the linker checks.
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.network.Ultron", new ProvideUltronProvidesAdapter(module));
    map.contributeProvidesBinding("retrofit2.converter.moshi.MoshiConverterFactory", new ProvideMoshiConverterFactoryProvidesAdapter(module));
    map.contributeProvidesBinding("com.solrilia.kitchenstories.service.network.interceptor.KSInterceptor", new ProvideInterceptorProvidesAdapter(module));
    // Only the HTTP client adapter requests the CacheDir-qualified File.
    map.contributeProvidesBinding("@com.solrilia.kitchenstories.module.CacheDir()/java.io.File", new ProvideCacheDirProvidesAdapter(module));
    map.contributeProvidesBinding("okhttp3.OkHttpClient", new ProvideHttpClientProvidesAdapter(module));
    // The nested Level enum is keyed by its binary name with '$'. The HTTP client adapter spells
    // its request the same way.
    map.contributeProvidesBinding("okhttp3.logging.HttpLoggingInterceptor$Level", new ProvideHttpLogLevelProvidesAdapter(module));
  }

  /**
   * A binding-module adapter for {@link AppModule#provideHttpLogLevel()}.
   */
  public static final class ProvideHttpLogLevelProvidesAdapter extends ProvidesBinding<HttpLoggingInterceptor.Level> {
    /**
     * The module instance passed to getBindings; get() calls the provider method on it.
     */
    private final AppModule module;

    public ProvideHttpLogLevelProvidesAdapter(AppModule module) {
      // The false flag leaves this binding unscoped: the graph calls provideHttpLogLevel on every
      // get() instead of caching one result. That is cheap, because the method returns an enum
      // constant.
      super("okhttp3.logging.HttpLoggingInterceptor$Level", false, "com.solrilia.kitchenstories.module.AppModule", "provideHttpLogLevel");
      this.module = module;
      // Marks this as a library binding, so the graph's validation does not report it when nothing
      // requests it. Every adapter in this class sets the same flag.
      setLibrary(true);
    }

    @Override public HttpLoggingInterceptor.Level get() {
      // The binding has no dependencies, so it overrides neither attach nor getDependencies.
      return module.provideHttpLogLevel();
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideHttpClient}.
   */
  public static final class ProvideHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final AppModule module;
    /**
     * These three fields are assigned in attach and stay null until the linker has attached this
     * binding.
     */
    private Binding<KSInterceptor> interceptor;
    private Binding<File> cacheDir;
    private Binding<HttpLoggingInterceptor.Level> logLevel;

    public ProvideHttpClientProvidesAdapter(AppModule module) {
      // The singleton flag is true, so the graph keeps the first OkHttpClient. Its interceptors
      // and cache directory are therefore fixed for the graph's lifetime.
      super("okhttp3.OkHttpClient", true, "com.solrilia.kitchenstories.module.AppModule", "provideHttpClient");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests the three parameter bindings by key. AppModule.class is named as the requester for
     * the linker's error messages, and this class's loader is used for any binding the linker has
     * to load.
     */
    @Override public void attach(Linker linker) {
      interceptor = (Binding<KSInterceptor>) linker.requestBinding("com.solrilia.kitchenstories.service.network.interceptor.KSInterceptor", AppModule.class, getClass().getClassLoader());
      cacheDir = (Binding<File>) linker.requestBinding("@com.solrilia.kitchenstories.module.CacheDir()/java.io.File", AppModule.class, getClass().getClassLoader());
      logLevel = (Binding<HttpLoggingInterceptor.Level>) linker.requestBinding("okhttp3.logging.HttpLoggingInterceptor$Level", AppModule.class, getClass().getClassLoader());
    }

    /**
     * Reports the bindings fetched in attach as provision dependencies. The members-injection set
     * stays untouched, because the provider gets everything through its parameters.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(interceptor);
      getBindings.add(cacheDir);
      getBindings.add(logLevel);
    }

    @Override public OkHttpClient get() {
      // Java evaluates arguments left to right. The first call builds KSInterceptor, and with it
      // the preferences and Moshi converter if they are not cached yet. Next comes the cache
      // directory, which is requested again because that binding is unscoped, then the log level,
      // and only then does provideHttpClient run.
      return module.provideHttpClient(interceptor.get(), cacheDir.get(), logLevel.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideCacheDir()}.
   */
  public static final class ProvideCacheDirProvidesAdapter extends ProvidesBinding<File> {
    private final AppModule module;

    public ProvideCacheDirProvidesAdapter(AppModule module) {
      // Unscoped like the log level: each get() calls provideCacheDir again, which reads the
      // directory from the application at that moment.
      super("@com.solrilia.kitchenstories.module.CacheDir()/java.io.File", false, "com.solrilia.kitchenstories.module.AppModule", "provideCacheDir");
      this.module = module;
      setLibrary(true);
    }

    @Override public File get() {
      // Depends on the module's mApplication being set; see AppModule's constructors.
      return module.provideCacheDir();
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideInterceptor}.
   */
  public static final class ProvideInterceptorProvidesAdapter extends ProvidesBinding<KSInterceptor> {
    private final AppModule module;
    private Binding<KitchenPreferences> preferences;
    private Binding<MoshiConverterFactory> moshiConverterFactory;

    public ProvideInterceptorProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.network.interceptor.KSInterceptor", true, "com.solrilia.kitchenstories.module.AppModule", "provideInterceptor");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the util preferences key, which is also the preference adapter's own provide key.
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
      moshiConverterFactory = (Binding<MoshiConverterFactory>) linker.requestBinding("retrofit2.converter.moshi.MoshiConverterFactory", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(moshiConverterFactory);
    }

    @Override public KSInterceptor get() {
      // The converter here comes from the same singleton binding that provideUltron receives, so
      // the interceptor and the Retrofit API share one configured Moshi within a graph.
      return module.provideInterceptor(preferences.get(), moshiConverterFactory.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideMoshiConverterFactory()}.
   */
  public static final class ProvideMoshiConverterFactoryProvidesAdapter extends ProvidesBinding<MoshiConverterFactory> {
    private final AppModule module;

    public ProvideMoshiConverterFactoryProvidesAdapter(AppModule module) {
      // Singleton with no dependencies. The whole converter, adapters included, is assembled
      // inside provideMoshiConverterFactory once per graph.
      super("retrofit2.converter.moshi.MoshiConverterFactory", true, "com.solrilia.kitchenstories.module.AppModule", "provideMoshiConverterFactory");
      this.module = module;
      setLibrary(true);
    }

    @Override public MoshiConverterFactory get() {
      // The first call runs provideMoshiConverterFactory; later requests get the cached factory.
      return module.provideMoshiConverterFactory();
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideUltron}.
   */
  public static final class ProvideUltronProvidesAdapter extends ProvidesBinding<Ultron> {
    private final AppModule module;
    private Binding<OkHttpClient> httpClient;
    private Binding<MoshiConverterFactory> moshiConverterFactory;

    public ProvideUltronProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.network.Ultron", true, "com.solrilia.kitchenstories.module.AppModule", "provideUltron");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requesting OkHttpClient makes the Ultron API depend, through the client, on KSInterceptor,
      // the cache directory and the log level.
      httpClient = (Binding<OkHttpClient>) linker.requestBinding("okhttp3.OkHttpClient", AppModule.class, getClass().getClassLoader());
      moshiConverterFactory = (Binding<MoshiConverterFactory>) linker.requestBinding("retrofit2.converter.moshi.MoshiConverterFactory", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(httpClient);
      getBindings.add(moshiConverterFactory);
    }

    @Override public Ultron get() {
      // httpClient.get() runs first and may build the whole network chain. Because that chain
      // builds KSInterceptor, which needs the converter, the converter requested next is already
      // cached.
      return module.provideUltron(httpClient.get(), moshiConverterFactory.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideInstallationDataService}.
   */
  public static final class ProvideInstallationDataServiceProvidesAdapter extends ProvidesBinding<InstallationDataService> {
    private final AppModule module;
    private Binding<UltronService> ultronService;
    private Binding<TrackingService> trackingService;
    private Binding<KitchenPreferences> kitchenPreferences;
    private Binding<BackgroundHandler> backgroundHandler;

    public ProvideInstallationDataServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.InstallationDataService", true, "com.solrilia.kitchenstories.module.AppModule", "provideInstallationDataService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests four bindings. UltronService pulls in the Ultron API and FilterService, which in
     * turn pulls in SearchService, so building this one service can create most of the network
     * layer.
     */
    @Override public void attach(Linker linker) {
      ultronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", AppModule.class, getClass().getClassLoader());
      trackingService = (Binding<TrackingService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.TrackingService", AppModule.class, getClass().getClassLoader());
      kitchenPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
      backgroundHandler = (Binding<BackgroundHandler>) linker.requestBinding("com.solrilia.kitchenstories.service.base.BackgroundHandler", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(ultronService);
      getBindings.add(trackingService);
      getBindings.add(kitchenPreferences);
      getBindings.add(backgroundHandler);
    }

    @Override public InstallationDataService get() {
      // Example with nothing cached: ultronService.get() builds the bus, OkHttpClient with its
      // interceptor and preferences, the Ultron API, SearchService, FilterService and finally
      // UltronService. trackingService.get() then reuses the cached bus and preferences, and the
      // BackgroundHandler is created last.
      return module.provideInstallationDataService(ultronService.get(), trackingService.get(), kitchenPreferences.get(), backgroundHandler.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideVideoPlayerService}.
   */
  public static final class ProvideVideoPlayerServiceProvidesAdapter extends ProvidesBinding<VideoPlayerService> {
    private final AppModule module;
    private Binding<Context> context;
    private Binding<UltronService> ultronService;
    private Binding<KitchenPreferences> preferences;

    public ProvideVideoPlayerServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.VideoPlayerService", true, "com.solrilia.kitchenstories.module.AppModule", "provideVideoPlayerService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Context comes through the qualified, unscoped binding, so it is whatever
      // provideBaseAppContext returns when get() runs.
      context = (Binding<Context>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForApplicationWideUsage()/android.content.Context", AppModule.class, getClass().getClassLoader());
      ultronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", AppModule.class, getClass().getClassLoader());
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(ultronService);
      getBindings.add(preferences);
    }

    @Override public VideoPlayerService get() {
      // Needs UltronService, so the first video player lookup can also trigger building the
      // network layer.
      return module.provideVideoPlayerService(context.get(), ultronService.get(), preferences.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideFilterService}.
   */
  public static final class ProvideFilterServiceProvidesAdapter extends ProvidesBinding<FilterService> {
    private final AppModule module;
    private Binding<Context> context;
    private Binding<EventBus> eventBus;
    private Binding<SearchService> searchService;
    private Binding<KitchenPreferences> preferences;

    public ProvideFilterServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.FilterService", true, "com.solrilia.kitchenstories.module.AppModule", "provideFilterService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * FilterService requests no UltronService. Building UltronService, which does request
     * FilterService, therefore never loops back to this binding.
     */
    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForApplicationWideUsage()/android.content.Context", AppModule.class, getClass().getClassLoader());
      eventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
      searchService = (Binding<SearchService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.SearchService", AppModule.class, getClass().getClassLoader());
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(eventBus);
      getBindings.add(searchService);
      getBindings.add(preferences);
    }

    @Override public FilterService get() {
      // Arguments are fetched in parameter order: context, bus, SearchService (which itself needs
      // the bus and preferences), then the preferences that are cached by then.
      return module.provideFilterService(context.get(), eventBus.get(), searchService.get(), preferences.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideUltronService}.
   */
  public static final class ProvideUltronServiceProvidesAdapter extends ProvidesBinding<UltronService> {
    private final AppModule module;
    private Binding<EventBus> eventBus;
    private Binding<Ultron> ultron;
    private Binding<FilterService> filterService;

    public ProvideUltronServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.UltronService", true, "com.solrilia.kitchenstories.module.AppModule", "provideUltronService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      eventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
      ultron = (Binding<Ultron>) linker.requestBinding("com.solrilia.kitchenstories.service.network.Ultron", AppModule.class, getClass().getClassLoader());
      // Requesting FilterService ties this service's creation to it: the first UltronService get()
      // also builds FilterService and SearchService if they are not cached.
      filterService = (Binding<FilterService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.FilterService", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventBus);
      getBindings.add(ultron);
      getBindings.add(filterService);
    }

    @Override public UltronService get() {
      // The argument order in get() must match provideUltronService's parameters; the order in
      // attach and getDependencies does not matter.
      return module.provideUltronService(eventBus.get(), ultron.get(), filterService.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideBackgroundHandler()}.
   */
  public static final class ProvideBackgroundHandlerProvidesAdapter extends ProvidesBinding<BackgroundHandler> {
    private final AppModule module;

    public ProvideBackgroundHandlerProvidesAdapter(AppModule module) {
      // Singleton, so UtilityService, InstallationDataService and ContentUpdateService all receive
      // one shared handler.
      super("com.solrilia.kitchenstories.service.base.BackgroundHandler", true, "com.solrilia.kitchenstories.module.AppModule", "provideBackgroundHandler");
      this.module = module;
      setLibrary(true);
    }

    @Override public BackgroundHandler get() {
      // The first call creates a BackgroundHandlerImpl; later calls get the cached one.
      return module.provideBackgroundHandler();
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideGoogleLoginService()}.
   */
  public static final class ProvideGoogleLoginServiceProvidesAdapter extends ProvidesBinding<GoogleLoginService> {
    private final AppModule module;

    public ProvideGoogleLoginServiceProvidesAdapter(AppModule module) {
      // Has no dependencies. The one instance built here is also the one handed to UserService.
      super("com.solrilia.kitchenstories.service.api.GoogleLoginService", true, "com.solrilia.kitchenstories.module.AppModule", "provideGoogleLoginService");
      this.module = module;
      setLibrary(true);
    }

    @Override public GoogleLoginService get() {
      // Returns a plain GoogleLoginServiceImpl, cached after the first call.
      return module.provideGoogleLoginService();
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideSearchService}.
   */
  public static final class ProvideSearchServiceProvidesAdapter extends ProvidesBinding<SearchService> {
    private final AppModule module;
    private Binding<EventBus> eventBus;
    private Binding<KitchenPreferences> preferences;

    public ProvideSearchServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.SearchService", true, "com.solrilia.kitchenstories.module.AppModule", "provideSearchService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Needs only the bus and preferences; FilterService is built on top of this service.
     */
    @Override public void attach(Linker linker) {
      eventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventBus);
      getBindings.add(preferences);
    }

    @Override public SearchService get() {
      // Both arguments are usually cached by the time search is first requested, because
      // preferences already pulls in the bus.
      return module.provideSearchService(eventBus.get(), preferences.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideUtilityService}.
   */
  public static final class ProvideUtilityServiceProvidesAdapter extends ProvidesBinding<UtilityService> {
    private final AppModule module;
    private Binding<Context> context;
    private Binding<BackgroundHandler> backgroundHandler;
    private Binding<EventBus> eventbus;
    private Binding<KitchenPreferences> preferences;

    public ProvideUtilityServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.UtilityService", true, "com.solrilia.kitchenstories.module.AppModule", "provideUtilityService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests the context through the qualified key and the shared BackgroundHandler, together
     * with the bus and preferences.
     */
    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForApplicationWideUsage()/android.content.Context", AppModule.class, getClass().getClassLoader());
      backgroundHandler = (Binding<BackgroundHandler>) linker.requestBinding("com.solrilia.kitchenstories.service.base.BackgroundHandler", AppModule.class, getClass().getClassLoader());
      eventbus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(backgroundHandler);
      getBindings.add(eventbus);
      getBindings.add(preferences);
    }

    @Override public UtilityService get() {
      // The argument order in get() must match provideUtilityService's parameters, because they
      // are passed by position.
      return module.provideUtilityService(context.get(), backgroundHandler.get(), eventbus.get(), preferences.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideShoppingListService}.
   */
  public static final class ProvideShoppingListServiceProvidesAdapter extends ProvidesBinding<ShoppingListService> {
    private final AppModule module;
    private Binding<EventBus> eventBus;
    private Binding<SQLiteService> sqLiteService;
    private Binding<RealmService> realmService;

    public ProvideShoppingListServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.ShoppingListService", true, "com.solrilia.kitchenstories.module.AppModule", "provideShoppingListService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Needs both storage services: SQLiteService, and RealmService, which in turn brings in
     * RecipeCache and the preferences.
     */
    @Override public void attach(Linker linker) {
      eventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
      sqLiteService = (Binding<SQLiteService>) linker.requestBinding("com.solrilia.kitchenstories.service.persistence.SQLiteService", AppModule.class, getClass().getClassLoader());
      realmService = (Binding<RealmService>) linker.requestBinding("com.solrilia.kitchenstories.service.persistence.RealmService", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventBus);
      getBindings.add(sqLiteService);
      getBindings.add(realmService);
    }

    @Override public ShoppingListService get() {
      // The first shopping list lookup may build RecipeCache and RealmService before the list
      // service itself.
      return module.provideShoppingListService(eventBus.get(), sqLiteService.get(), realmService.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideCommentService}.
   */
  public static final class ProvideCommentServiceProvidesAdapter extends ProvidesBinding<CommentService> {
    private final AppModule module;
    /**
     * Depends on the raw Ultron API rather than UltronService, so it does not pull in
     * FilterService or SearchService.
     */
    private Binding<Ultron> ultron;

    public ProvideCommentServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.CommentService", true, "com.solrilia.kitchenstories.module.AppModule", "provideCommentService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      ultron = (Binding<Ultron>) linker.requestBinding("com.solrilia.kitchenstories.service.network.Ultron", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(ultron);
    }

    @Override public CommentService get() {
      // The first call may build the full HTTP stack through the Ultron binding.
      return module.provideCommentService(ultron.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideUserContentService}.
   */
  public static final class ProvideUserContentServiceProvidesAdapter extends ProvidesBinding<UserContentService> {
    private final AppModule module;
    private Binding<EventBus> eventBus;
    private Binding<UltronService> ultronService;
    private Binding<SQLiteService> sqLiteService;

    public ProvideUserContentServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.UserContentService", true, "com.solrilia.kitchenstories.module.AppModule", "provideUserContentService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Needs UltronService and SQLiteService. UserService in turn requests this service.
     */
    @Override public void attach(Linker linker) {
      eventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
      ultronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", AppModule.class, getClass().getClassLoader());
      sqLiteService = (Binding<SQLiteService>) linker.requestBinding("com.solrilia.kitchenstories.service.persistence.SQLiteService", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventBus);
      getBindings.add(ultronService);
      getBindings.add(sqLiteService);
    }

    @Override public UserContentService get() {
      // The arguments resolve in order: bus, UltronService with its network chain, then
      // SQLiteService.
      return module.provideUserContentService(eventBus.get(), ultronService.get(), sqLiteService.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideSQLiteService}.
   */
  public static final class ProvideSQLiteServiceProvidesAdapter extends ProvidesBinding<SQLiteService> {
    private final AppModule module;
    private Binding<KitchenPreferences> kitchenPreferences;

    public ProvideSQLiteServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.persistence.SQLiteService", true, "com.solrilia.kitchenstories.module.AppModule", "provideSQLiteService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Building SQLiteService first builds the preferences, and through them the org.greenrobot
     * bus.
     */
    @Override public void attach(Linker linker) {
      kitchenPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(kitchenPreferences);
    }

    @Override public SQLiteService get() {
      // Once the preferences are cached, this call only runs provideSQLiteService.
      return module.provideSQLiteService(kitchenPreferences.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideUserService}.
   */
  public static final class ProvideUserServiceProvidesAdapter extends ProvidesBinding<UserService> {
    private final AppModule module;
    private Binding<KitchenPreferences> preferences;
    private Binding<EventBus> eventBus;
    /**
     * Seven dependencies, each a singleton. The first get() builds any of InstallationDataService,
     * UserContentService and UltronService not yet cached.
     */
    private Binding<UltronService> ultronService;
    private Binding<GoogleLoginService> googleLoginService;
    private Binding<UserContentService> userContentService;
    private Binding<InstallationDataService> installationDataService;
    private Binding<Ultron> ultronApi;
    private Binding<ParseService> parseService;

    public ProvideUserServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.UserService", true, "com.solrilia.kitchenstories.module.AppModule", "provideUserService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Requests both UltronService and the raw Ultron API, plus ParseService from the de.greenrobot
     * recipe stack, so this binding links the newer and the oldest service sets.
     */
    @Override public void attach(Linker linker) {
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
      eventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
      ultronService = (Binding<UltronService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UltronService", AppModule.class, getClass().getClassLoader());
      googleLoginService = (Binding<GoogleLoginService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.GoogleLoginService", AppModule.class, getClass().getClassLoader());
      userContentService = (Binding<UserContentService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserContentService", AppModule.class, getClass().getClassLoader());
      installationDataService = (Binding<InstallationDataService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.InstallationDataService", AppModule.class, getClass().getClassLoader());
      ultronApi = (Binding<Ultron>) linker.requestBinding("com.solrilia.kitchenstories.service.network.Ultron", AppModule.class, getClass().getClassLoader());
      parseService = (Binding<ParseService>) linker.requestBinding("com.solrilia.kitchenstories.service.network.ParseService", AppModule.class, getClass().getClassLoader());
    }

    /**
     * Reports every binding requested in attach, which lets dependency analysis see both bus types
     * behind UserService.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(eventBus);
      getBindings.add(ultronService);
      getBindings.add(googleLoginService);
      getBindings.add(userContentService);
      getBindings.add(installationDataService);
      getBindings.add(ultronApi);
      getBindings.add(parseService);
    }

    @Override public UserService get() {
      // Evaluated left to right: preferences with the org.greenrobot bus, UltronService with the
      // whole network chain, GoogleLoginService, UserContentService with SQLiteService,
      // InstallationDataService with TrackingService and BackgroundHandler, then the Ultron API
      // (already cached), and finally ParseService with the de.greenrobot bus and RecipeCache.
      return module.provideUserService(preferences.get(), eventBus.get(), ultronService.get(), googleLoginService.get(), userContentService.get(), installationDataService.get(), ultronApi.get(), parseService.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideTrackingService}.
   */
  public static final class ProvideTrackingServiceProvidesAdapter extends ProvidesBinding<TrackingService> {
    private final AppModule module;
    private Binding<EventBus> eventBus;
    private Binding<KitchenPreferences> kitchenPreferences;

    public ProvideTrackingServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.TrackingService", true, "com.solrilia.kitchenstories.module.AppModule", "provideTrackingService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Needs only the org.greenrobot bus and the util-keyed preferences.
     */
    @Override public void attach(Linker linker) {
      eventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
      kitchenPreferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventBus);
      getBindings.add(kitchenPreferences);
    }

    @Override public TrackingService get() {
      // Cached after the first call. InstallationDataService receives this same instance.
      return module.provideTrackingService(eventBus.get(), kitchenPreferences.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#providePreferences}.
   */
  public static final class ProvidePreferencesProvidesAdapter extends ProvidesBinding<KitchenPreferences> {
    private final AppModule module;
    private Binding<EventBus> eventBus;

    public ProvidePreferencesProvidesAdapter(AppModule module) {
      // The binding's own key is the util string, even though its type is
      // datasource.preferences.KitchenPreferences. getBindings also files this same object under
      // the datasource key.
      super("com.solrilia.kitchenstories.util.KitchenPreferences", true, "com.solrilia.kitchenstories.module.AppModule", "providePreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the org.greenrobot bus, so the first preferences lookup also fetches the default
      // bus.
      eventBus = (Binding<EventBus>) linker.requestBinding("org.greenrobot.eventbus.EventBus", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(eventBus);
    }

    @Override public KitchenPreferences get() {
      // eventBus.get() runs before providePreferences is called.
      return module.providePreferences(eventBus.get());
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideMainThreadEventBus()}.
   */
  public static final class ProvideMainThreadEventBusProvidesAdapter extends ProvidesBinding<EventBus> {
    private final AppModule module;

    public ProvideMainThreadEventBusProvidesAdapter(AppModule module) {
      // Singleton over EventBus.getDefault(): the graph stores the process-wide default bus.
      // Subscribers that register through getDefault() directly and those given this binding
      // therefore see the same events.
      super("org.greenrobot.eventbus.EventBus", true, "com.solrilia.kitchenstories.module.AppModule", "provideMainThreadEventBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public EventBus get() {
      // Every call returns the same static default instance.
      return module.provideMainThreadEventBus();
    }
  }

  /**
   * A binding-module adapter for {@link AppModule#provideBaseAppContext()}.
   */
  public static final class ProvideBaseAppContextProvidesAdapter extends ProvidesBinding<Context> {
    private final AppModule module;

    public ProvideBaseAppContextProvidesAdapter(AppModule module) {
      // Unscoped, so each get() calls provideBaseAppContext, which returns the module's
      // mApplication field.
      super("@com.solrilia.kitchenstories.module.ForApplicationWideUsage()/android.content.Context", false, "com.solrilia.kitchenstories.module.AppModule", "provideBaseAppContext");
      this.module = module;
      setLibrary(true);
    }

    @Override public Context get() {
      // Yields null when the module was made with the no-arg constructor.
      return module.provideBaseAppContext();
    }
  }

  /**
   * Binding for the de.greenrobot.event bus. It stays apart from the org.greenrobot binding only
   * because the two keys differ.
   */
  public static final class ProvideRecipeEventBusProvidesAdapter extends ProvidesBinding<de.greenrobot.event.EventBus> {
    private final AppModule module;

    public ProvideRecipeEventBusProvidesAdapter(AppModule module) {
      // Singleton, so every consumer of this key in one graph gets the same bus.
      super("de.greenrobot.event.EventBus", true, "com.solrilia.kitchenstories.module.AppModule", "provideRecipeEventBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public de.greenrobot.event.EventBus get() {
      // Returns that library's own default instance, a different object from org.greenrobot's
      // default bus, so events posted on one do not reach subscribers of the other.
      return module.provideRecipeEventBus();
    }
  }

  /**
   * ParseService, RealmService, RecipeService and ContentUpdateService all request this one key,
   * and with the singleton flag they share one RecipeCache per graph.
   */
  public static final class ProvideRecipeCacheProvidesAdapter extends ProvidesBinding<RecipeCache> {
    private final AppModule module;

    public ProvideRecipeCacheProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.RecipeCache", true, "com.solrilia.kitchenstories.module.AppModule", "provideRecipeCache");
      this.module = module;
      setLibrary(true);
    }

    @Override public RecipeCache get() {
      // Has no dependencies; the first call creates the cache.
      return module.provideRecipeCache();
    }
  }

  /**
   * Combines both service sets: the application context, util-keyed preferences and
   * BackgroundHandler from the newer one, and the de.greenrobot bus and RecipeCache from the
   * oldest one.
   */
  public static final class ProvideContentUpdateServiceProvidesAdapter extends ProvidesBinding<com.solrilia.kitchenstories.service.api.ContentUpdateService> {
    private final AppModule module;
    private Binding<Context> context;
    private Binding<KitchenPreferences> preferences;
    private Binding<BackgroundHandler> backgroundHandler;
    private Binding<de.greenrobot.event.EventBus> bus;
    private Binding<RecipeCache> cache;

    public ProvideContentUpdateServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.ContentUpdateService", true, "com.solrilia.kitchenstories.module.AppModule", "provideContentUpdateService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Each request uses the same key string as its registration in getBindings.
     */
    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForApplicationWideUsage()/android.content.Context", AppModule.class, getClass().getClassLoader());
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
      backgroundHandler = (Binding<BackgroundHandler>) linker.requestBinding("com.solrilia.kitchenstories.service.base.BackgroundHandler", AppModule.class, getClass().getClassLoader());
      bus = (Binding<de.greenrobot.event.EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", AppModule.class, getClass().getClassLoader());
      cache = (Binding<RecipeCache>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeCache", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(preferences);
      getBindings.add(backgroundHandler);
      getBindings.add(bus);
      getBindings.add(cache);
    }

    @Override public com.solrilia.kitchenstories.service.api.ContentUpdateService get() {
      // Arguments are passed by position in the order provideContentUpdateService declares them.
      return module.provideContentUpdateService(context.get(), preferences.get(), backgroundHandler.get(), bus.get(), cache.get());
    }
  }

  /**
   * Built over ParseService and RealmService, which share the RecipeCache that this binding also
   * receives directly.
   */
  public static final class ProvideRecipeServiceProvidesAdapter extends ProvidesBinding<RecipeService> {
    private final AppModule module;
    private Binding<KitchenPreferences> preferences;
    private Binding<de.greenrobot.event.EventBus> bus;
    private Binding<ParseService> parseService;
    private Binding<RealmService> realmService;
    private Binding<RecipeCache> cache;

    public ProvideRecipeServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.api.RecipeService", true, "com.solrilia.kitchenstories.module.AppModule", "provideRecipeService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * The cache is requested here as well as through ParseService and RealmService, and all three
     * resolve to the same singleton binding.
     */
    @Override public void attach(Linker linker) {
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
      bus = (Binding<de.greenrobot.event.EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", AppModule.class, getClass().getClassLoader());
      parseService = (Binding<ParseService>) linker.requestBinding("com.solrilia.kitchenstories.service.network.ParseService", AppModule.class, getClass().getClassLoader());
      realmService = (Binding<RealmService>) linker.requestBinding("com.solrilia.kitchenstories.service.persistence.RealmService", AppModule.class, getClass().getClassLoader());
      cache = (Binding<RecipeCache>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeCache", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(bus);
      getBindings.add(parseService);
      getBindings.add(realmService);
      getBindings.add(cache);
    }

    @Override public RecipeService get() {
      // Evaluated left to right: preferences, the de.greenrobot bus, ParseService, RealmService,
      // then the cache, which is cached by then.
      return module.provideRecipeService(preferences.get(), bus.get(), parseService.get(), realmService.get(), cache.get());
    }
  }

  /**
   * Depends only on the de.greenrobot bus.
   */
  public static final class ProvideProfileManagerProvidesAdapter extends ProvidesBinding<ProfileManager> {
    private final AppModule module;
    private Binding<de.greenrobot.event.EventBus> bus;

    public ProvideProfileManagerProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.social.ProfileManager", true, "com.solrilia.kitchenstories.module.AppModule", "provideProfileManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      bus = (Binding<de.greenrobot.event.EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
    }

    @Override public ProfileManager get() {
      // The first call may create the de.greenrobot default bus through the bus binding.
      return module.provideProfileManager(bus.get());
    }
  }

  /**
   * Needs UserService, so the first FavoriteManager lookup also builds the entire UserService
   * chain, as well as ProfileManager.
   */
  public static final class ProvideFavoriteManagerProvidesAdapter extends ProvidesBinding<FavoriteManager> {
    private final AppModule module;
    private Binding<Context> context;
    private Binding<UserService> userService;
    private Binding<ProfileManager> profileManager;
    private Binding<de.greenrobot.event.EventBus> bus;

    public ProvideFavoriteManagerProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.social.FavoriteManager", true, "com.solrilia.kitchenstories.module.AppModule", "provideFavoriteManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      context = (Binding<Context>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForApplicationWideUsage()/android.content.Context", AppModule.class, getClass().getClassLoader());
      // UserService sits in the newer service set, while ProfileManager and the bus belong to the
      // oldest one.
      userService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", AppModule.class, getClass().getClassLoader());
      profileManager = (Binding<ProfileManager>) linker.requestBinding("com.solrilia.kitchenstories.service.social.ProfileManager", AppModule.class, getClass().getClassLoader());
      bus = (Binding<de.greenrobot.event.EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(userService);
      getBindings.add(profileManager);
      getBindings.add(bus);
    }

    @Override public FavoriteManager get() {
      // provideFavoriteManager calls init() on the new manager before returning, so the graph
      // caches an already initialised instance.
      return module.provideFavoriteManager(context.get(), userService.get(), profileManager.get(), bus.get());
    }
  }

  /**
   * Depends only on preferences and the de.greenrobot bus.
   */
  public static final class ProvideRecommendationManagerProvidesAdapter extends ProvidesBinding<RecommendationManager> {
    private final AppModule module;
    private Binding<KitchenPreferences> preferences;
    private Binding<de.greenrobot.event.EventBus> bus;

    public ProvideRecommendationManagerProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.social.RecommendationManager", true, "com.solrilia.kitchenstories.module.AppModule", "provideRecommendationManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requests the datasource preferences key, the second key that getBindings files the
      // preference adapter under. Every other provider in this module requests the util key.
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences", AppModule.class, getClass().getClassLoader());
      bus = (Binding<de.greenrobot.event.EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      getBindings.add(bus);
    }

    @Override public RecommendationManager get() {
      // Both keys lead to providePreferences.
      return module.provideRecommendationManager(preferences.get(), bus.get());
    }
  }

  /** The three image option bindings, told apart by their provides method. */
  public static final class ImageOptionsProvidesAdapter extends ProvidesBinding<com.nostra13.universalimageloader.core.DisplayImageOptions> {
    private final AppModule module;
    /**
     * Chooses the provider in get(). The same string is given to the superclass as the provider
     * method's name.
     */
    private final String method;

    /**
     * key becomes the binding's provide key, so it must be the same string that getBindings
     * registers the instance under.
     */
    public ImageOptionsProvidesAdapter(AppModule module, String key, String method) {
      super(key, true, "com.solrilia.kitchenstories.module.AppModule", method);
      this.module = module;
      this.method = method;
      setLibrary(true);
    }

    @Override public com.nostra13.universalimageloader.core.DisplayImageOptions get() {
      // A switch on a String compares with equals(), so the name must match exactly.
      switch (method) {
        case "provideThumbnailsOptions":
          return module.provideThumbnailsOptions();
        case "provideDelayedThumbnailsOptions":
          return module.provideDelayedThumbnailsOptions();
        // Any other name, including provideFadingImageOptions, falls through to the fading
        // options.
        default:
          return module.provideFadingImageOptions();
      }
    }
  }

  /**
   * Receives the de.greenrobot bus and the shared RecipeCache.
   */
  public static final class ProvideParseServiceProvidesAdapter extends ProvidesBinding<ParseService> {
    private final AppModule module;
    private Binding<de.greenrobot.event.EventBus> bus;
    private Binding<RecipeCache> cache;

    public ProvideParseServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.network.ParseService", true, "com.solrilia.kitchenstories.module.AppModule", "provideParseService");
      this.module = module;
      setLibrary(true);
    }

    /**
     * Both requests resolve to singleton bindings, so ParseService shares its cache with
     * RealmService and RecipeService.
     */
    @Override public void attach(Linker linker) {
      bus = (Binding<de.greenrobot.event.EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", AppModule.class, getClass().getClassLoader());
      cache = (Binding<RecipeCache>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeCache", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(bus);
      getBindings.add(cache);
    }

    @Override public ParseService get() {
      // The first call may create RecipeCache and the de.greenrobot bus.
      return module.provideParseService(bus.get(), cache.get());
    }
  }

  /**
   * Needs the shared RecipeCache and the preferences.
   */
  public static final class ProvideRealmServiceProvidesAdapter extends ProvidesBinding<RealmService> {
    private final AppModule module;
    private Binding<RecipeCache> cache;
    private Binding<KitchenPreferences> preferences;

    public ProvideRealmServiceProvidesAdapter(AppModule module) {
      super("com.solrilia.kitchenstories.service.persistence.RealmService", true, "com.solrilia.kitchenstories.module.AppModule", "provideRealmService");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      cache = (Binding<RecipeCache>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeCache", AppModule.class, getClass().getClassLoader());
      // Uses the util preferences key, so RealmService and the newer services resolve preferences
      // through the same key.
      preferences = (Binding<KitchenPreferences>) linker.requestBinding("com.solrilia.kitchenstories.util.KitchenPreferences", AppModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cache);
      getBindings.add(preferences);
    }

    @Override public RealmService get() {
      // The first call may build RecipeCache, then the preferences with the org.greenrobot bus.
      return module.provideRealmService(cache.get(), preferences.get());
    }
  }
}
