/*
 * Wires the app's shared services into one Dagger object graph: the event bus, SQLite persistence,
 * the Ultron-backed services, repositories, search, sharing and small helpers. Creating the module
 * installs a configured default EventBus, and every binding that needs a bus then gets that same
 * instance through getDefault. Most services are singletons, so UltronService is shared by
 * UserContentService, VideoPlayerRepository, InstallationDataService and UserRepository.
 * SQLiteService is likewise shared by the content and shopping list services. The providers,
 * validator and localization helper are unscoped. KitchenPreferences, Ultron, the application
 * Context and NavigatorMethods are not provided here, so the component must get them from
 * elsewhere or Dagger will fail to build the graph.
 */
package com.solrilia.kitchenstories.di

import android.content.Context
import com.solrilia.kitchenstories.base.util.EmailValidator
import com.solrilia.kitchenstories.base.util.EmailValidatorMethods
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences
import com.solrilia.kitchenstories.base.util.LocalizationHelper
import com.solrilia.kitchenstories.base.util.LocalizationHelperMethods
import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProvider
import com.solrilia.kitchenstories.base.util.provider.NotificationManagerProviderImpl
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.provider.ResourceProvider
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderImpl
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatter
import com.solrilia.kitchenstories.feature.common.util.sharing.ShareManager
import com.solrilia.kitchenstories.feature.common.util.sharing.ShareManagerImpl
import com.solrilia.kitchenstories.repo.search.AlgoliaClientProvider
import com.solrilia.kitchenstories.repo.search.AlgoliaJsonParser
import com.solrilia.kitchenstories.repo.search.SearchRepository
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi
import com.solrilia.kitchenstories.repository.user.GoogleLoginRepository
import com.solrilia.kitchenstories.repository.user.GoogleLoginRepositoryApi
import com.solrilia.kitchenstories.repository.user.UserRepository
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepository
import com.solrilia.kitchenstories.repository.videoplayer.VideoPlayerRepositoryApi
import com.solrilia.kitchenstories.service.api.CommentService
import com.solrilia.kitchenstories.service.api.InstallationDataService
import com.solrilia.kitchenstories.service.api.ShoppingListService
import com.solrilia.kitchenstories.service.api.TrackingService
import com.solrilia.kitchenstories.service.api.UltronService
import com.solrilia.kitchenstories.service.api.UserContentService
import com.solrilia.kitchenstories.service.api.UserRepositoryApi
import com.solrilia.kitchenstories.service.api.UtilityService
import com.solrilia.kitchenstories.service.base.BackgroundHandler
import com.solrilia.kitchenstories.service.base.BackgroundHandlerImpl
import com.solrilia.kitchenstories.service.impl.CommentServiceImpl
import com.solrilia.kitchenstories.service.impl.InstallationDataServiceImpl
import com.solrilia.kitchenstories.service.impl.ShoppingListServiceImpl
import com.solrilia.kitchenstories.service.impl.TrackingServiceImpl
import com.solrilia.kitchenstories.service.impl.UltronServiceImpl
import com.solrilia.kitchenstories.service.impl.UserContentServiceImpl
import com.solrilia.kitchenstories.service.impl.UtilityServiceImpl
import com.solrilia.kitchenstories.service.persistence.SQLiteService
import com.solrilia.kitchenstories.service.persistence.SQLiteServiceImpl
import com.solrilia.kitchenstories.ultron.Ultron
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus

@Module
class AppModule {
    /**
     * installDefaultEventBus throws if a default bus already exists. It must run before any
     * EventBus.getDefault() call, and only one AppModule may ever be constructed.
     */
    init {
        // With both flags off, posting an event that has no subscriber neither logs a message nor
        // posts a follow-up NoSubscriberEvent, so such events are dropped silently.
        EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).installDefaultEventBus()
    }

    /**
     * Although this is not scoped, getDefault returns the one installed instance, so every
     * consumer shares the same bus.
     */
    @Provides
    internal fun provideMainThreadEventBus(): EventBus {
        return EventBus.getDefault()
    }

    /**
     * Unscoped, so each injection gets a new instance wrapping the application context.
     */
    @Provides
    internal fun provideNotificationManagerProvider(@ApplicationContext context: Context): NotificationManagerProvider {
        return NotificationManagerProviderImpl(context)
    }

    /**
     * Unscoped like the notification provider, so each injection builds a new ResourceProviderImpl
     * around the application context rather than an activity context.
     */
    @Provides
    internal fun provideResourceProvider(@ApplicationContext context: Context): ResourceProvider {
        return ResourceProviderImpl(context)
    }

    /**
     * Singleton, so the one tracker built here is shared with every InstallationDataService, even
     * though those are built fresh for each injection.
     */
    @Provides
    @Singleton
    internal fun provideTrackingService(
        eventBus: EventBus,
        kitchenPreferences: KitchenPreferences
    ): TrackingService =
        TrackingServiceImpl(eventBus, kitchenPreferences)

    /**
     * The constructor takes googleLoginRepository before ultronService, which is the reverse of
     * the parameter order here. Keep the positional order when editing.
     */
    @Provides
    @Singleton
    internal fun provideUserService(
        @ApplicationContext context: Context,
        preferences: KitchenPreferences,
        eventBus: EventBus,
        ultronService: UltronService,
        googleLoginRepository: GoogleLoginRepositoryApi,
        userContentService: UserContentService,
        installationDataService: InstallationDataService,
        ultron: Ultron
    ): UserRepositoryApi =
        UserRepository(
            context,
            preferences,
            eventBus,
            googleLoginRepository,
            ultronService,
            userContentService,
            installationDataService,
            ultron
        )

    /**
     * Singleton, so UserContentService and ShoppingListService both work on this one instance.
     */
    @Provides
    @Singleton
    internal fun provideSQLiteService(
        @ApplicationContext context: Context,
        kitchenPreferences: KitchenPreferences
    ): SQLiteService =
            SQLiteServiceImpl(context, kitchenPreferences)

    /**
     * Both dependencies are singletons. This service and ShoppingListService therefore go through
     * the same SQLiteService, and its remote calls use the same UltronService as UserRepository,
     * which also receives this instance.
     */
    @Provides
    @Singleton
    internal fun provideUserContentService(
        eventBus: EventBus,
        ultronService: UltronService,
        sqLiteService: SQLiteService
    ): UserContentService =
            UserContentServiceImpl(eventBus, ultronService, sqLiteService)


    /**
     * Takes Ultron directly rather than UltronService, so comment calls do not pass through the
     * shared BackgroundHandler or EventBus that UltronServiceImpl is given.
     */
    @Provides
    @Singleton
    internal fun provideCommentService(@ApplicationContext context: Context, ultron: Ultron): CommentService =
            CommentServiceImpl(context, ultron)

    /**
     * Pairs the shared bus with the shared SQLiteService. Unlike UserContentService, it is given
     * no UltronService.
     */
    @Provides
    @Singleton
    internal fun provideShoppingListService(
        eventBus: EventBus,
        sqLiteService: SQLiteService
    ): ShoppingListService =
            ShoppingListServiceImpl(eventBus, sqLiteService)

    /**
     * Receives the singleton BackgroundHandler and preferences. Because HtmlFormatter depends on
     * this binding, the first request for HtmlFormatter or ShareManager also creates this service.
     */
    @Provides
    @Singleton
    internal fun provideUtilityService(
        @ApplicationContext context: Context,
        backgroundHandler: BackgroundHandler,
        preferences: KitchenPreferences
    ): UtilityService =
            UtilityServiceImpl(context, backgroundHandler, preferences)

    /**
     * The parser and client provider are built here rather than injected, so they cannot be
     * replaced through the graph.
     */
    @Provides
    @Singleton
    internal fun provideSearchService(ultron: Ultron, preferences: KitchenPreferences): SearchRepositoryApi =
            SearchRepository(ultron, preferences, AlgoliaJsonParser(), AlgoliaClientProvider())

    /**
     * Built with no arguments. The singleton scope means UserRepository and any other consumer in
     * the component share one GoogleLoginRepository.
     */
    @Provides
    @Singleton
    internal fun provideGoogleLoginService(): GoogleLoginRepositoryApi =
            GoogleLoginRepository()

    /**
     * One handler serves UltronService, UtilityService and every InstallationDataService instance,
     * so background work from all of them goes through the same object.
     */
    @Provides
    @Singleton
    internal fun provideBackgroundHandler(): BackgroundHandler =
            BackgroundHandlerImpl()

    /**
     * Singleton shared by the user, content, video player and installation data bindings.
     */
    @Provides
    @Singleton
    internal fun provideUltronService(
        eventBus: EventBus,
        ultron: Ultron,
        backgroundHandler: BackgroundHandler
    ): UltronService =
            UltronServiceImpl(eventBus, ultron, backgroundHandler)

    /**
     * Built from the application context and the shared UltronService. Dagger creates it on first
     * request and returns the same instance afterwards.
     */
    @Provides
    @Singleton
    internal fun provideVideoPlayerRepository(
        @ApplicationContext context: Context,
        ultronService: UltronService,
        preferences: KitchenPreferences
    ): VideoPlayerRepositoryApi {
        return VideoPlayerRepository(context, ultronService, preferences)
    }

    /**
     * Unscoped: every injection builds a new instance. The singleton UserRepository keeps the one
     * it received first.
     */
    @Provides
    internal fun provideInstallationDataService(
        @ApplicationContext appContext: Context,
        ultronService: UltronService,
        trackingService: TrackingService,
        kitchenPreferences: KitchenPreferences,
        backgroundHandler: BackgroundHandler
    ): InstallationDataService {
        // Each call makes a new object, but its collaborators are the singleton UltronService,
        // TrackingService and BackgroundHandler plus the application context. Separate instances
        // therefore still share those dependencies.
        return InstallationDataServiceImpl(
            appContext,
            ultronService,
            trackingService,
            kitchenPreferences,
            backgroundHandler
        )
    }

    /**
     * Unscoped, so each injection gets a fresh helper.
     */
    @Provides
    internal fun provideLocalizationHelper(): LocalizationHelperMethods {
        return LocalizationHelper()
    }

    /**
     * Unscoped, so each injection gets a fresh validator.
     */
    @Provides
    internal fun provideEmailValidator(): EmailValidatorMethods {
        return EmailValidator()
    }

    /**
     * Singleton built on the singleton UtilityService, so one formatter serves the whole graph.
     */
    @Provides
    @Singleton
    internal fun provideHtmlFormatter(utilityService: UtilityService): HtmlFormatter {
        return HtmlFormatter(utilityService)
    }

    /**
     * Requires a NavigatorMethods binding to exist in the same component.
     */
    @Provides
    @Singleton
    internal fun provideShareManager(
        @ApplicationContext appContext: Context,
        navigator: NavigatorMethods,
        htmlFormatter: HtmlFormatter
    ): ShareManager =
        ShareManagerImpl(appContext, navigator, htmlFormatter)
}
