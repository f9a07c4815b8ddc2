/*
 * Supplies the app-wide Dagger bindings. Every @Provides method here is @Singleton, so the
 * component builds each service once and hands that same instance to every consumer, including
 * BaseActivityComponent. The services are wired through one EventBus, one BackgroundHandler and
 * one SQLiteService. Dagger works out the construction order from each method's parameters, so
 * UserService is built only after the Ultron, Google login, user content and installation data
 * services it needs.
 */
package com.solrilia.kitchenstories

import android.content.Context

import com.solrilia.kitchenstories.base.di.ApplicationContext
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences
import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProvider
import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProviderImpl
import com.solrilia.kitchenstories.module.BaseActivityComponent
import com.solrilia.kitchenstories.service.api.CommentService
import com.solrilia.kitchenstories.service.api.FilterService
import com.solrilia.kitchenstories.service.api.GoogleLoginService
import com.solrilia.kitchenstories.service.api.InstallationDataService
import com.solrilia.kitchenstories.service.api.SearchService
import com.solrilia.kitchenstories.service.api.ShoppingListService
import com.solrilia.kitchenstories.service.api.TrackingService
import com.solrilia.kitchenstories.service.api.UltronService
import com.solrilia.kitchenstories.service.api.UserContentService
import com.solrilia.kitchenstories.service.api.UserService
import com.solrilia.kitchenstories.service.api.UtilityService
import com.solrilia.kitchenstories.service.api.VideoPlayerService
import com.solrilia.kitchenstories.service.base.BackgroundHandler
import com.solrilia.kitchenstories.service.base.BackgroundHandlerImpl
import com.solrilia.kitchenstories.service.impl.CommentServiceImpl
import com.solrilia.kitchenstories.service.impl.FilterServiceImpl
import com.solrilia.kitchenstories.service.impl.GoogleLoginServiceImpl
import com.solrilia.kitchenstories.service.impl.InstallationDataServiceImpl
import com.solrilia.kitchenstories.service.impl.SearchServiceImpl
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl
import com.solrilia.kitchenstories.service.impl.TrackingServiceImpl
import com.solrilia.kitchenstories.service.impl.UltronServiceImpl
import com.solrilia.kitchenstories.service.impl.UserContentServiceImpl
import com.solrilia.kitchenstories.service.impl.UserServiceImpl
import com.solrilia.kitchenstories.service.impl.UtilityServiceImpl
import com.solrilia.kitchenstories.service.impl.VideoPlayerServiceImpl
import com.solrilia.kitchenstories.service.persistence.SQLiteService
import com.solrilia.kitchenstories.ultron.Ultron

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

/**
 * Declaring BaseActivityComponent as a subcomponent makes it a child of this graph, so
 * activity-level objects can inject these singletons; AppComponent.plus is how it is created.
 */
@Module(subcomponents = arrayOf(BaseActivityComponent::class))
class AppModule {

    // The default EventBus, with this generation's KSEventBusIndex, is installed by the current graph's
    // di.EventBusModule, which the app builds first (installDefaultEventBus succeeds once per process).

    /**
     * Returns the default bus (see above), so it carries the generated subscriber index and the
     * silenced no-subscriber settings.
     */
    @Provides
    @Singleton
    internal fun provideMainThreadEventBus(): EventBus = EventBus.getDefault()

    /**
     * Takes the qualified application context, so this singleton keeps a reference that lives as
     * long as the process, not a single screen.
     */
    @Provides
    @Singleton
    internal fun provideNotificationManagerProvider(@ApplicationContext context: Context): NotificationManagerProvider = NotificationManagerProviderImpl(context)

    /**
     * Tracking shares the one bus and preferences with the other services, and
     * InstallationDataService receives this same instance.
     */
    @Provides
    @Singleton
    internal fun provideTrackingService(eventBus: EventBus,
                                        kitchenPreferences: KitchenPreferences): TrackingService = TrackingServiceImpl(eventBus, kitchenPreferences)

    /**
     * UserService depends on four other singletons from this module plus Ultron. None of those
     * providers may take a UserService, because Dagger rejects the resulting dependency cycle at
     * compile time.
     */
    @Provides
    @Singleton
    internal fun provideUserService(@ApplicationContext context: Context,
                                    preferences: KitchenPreferences,
                                    eventBus: EventBus,
                                    ultronService: UltronService,
                                    googleLoginService: GoogleLoginService,
                                    userContentService: UserContentService,
                                    installationDataService: InstallationDataService,
                                    ultron: Ultron): UserService = UserServiceImpl(appContext = context,
            preferences = preferences,
            eventBus = eventBus,
            googleLoginService = googleLoginService,
            ultronService = ultronService,
            userContentService = userContentService,
            installationDataService = installationDataService,
            ultron = ultron)

    /**
     * One SQLiteService instance is shared by the user content service and the shopping list
     * service, so both work with the same database helper.
     */
    @Provides
    @Singleton
    internal fun provideSQLiteService(@ApplicationContext context: Context,
                                      kitchenPreferences: KitchenPreferences): SQLiteService = SQLiteService(context)

    /**
     * Combines the bus, the Ultron service and local SQLite storage; UserService is given this
     * same instance.
     */
    @Provides
    @Singleton
    internal fun provideUserContentService(eventBus: EventBus,
                                           ultronService: UltronService,
                                           sqLiteService: SQLiteService): UserContentService = UserContentServiceImpl(eventBus, ultronService, sqLiteService)

    /**
     * Unlike most services here, it takes no EventBus and no preferences, only the context and
     * Ultron.
     */
    @Provides
    @Singleton
    internal fun provideCommentService(@ApplicationContext context: Context,
                                       ultron: Ultron): CommentService = CommentServiceImpl(context, ultron)

    /**
     * Uses the same bus and SQLiteService as the user content service.
     */
    @Provides
    @Singleton
    internal fun provideShoppingListService(eventBus: EventBus,
                                            sqLiteService: SQLiteService): ShoppingListService = ShoppingListServiceImpl(eventBus, sqLiteService)

    /**
     * BackgroundHandler is a singleton, so utility and installation work share one handler
     * (UltronServiceImpl takes none; its calls run on Retrofit's own threads).
     */
    @Provides
    @Singleton
    internal fun provideUtilityService(@ApplicationContext context: Context,
                                       backgroundHandler: BackgroundHandler,
                                       preferences: KitchenPreferences): UtilityService = UtilityServiceImpl(context, backgroundHandler, preferences)

    /**
     * FilterService receives this instance, so filtering and searching go through one
     * SearchService.
     */
    @Provides
    @Singleton
    internal fun provideSearchService(eventBus: EventBus,
                                      preferences: KitchenPreferences): SearchService = SearchServiceImpl(eventBus, preferences)

    /**
     * Has no inputs; within this module only UserService consumes it.
     */
    @Provides
    @Singleton
    internal fun provideGoogleLoginService(): GoogleLoginService = GoogleLoginServiceImpl()

    @Provides
    @Singleton
    internal fun provideBackgroundHandler(): BackgroundHandler = BackgroundHandlerImpl()

    /**
     * Its single instance is shared by the user, user content, video player and installation data
     * services.
     */
    @Provides
    @Singleton
    internal fun provideUltronService(eventBus: EventBus,
                                      ultron: Ultron,
                                      backgroundHandler: BackgroundHandler): UltronService = UltronServiceImpl(eventBus, ultron, null as okhttp3.Cache?)

    /**
     * Because it takes SearchService, Dagger builds the search service first.
     */
    @Provides
    @Singleton
    internal fun provideFilterService(@ApplicationContext context: Context,
                                      eventBus: EventBus,
                                      searchService: SearchService,
                                      preferences: KitchenPreferences): FilterService = FilterServiceImpl(context, eventBus, searchService, preferences)

    /**
     * Combines the context, the shared Ultron service and preferences.
     */
    @Provides
    @Singleton
    internal fun provideVideoPlayerService(@ApplicationContext context: Context,
                                           ultronService: UltronService,
                                           preferences: KitchenPreferences): VideoPlayerService = VideoPlayerServiceImpl(context, ultronService, preferences)

    /**
     * Needs TrackingService and the shared BackgroundHandler, and UserService depends on it, so
     * Dagger constructs it before the user service.
     */
    @Provides
    @Singleton
    internal fun provideInstallationDataService(@ApplicationContext context: Context,
                                                ultronService: UltronService,
                                                trackingService: TrackingService,
                                                kitchenPreferences: KitchenPreferences,
                                                backgroundHandler: BackgroundHandler): InstallationDataService = InstallationDataServiceImpl(context,
            ultronService,
            trackingService,
            kitchenPreferences,
            backgroundHandler)
}
