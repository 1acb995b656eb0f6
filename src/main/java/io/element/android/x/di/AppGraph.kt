package io.element.android.x.di

import android.content.Context
import android.content.SharedPreferences
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DelegateFactory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.di.MatrixSessionCache
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.notifications.DefaultSystemNotificationsEnabledProvider
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.libraries.androidutils.clipboard.AndroidClipboardHelper
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.androidutils.system.DefaultDateTimeObserver
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.cachestore.impl.DatabaseCacheStore
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.core.meta.BuildType
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatterFull
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDurationFormatter
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.dateformatter.impl.di.DateFormatterModule
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.certificates.DefaultUserCertificatesProvider
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.ThumbnailFactory
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.network.interceptors.DynamicHttpLoggingInterceptor
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.impl.PushDatabaseImpl
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.notifications.channels.DefaultNotificationChannels
import io.element.android.libraries.push.impl.notifications.conversations.DefaultNotificationConversationService
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.recentemojis.impl.DefaultEmojibaseProvider
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * AppGraph declares no members of its own; all state sits in the nested Impl, whose only
 * constructor input is the application instance.
 */
interface AppGraph {
    // Holds the dependency-provider fields of the application graph.
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
    ) : NodeFactoriesBindings {
        /**
         * This field is declared as a plain Context, not a Provider, although the constructor
         * takes an ElementXApplication. Code that reads it sees only the Context API.
         */
        private lateinit var contextInstanceProvider: Context
        /**
         * The field's type is Impl itself, so the graph can hand out a reference to itself. Like
         * the others, it must be assigned before it is first read.
         */
        internal lateinit var thisGraphInstance: Impl
        /**
         * Every internal field here except thisGraphInstance is typed as Provider<T>, and code
         * elsewhere in the module can read it. The private fields are visible only inside Impl,
         * and many of them hold a concrete MetroFactory type instead of Provider.
         */
        internal lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        internal lateinit var providesSharedPreferencesProvider: Provider<SharedPreferences>
        private lateinit var provideNotificationCompatManagerProvider: DefaultAudioFocus.MetroFactory
        internal lateinit var defaultWekeCallHistoryProvider: Provider<DefaultWekeCallHistory>
        internal lateinit var defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
        internal lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        internal lateinit var databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        internal lateinit var defaultSessionObserverProvider: Provider<DefaultSessionObserver>
        internal lateinit var defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>
        private lateinit var defaultEnterpriseServiceProvider: DefaultEnterpriseService.MetroFactory
        private lateinit var providesBuildTypeProvider: Provider<BuildType>
        internal lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        private lateinit var provideAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        internal lateinit var defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>
        private lateinit var providesCacheDirectoryProvider: AppModule.ProvidesCacheDirectoryMetroFactory
        internal lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        /**
         * This has the same declared type as rustSdkMetadataProvider two lines below. The compiler
         * cannot tell the two fields apart, so assigning one's factory to the other would still
         * type-check.
         */
        private lateinit var rustClientBuilderProvider: RustSdkMetadata.MetroFactory
        private lateinit var defaultUserCertificatesProvider: DefaultUserCertificatesProvider.MetroFactory
        private lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        private lateinit var defaultUserAgentProvider: Provider<DefaultUserAgentProvider>
        internal lateinit var defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>
        private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory
        private lateinit var androidStringProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var providesBaseDirectoryProvider: AppModule.ProvidesBaseDirectoryMetroFactory
        /**
         * A DelegateFactory lets bindings refer to a factory before its real delegate exists,
         * which is how mutually dependent bindings get wired. The delegate has to be set before
         * get() is used. The star projection means the produced type is not checked through this
         * field.
         */
        private lateinit var defaultGetDatabaseSizesUseCaseProvider: DelegateFactory<*>
        internal lateinit var defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService>
        internal lateinit var rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        internal lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        /**
         * Five private fields share RetrofitFactory.MetroFactory as their type: this one and those
         * at 164, 175, 188 and 206. A value meant for one of them fits any of the others without a
         * compile error.
         */
        private lateinit var defaultAppPreferencesStoreProvider: RetrofitFactory.MetroFactory
        private lateinit var dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>
        internal lateinit var providesOkHttpClientProvider: Provider<OkHttpClient>
        internal lateinit var defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
        /**
         * This has the same declared type as defaultNotificationDisplayerProvider and
         * sharedPreferencesUnifiedPushStoreProvider. Only the assignment decides which factory
         * each field holds.
         */
        private lateinit var defaultNotificationBitmapLoaderProvider: ThumbnailFactory.MetroFactory
        internal lateinit var defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>
        private lateinit var defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory
        /**
         * DefaultOAuthUrlParser.MetroFactory is the declared type of nine private fields: this one
         * and those at 148, 169, 178, 186, 187, 198, 200 and 218. Reordering or copying
         * assignments among them is not caught by the type system.
         */
        private lateinit var defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultNotificationDisplayerProvider: ThumbnailFactory.MetroFactory
        internal lateinit var defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>
        private lateinit var defaultIntentProvider: DefaultIntentProvider.MetroFactory
        private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultNotificationCreatorProvider: DefaultNotificationCreator.MetroFactory
        internal lateinit var defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>
        internal lateinit var defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>
        internal lateinit var defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        internal lateinit var defaultJsonProvider: Provider<DefaultJsonProvider>
        private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
        internal lateinit var liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>
        private lateinit var providesLockScreenConfigProvider: DefaultLockScreenEntryPoint.MetroFactory
        private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
        private lateinit var aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory
        /**
         * The repository is kept here as a Provider. aESEncryptionDecryptionServiceProvider above
         * is declared as KeyStoreSecretKeyRepository.MetroFactory, so both fields are typed around
         * the same class.
         */
        private lateinit var keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>
        internal lateinit var defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>
        internal lateinit var defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>
        internal lateinit var defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        internal lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        private lateinit var defaultOnNotifiableEventReceivedProvider: RetrofitFactory.MetroFactory
        internal lateinit var notificationClickHandlerProvider: Provider<NotificationClickHandler>
        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        internal lateinit var providePushDatabaseProvider: Provider<PushDatabaseImpl>
        private lateinit var defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory
        private lateinit var fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver>
        /**
         * This has the same declared type as providesLocaleProvider on the next line, so swapping
         * the two at assignment would compile.
         */
        private lateinit var providesTimezoneProvider: DateFormatterModule.ProvidesLocaleMetroFactory
        private lateinit var providesLocaleProvider: DateFormatterModule.ProvidesLocaleMetroFactory
        /**
         * An InstanceFactory returns the one instance it wraps on every get(). Whatever this field
         * yields stays the same object for the graph's lifetime.
         */
        private lateinit var providesClockProvider: InstanceFactory<*>
        internal lateinit var dateFormattersProvider: Provider<DateFormatters>
        private lateinit var localDateTimeProvider: RetrofitFactory.MetroFactory
        /**
         * MigrationPresenter appears in two forms here: this field and those at 202 and 227 hold
         * its MetroFactory type, while migrationPresenterProvider is a
         * Provider<MigrationPresenter>.
         */
        private lateinit var defaultDateFormatterDayProvider: MigrationPresenter.MetroFactory
        private lateinit var defaultPushDataStoreProvider: DateFormatterFull.MetroFactory
        private lateinit var defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private lateinit var defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        internal lateinit var diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler>
        private lateinit var dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        /**
         * This has the same declared type as androidStringProvider and appMigration01Provider,
         * namely DefaultTestPush.MetroFactory.
         */
        private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
        /**
         * CommandParser.MetroFactory is shared with defaultCallNotificationEventResolverProvider
         * and changeServerPresenterProvider.
         */
        private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
        private lateinit var defaultFirebaseGatewayProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var sharedPreferencesFirebaseStoreProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var retrofitFactoryProvider: RetrofitFactory.MetroFactory
        private lateinit var sharedPreferencesUnifiedPushStoreProvider: ThumbnailFactory.MetroFactory
        private lateinit var defaultIsPlayServiceAvailableProvider: DefaultIntentProvider.MetroFactory
        internal lateinit var endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
        private lateinit var defaultUnregisterUnifiedPushUseCaseProvider: MatrixSessionCache.MetroFactory
        internal lateinit var defaultPushServiceProvider: Provider<DefaultPushService>
        private lateinit var unifiedPushRemovedGatewayThrottlerProvider: Provider<UnifiedPushRemovedGatewayThrottler>
        /**
         * DefaultMigrationStore.MetroFactory is shared with
         * defaultRageshakeFeatureAvailabilityProvider.
         */
        private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
        private lateinit var defaultBugReporterUrlProvider: DefaultLogoutUseCase.MetroFactory
        internal lateinit var defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>
        private lateinit var rustTracingServiceProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultBugReporterProvider: Provider<DefaultBugReporter>
        private lateinit var defaultLogFilesRemoverProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var appMigration01Provider: DefaultTestPush.MetroFactory
        private lateinit var defaultAnnouncementServiceProvider: MigrationPresenter.MetroFactory
        private lateinit var migrationPresenterProvider: Provider<MigrationPresenter>
        internal lateinit var defaultSeenInvitesStoreFactoryProvider: Provider<DefaultSeenInvitesStoreFactory>
        internal lateinit var accountProviderDataSourceProvider: Provider<AccountProviderDataSource>
        private lateinit var rustHomeServerLoginCompatibilityCheckerProvider: RetrofitFactory.MetroFactory
        internal lateinit var defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>
        internal lateinit var defaultCacheServiceProvider: Provider<DefaultCacheService>
        internal lateinit var defaultSystemNotificationsEnabledProvider: Provider<DefaultSystemNotificationsEnabledProvider>
        internal lateinit var defaultRageShakeProvider: Provider<DefaultRageShake>
        internal lateinit var androidClipboardHelperProvider: Provider<AndroidClipboardHelper>
        internal lateinit var defaultDateTimeObserverProvider: Provider<DefaultDateTimeObserver>
        internal lateinit var databaseCacheStoreProvider: Provider<DatabaseCacheStore>
        internal lateinit var defaultDurationFormatterProvider: Provider<DefaultDurationFormatter>
        internal lateinit var provideSnackbarDispatcherProvider: Provider<SnackbarDispatcher>
        /**
         * get() on this field yields CreatePollPresenter instances. Callers should rely on that
         * declared type rather than on the field name.
         */
        internal lateinit var fullScreenIntentPermissionsPresenterProvider: Provider<CreatePollPresenter>
        internal lateinit var defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>
        private lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>
        private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
        private lateinit var defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>
        internal lateinit var defaultNotificationConversationServiceProvider: Provider<DefaultNotificationConversationService>
        internal lateinit var providesEmojibaseProvider: Provider<DefaultEmojibaseProvider>
        internal lateinit var defaultAnalyticsColdStartWatcherProvider: Provider<DefaultAnalyticsColdStartWatcher>
        internal lateinit var defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>
        private lateinit var defaultWellknownRetrieverProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var defaultAccountProviderAccessControlProvider: MigrationPresenter.MetroFactory
        /**
         * This has the same declared type as defaultRageshakePreferencesPresenterProvider, namely
         * IntentResolver.MetroFactory.
         */
        private lateinit var loginHelperProvider: IntentResolver.MetroFactory
        private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
        private lateinit var changeServerPresenterProvider: CommandParser.MetroFactory
        private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
    }
}
