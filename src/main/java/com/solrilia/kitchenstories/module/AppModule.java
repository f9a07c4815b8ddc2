/*
 * Declares the Dagger 1 provider methods behind the app's service graph, each building one object,
 * mostly from others it takes as parameters. All are @Singleton except the context, the cache
 * directory and the HTTP log level, which are produced again on every request. Two EventBus types
 * coexist: the org.greenrobot default bus feeds the newer services, and the de.greenrobot.event
 * bus serves the Parse/Realm recipe services and the social managers. Log level, cache directory
 * and KSInterceptor flow into provideHttpClient, which with the Moshi converter feeds the
 * Retrofit-built Ultron API used by UltronService, CommentService and UserService. Providers that
 * read mApplication need the module built with the application.
 */
package com.solrilia.kitchenstories.module;

import android.content.Context;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.modules.KSEventBusIndex;
import com.solrilia.kitchenstories.service.AppUpdateBroadcastReceiver;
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
import com.solrilia.kitchenstories.service.base.BackgroundHandlerImpl;
import com.solrilia.kitchenstories.service.impl.CommentServiceImpl;
import com.solrilia.kitchenstories.service.impl.FilterServiceImpl;
import com.solrilia.kitchenstories.service.impl.GoogleLoginServiceImpl;
import com.solrilia.kitchenstories.service.impl.InstallationDataServiceImpl;
import com.solrilia.kitchenstories.service.impl.RecipeCacheImpl;
import com.solrilia.kitchenstories.service.impl.RecipeServiceImpl;
import com.solrilia.kitchenstories.service.impl.SearchServiceImpl;
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl;
import com.solrilia.kitchenstories.service.impl.TrackingServiceImpl;
import com.solrilia.kitchenstories.service.impl.UserContentServiceImpl;
import com.solrilia.kitchenstories.service.impl.UserServiceImpl;
import com.solrilia.kitchenstories.service.impl.UtilityServiceImpl;
import com.solrilia.kitchenstories.service.impl.VideoPlayerServiceImpl;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.service.impl.UltronServiceImpl;
import com.solrilia.kitchenstories.service.network.adapter.ContentTypeAdapter;
import com.solrilia.kitchenstories.service.network.adapter.DifficultyAdapter;
import com.solrilia.kitchenstories.service.network.adapter.FeedModuleTypeAdapter;
import com.solrilia.kitchenstories.service.network.adapter.IngredientTagAdapter;
import com.solrilia.kitchenstories.service.network.adapter.RecipeTypeAdapter;
import com.solrilia.kitchenstories.service.network.adapter.TileTypeAdapter;
import com.solrilia.kitchenstories.service.network.adapter.VideoServiceAdapter;
import com.solrilia.kitchenstories.service.network.adapter.VideoTagsAdapter;
import com.solrilia.kitchenstories.service.network.adapter.VideoTypeAdapter;
import com.solrilia.kitchenstories.service.network.interceptor.KSInterceptor;
import com.solrilia.kitchenstories.service.notifications.KSFirebaseInstanceIdService;
import com.solrilia.kitchenstories.service.network.ParseService;
import com.solrilia.kitchenstories.service.network.ParseServiceImpl;
import com.solrilia.kitchenstories.service.persistence.RealmService;
import com.solrilia.kitchenstories.service.persistence.RealmServiceImpl;
import com.solrilia.kitchenstories.service.persistence.SQLiteService;
import com.solrilia.kitchenstories.service.social.FavoriteManager;
import com.solrilia.kitchenstories.service.social.ProfileManager;
import com.solrilia.kitchenstories.service.social.RecommendationManager;
import com.solrilia.kitchenstories.feature.common.glide.KSGlideModule;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ultron.adapter.KSMoshiBuilder;
import com.squareup.moshi.Moshi;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.squareup.moshi.Rfc3339DateJsonAdapter;

import dagger.Provides;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * A module to provide base dependencies.
 */
@dagger.Module(injects = {UtilityServiceImpl.class, KSGlideModule.class, KSFirebaseInstanceIdService.class, AppUpdateBroadcastReceiver.class}, library = true)
public class AppModule {
    // The application handed to providers that need a Context, the cache directory or the app
    // itself. It is null when the module is built with the no-arg constructor.
    KitchenStoriesApp mApplication;

    // The default EventBus, with the generated KSEventBusIndex, is installed once per process by the
    // current graph's di.EventBusModule, which the app builds first; provideMainThreadEventBus hands it out.
    public AppModule(KitchenStoriesApp application) {
        mApplication = application;
    }

    // This is what the generated adapter's newModule() calls.
    public AppModule() {
        // Leaves mApplication null. provideBaseAppContext then yields null, provideCacheDir throws
        // NullPointerException, and the services given mApplication receive null.
        mApplication = null;
    }

    //****** CONTEXT ******

    @ForApplicationWideUsage
    @Provides
        //No singleton
    Context provideBaseAppContext() {
        // Returns the same object on every call, because it only returns the field, even though
        // the binding is unscoped.
        return mApplication;
    }

    //****** BUS ******

    @Provides
    @Singleton
    EventBus provideMainThreadEventBus() {
        // The app's one default bus (see the constructor).
        return EventBus.getDefault();
    }

    //****** PREFERENCES ******

    @Provides
    @Singleton
    KitchenPreferences providePreferences(EventBus eventBus) {
        return new KitchenPreferences(mApplication);
    }

    //****** SERVICES ******

    @Provides
    @Singleton
    TrackingService provideTrackingService(EventBus bus, KitchenPreferences preferences) {
        return new TrackingServiceImpl(bus, preferences);
    }

    // Joins the newer services, the raw Ultron API and the oldest ParseService, and also passes
    // mApplication. The constructor takes googleLoginService before ultron, the reverse of this
    // method's parameter order.
    @Provides
    @Singleton
    UserService provideUserService(KitchenPreferences preferences, EventBus mBus, UltronService ultron, GoogleLoginService googleLoginService, UserContentService userContentService, InstallationDataService installationDataService, Ultron ultronApi, ParseService parseService) {
        return new UserServiceImpl(mApplication, preferences, mBus, googleLoginService, ultron, userContentService, installationDataService, ultronApi, parseService);
    }

    @Provides
    @Singleton
    SQLiteService provideSQLiteService(KitchenPreferences kitchenPreferences){
        return new SQLiteService(mApplication);
    }

    @Provides
    @Singleton
    UserContentService provideUserContentService(EventBus mBus, UltronService ultron, SQLiteService sqLiteService){
        return new UserContentServiceImpl(mBus,ultron,sqLiteService);
    }

    @Provides
    @Singleton
    CommentService provideCommentService(Ultron ultron) {
        // Talks to the raw Ultron API rather than UltronService, and receives the application
        // object too.
        return new CommentServiceImpl(mApplication, ultron);
    }

    @Provides
    @Singleton
    ShoppingListService provideShoppingListService(EventBus mBus, SQLiteService sqLiteService, RealmService realmService){
        return new ShoppingListServiceImpl(mBus, sqLiteService, realmService);
    }

    // Receives the shared BackgroundHandler singleton, which InstallationDataService and
    // ContentUpdateService also get.
    @Provides
    @Singleton
    UtilityService provideUtilityService(@ForApplicationWideUsage Context context, BackgroundHandler backgroundHandler, EventBus eventbus, KitchenPreferences preferences) {
        return new UtilityServiceImpl(context, backgroundHandler, preferences);
    }

    @Provides
    @Singleton
    SearchService provideSearchService(EventBus bus, KitchenPreferences preferences) {
        return new SearchServiceImpl(bus, preferences);
    }

    @Provides
    @Singleton
    GoogleLoginService provideGoogleLoginService() {
        return new GoogleLoginServiceImpl();
    }

    @Provides
    @Singleton
    BackgroundHandler provideBackgroundHandler() {
        return new BackgroundHandlerImpl();
    }

    // UltronService takes FilterService, and FilterService takes SearchService. The three form a
    // chain with no path back to UltronService.
    @Provides
    @Singleton
    UltronService provideUltronService(EventBus eventBus, Ultron ultron, FilterService filterService) {
        return new UltronServiceImpl(eventBus, ultron, filterService);
    }

    @Provides
    @Singleton
    FilterService provideFilterService(@ForApplicationWideUsage Context context, EventBus eventBus, SearchService searchService, KitchenPreferences preferences) {
        return new FilterServiceImpl(context, eventBus, searchService, preferences);
    }

    @Provides
    @Singleton
    VideoPlayerService provideVideoPlayerService(@ForApplicationWideUsage Context context, UltronService ultron, KitchenPreferences preferences) {
        return new VideoPlayerServiceImpl(context, ultron, preferences);
    }

    @Provides
    @Singleton
    InstallationDataService provideInstallationDataService(UltronService ultronService, TrackingService trackingService, KitchenPreferences kitchenPreferences, BackgroundHandler mBackgroundHandler) {
        return new InstallationDataServiceImpl(mApplication, ultronService, trackingService, kitchenPreferences, mBackgroundHandler);
    }

    @Provides
    @Singleton
    Ultron provideUltron(OkHttpClient httpClient, MoshiConverterFactory moshiConverterFactory) {
        // Retrofit requires the base URL to end with '/', otherwise baseUrl() throws
        // IllegalArgumentException. create() returns a proxy whose interface methods each build a
        // request against that URL. RxJava2CallAdapterFactory.create() yields synchronous Rx
        // types, so a call runs on whichever thread subscribes.
        return new Retrofit.Builder()
                .baseUrl(KitchenStoriesApp.getUltronBaseUrl())
                .addConverterFactory(moshiConverterFactory)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Ultron.class);
    }

    @Provides
    @Singleton
    MoshiConverterFactory provideMoshiConverterFactory() {
        // Moshi tries adapters in the order added and uses the first one that handles a type, so
        // an earlier adapter wins if two cover the same type. nullSafe() on the Date adapter maps
        // JSON null to a null Date instead of failing.
        // The Ultron it serves is ultron.Ultron: its models need the app's Ultron Moshi (KSMoshiBuilder),
        // the adapters below add the older model.ultron types.
        return MoshiConverterFactory.create(KSMoshiBuilder.INSTANCE.buildMoshi().newBuilder()
                .add(new TileTypeAdapter())
                .add(new DifficultyAdapter())
                .add(new IngredientTagAdapter())
                .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe())
                .add(new VideoServiceAdapter())
                .add(new ContentTypeAdapter())
                .add(new RecipeTypeAdapter())
                .add(new VideoTypeAdapter())
                .add(new VideoTagsAdapter())
                .add(new FeedModuleTypeAdapter())
                .build());
    }

    // Gets the same base URL as the Retrofit API and the same singleton converter factory.
    @Provides
    @Singleton
    KSInterceptor provideInterceptor(KitchenPreferences preferences, MoshiConverterFactory moshiConverterFactory) {
        return new KSInterceptor(preferences, KitchenStoriesApp.getUltronBaseUrl(), moshiConverterFactory);
    }

    //****** THE OLDEST SCREENS' RECIPES (Parse, Realm) ******

    @Provides
    @Singleton
    de.greenrobot.event.EventBus provideRecipeEventBus() {
        // The bus of the oldest screens and their services (EventBus 3 beta); its own default instance.
        return de.greenrobot.event.EventBus.getDefault();
    }

    // One cache per graph, shared by ParseService, RealmService, RecipeService and
    // ContentUpdateService.
    @Provides
    @Singleton
    RecipeCache provideRecipeCache() {
        return new RecipeCacheImpl();
    }

    @Provides
    @Singleton
    ParseService provideParseService(de.greenrobot.event.EventBus bus, RecipeCache cache) {
        return new ParseServiceImpl(bus, cache);
    }

    @Provides
    @Singleton
    RealmService provideRealmService(RecipeCache cache, KitchenPreferences preferences) {
        return new RealmServiceImpl(cache, preferences);
    }

    // Receives the cache directly and also through ParseService and RealmService, which hold the
    // same instance.
    @Provides
    @Singleton
    RecipeService provideRecipeService(KitchenPreferences preferences, de.greenrobot.event.EventBus bus, ParseService parseService, RealmService realmService, RecipeCache cache) {
        return new RecipeServiceImpl(preferences, bus, parseService, realmService, cache);
    }

    //****** THE OLDEST PROFILE (service.social) ******

    @Provides
    @Singleton
    ProfileManager provideProfileManager(de.greenrobot.event.EventBus bus) {
        return new ProfileManager(bus);
    }

    // Needs UserService, so the first request builds the whole newer service chain as well as
    // ProfileManager.
    @Provides
    @Singleton
    FavoriteManager provideFavoriteManager(@ForApplicationWideUsage Context context, UserService userService, ProfileManager profileManager, de.greenrobot.event.EventBus bus) {
        FavoriteManager favoriteManager = new FavoriteManager(context, userService, profileManager, bus);
        favoriteManager.init(); // the favourite states its lists read (and toggle) before the favourites list is opened
        return favoriteManager;
    }

    @Provides
    @Singleton
    RecommendationManager provideRecommendationManager(KitchenPreferences preferences, de.greenrobot.event.EventBus bus) {
        return new RecommendationManager(preferences, bus);
    }

    //****** IMAGE OPTIONS (Universal Image Loader) ******

    @Provides
    @Singleton
    @ForThumbnailsOptions
    DisplayImageOptions provideThumbnailsOptions() {
        // Caches decoded images in memory and their files on disk. The other two option sets start
        // from the same two flags.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Provides
    @Singleton
    @ForDelayedThumbnailsOptions
    DisplayImageOptions provideDelayedThumbnailsOptions() {
        // Rows scrolled past quickly start no load.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).delayBeforeLoading(100).build();
    }

    @Provides
    @Singleton
    @ForFadingImageOptions
    DisplayImageOptions provideFadingImageOptions() {
        // FadeInBitmapDisplayer(300) fades each loaded image in over 300 ms.
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Provides
    @Singleton
    com.solrilia.kitchenstories.service.api.ContentUpdateService provideContentUpdateService(@ForApplicationWideUsage Context context, KitchenPreferences preferences, BackgroundHandler backgroundHandler, de.greenrobot.event.EventBus bus, RecipeCache cache) {
        return new com.solrilia.kitchenstories.service.impl.ContentUpdateServiceImpl(context, preferences, backgroundHandler, bus, cache);
    }

    // Unscoped, so each request reads getCacheDir() again. The HTTP client, built only once, keeps
    // the result it received first.
    @CacheDir
    @Provides
    File provideCacheDir(){
        return mApplication.getCacheDir();
    }

    @Provides
    @Singleton
    OkHttpClient provideHttpClient(KSInterceptor interceptor, @CacheDir File cacheDir, HttpLoggingInterceptor.Level logLevel) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // When the interceptor is null it is left out, and requests pass only through the logger.
        if (interceptor != null) {
            // Added before the logging interceptor, which makes it the outer one. The logger sees
            // each request as KSInterceptor passes it on, and sees each response before
            // KSInterceptor gets it back.
            builder.addInterceptor(interceptor);
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(logLevel);
        builder.addInterceptor(loggingInterceptor);

        // Connect, read and write timeouts are all 45 s, in place of OkHttp's 10 s defaults.
        builder.connectTimeout(45, TimeUnit.SECONDS);
        builder.readTimeout(45, TimeUnit.SECONDS);
        builder.writeTimeout(45, TimeUnit.SECONDS);

        if (cacheDir != null) {
            // Responses are cached in a subfolder of the app's cache directory.
            File httpCache = new File(cacheDir, "HttpResponseCache");
            // Creates the folder, with any missing parents, when it does not exist yet.
            if(!httpCache.exists()){
                httpCache.mkdirs();
            }
            // 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB). OkHttp evicts the least recently used
            // entries once the cache grows past this size.
            int cacheSize = 20 * 1024 * 1024;
            builder.cache(new Cache(httpCache, cacheSize));
        }

        return builder.build();
    }

    // Unscoped. HEADERS logs request and response lines with their headers, but no bodies.
    @Provides
    HttpLoggingInterceptor.Level provideHttpLogLevel() {
        return HttpLoggingInterceptor.Level.HEADERS;
    }
}
