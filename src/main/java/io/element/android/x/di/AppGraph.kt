/*
 * Wires the application's object graph by hand. One Impl is built from the running application,
 * and its init block turns services into shared providers. It hands them out through accessor
 * methods, a node-factory map, a worker-factory map and field-injection methods for Android
 * receivers, services and activities. Shared objects go through single, so each is created at most
 * once, on first use, and later requests get that same instance; other accessors and inject calls
 * build fresh objects each time. Screen and worker factories receive providers rather than built
 * objects, so dependencies resolve only when a factory runs, and Impl must finish construction
 * before any of these methods is used.
 */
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import dev.zacsweers.metro.internal.DoubleCheck
import com.weke.chat.R
import okhttp3.OkHttpClient
import io.element.android.libraries.architecture.IdCause
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.libraries.matrix.impl.core.RustSendHandle
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushGatewayResolver
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.libraries.architecture.IdService
import kotlin.reflect.KClass
import io.element.android.libraries.architecture.QuintupleHolder
import io.element.android.libraries.architecture.SocketQuad
import io.element.android.libraries.architecture.ArgsHolder
import io.element.android.libraries.architecture.TripleHolder
import io.element.android.libraries.architecture.QueueHolder
import io.element.android.libraries.architecture.PoolHolder
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNode_AssistedFactory
import io.element.android.appnav.di.SyncOrchestrator
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNode_AssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.qrcode.QrCodeLoginFlowNode
import io.element.android.features.login.impl.screens.changeaccountprovider.ChangeAccountProviderNode
import io.element.android.features.login.impl.screens.chooseaccountprovider.ChooseAccountProviderNode
import io.element.android.features.login.impl.screens.classic.ClassicFlowNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicNode
import io.element.android.features.login.impl.screens.classic.loginwithclassic.LoginWithClassicPresenter
import io.element.android.features.login.impl.screens.classic.missingkeybackup.MissingKeyBackupNode
import io.element.android.features.login.impl.screens.classic.root.RootNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderNode
import io.element.android.features.login.impl.screens.confirmaccountprovider.ConfirmAccountProviderPresenter
import io.element.android.features.login.impl.screens.createaccount.CreateAccountNode
import io.element.android.features.login.impl.screens.createaccount.CreateAccountPresenter
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordNode
import io.element.android.features.login.impl.screens.loginpassword.LoginPasswordPresenter
import io.element.android.features.login.impl.screens.onboarding.OnBoardingNode
import io.element.android.features.login.impl.screens.onboarding.OnBoardingPresenter
import io.element.android.features.login.impl.screens.searchaccountprovider.SearchAccountProviderNode
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthNode
import io.element.android.features.logout.impl.LogoutNode_AssistedFactory
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.about.AboutNode_AssistedFactory
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode_AssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode_AssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.reportroom.impl.ReportRoomNode
import io.element.android.features.share.impl.ShareNode_AssistedFactory
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.features.signedout.impl.SignedOutPresenter
import io.element.android.features.startchat.impl.StartChatFlowNode
import io.element.android.features.viewfolder.impl.file.ViewFileNode
import io.element.android.features.viewfolder.impl.file.ViewFilePresenter
import io.element.android.features.viewfolder.impl.folder.ViewFolderNode
import io.element.android.features.viewfolder.impl.folder.ViewFolderPresenter
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode
import io.element.android.features.viewfolder.impl.root.ViewFolderFlowNode_AssistedFactory
import io.element.android.libraries.accountselect.impl.AccountSelectNode
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.core.FieldPair
import io.element.android.libraries.architecture.UrlHeadersPair
import io.element.android.libraries.architecture.OctupleHolder
import io.element.android.libraries.architecture.SyncHolder
import io.element.android.libraries.architecture.IdObject
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.enterprise.impl.DefaultEnterpriseService.MetroFactory as DefaultEnterpriseServiceMetroFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser.MetroFactory as DefaultOAuthUrlParserMetroFactory
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.services.analytics.impl.DefaultAnalyticsService.MetroFactory as DefaultAnalyticsServiceMetroFactory
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.element.android.libraries.architecture.ContextPair
import io.element.android.libraries.architecture.StatelessHelper
import io.element.android.libraries.architecture.SextupleHolder

interface AppGraph {
    // Holds the dependency-provider fields of the application graph.
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
    ) : NodeFactoriesBindings {
        /**
         * Holds the application as a plain Context, not as a provider; init assigns it first, and
         * code that needs a provider wraps it as InstanceFactory(contextInstanceProvider). Like
         * every lateinit field here, reading it before its assignment throws
         * UninitializedPropertyAccessException, so all reads must happen after init has run.
         */
        private lateinit var contextInstanceProvider: Context
        /**
         * Refers to this same Impl once init sets it; the sessionGraphFactory getter and the
         * QrCodeLoginFlowNode and LoggedInAppScopeFlowNode entries pass it on so that child
         * factories can reach the parent graph.
         */
        internal lateinit var thisGraphInstance: Impl
        /**
         * Becomes one app-wide scope, built on first use; because it rests on a SupervisorJob, a
         * failing child coroutine cancels neither the scope nor its sibling coroutines.
         */
        internal lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        internal lateinit var providesSharedPreferencesProvider: Provider<SharedPreferences>
        private lateinit var provideNotificationCompatManagerProvider: DefaultAudioFocus.MetroFactory
        /**
         * Internal fields such as this one, unlike the private MetroFactory fields, can be read by
         * code in the same module that is handed this graph through create() or
         * sessionGraphFactory.
         */
        internal lateinit var defaultWekeCallHistoryProvider: Provider<DefaultWekeCallHistory>
        internal lateinit var defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
        /**
         * Passed uninvoked to many screen and worker factories and to the ElementCallActivity
         * chain; as a single, every one of them ends up with the same CoroutineDispatchers object.
         */
        internal lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        /**
         * One DatabaseSessionStore per graph. The authentication service's lambda,
         * PinUnlockActivity, VectorFirebaseMessagingService and the WekeAuth, ClassicFlow,
         * AccountSelect, SignedOut, OnBoarding and RootFlowNode factories all resolve this same
         * instance.
         */
        internal lateinit var databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        internal lateinit var defaultSessionObserverProvider: Provider<DefaultSessionObserver>
        internal lateinit var defaultPreferencesDataStoreFactoryProvider: Provider<DefaultPreferencesDataStoreFactory>
        private lateinit var defaultEnterpriseServiceProvider: DefaultEnterpriseService.MetroFactory
        private lateinit var providesBuildTypeProvider: Provider<BuildType>
        /**
         * Feeds about a dozen factories and several inject methods; because the value is computed
         * once, the app name and version it carries stay fixed for the life of the graph.
         */
        internal lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        private lateinit var provideAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        internal lateinit var defaultAppNavigationStateServiceProvider: Provider<DefaultAppNavigationStateService>
        private lateinit var providesCacheDirectoryProvider: AppModule.ProvidesCacheDirectoryMetroFactory
        /**
         * Shared by featureFlagService(), the call, PIN and incoming-call injections and the
         * developer-settings and root screens, so a flag read in one place reflects the same
         * service state everywhere.
         */
        internal lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        private lateinit var rustClientBuilderProvider: RustSdkMetadata.MetroFactory
        private lateinit var defaultUserCertificatesProvider: DefaultUserCertificatesProvider.MetroFactory
        private lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        private lateinit var defaultUserAgentProvider: Provider<DefaultUserAgentProvider>
        internal lateinit var defaultWorkManagerSchedulerProvider: Provider<DefaultWorkManagerScheduler>
        private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory
        private lateinit var androidStringProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var providesBaseDirectoryProvider: AppModule.ProvidesBaseDirectoryMetroFactory
        private lateinit var defaultGetDatabaseSizesUseCaseProvider: DelegateFactory<*>
        /**
         * Used by analyticsService(), several node factories, both worker factories and the
         * ElementCallActivity chain; being a single, all of them see one DefaultAnalyticsService.
         */
        internal lateinit var defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService>
        /**
         * Created from the session store on first use; CreateAccount, WekeAuth and LoginPassword
         * screens, the login helper and the home-server compatibility factory all share it.
         */
        internal lateinit var rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        /**
         * One MatrixSessionCache per graph; push receivers, PinUnlockActivity,
         * NotificationBroadcastReceiver, both workers, WekeAuthNode and RootFlowNode all receive
         * this same instance.
         */
        internal lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        /**
         * Five private fields share RetrofitFactory.MetroFactory as their type: this one,
         * defaultOnNotifiableEventReceivedProvider, localDateTimeProvider, retrofitFactoryProvider
         * and rustHomeServerLoginCompatibilityCheckerProvider. A value meant for one of them fits
         * any of the others without a compile error.
         */
        private lateinit var defaultAppPreferencesStoreProvider: RetrofitFactory.MetroFactory
        private lateinit var dynamicHttpLoggingInterceptorProvider: Provider<DynamicHttpLoggingInterceptor>
        internal lateinit var providesOkHttpClientProvider: Provider<OkHttpClient>
        internal lateinit var defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
        private lateinit var defaultNotificationBitmapLoaderProvider: ThumbnailFactory.MetroFactory
        internal lateinit var defaultCurrentCallServiceProvider: Provider<DefaultCurrentCallService>
        private lateinit var defaultCallNotificationEventResolverProvider: CommandParser.MetroFactory
        /**
         * DefaultOAuthUrlParser.MetroFactory is the declared type of nine private fields: this one,
         * notificationActionIdsProvider, fallbackNotificationFactoryProvider,
         * defaultMutableBatteryOptimizationStoreProvider, defaultFirebaseGatewayProvider,
         * sharedPreferencesFirebaseStoreProvider, rustTracingServiceProvider,
         * defaultLogFilesRemoverProvider and defaultPermissionsStoreProvider. Reordering or copying
         * assignments among them is not caught by the type system.
         */
        private lateinit var defaultActiveNotificationsProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultNotificationDisplayerProvider: ThumbnailFactory.MetroFactory
        internal lateinit var defaultNotificationChannelsProvider: Provider<DefaultNotificationChannels>
        private lateinit var defaultIntentProvider: DefaultIntentProvider.MetroFactory
        private lateinit var notificationActionIdsProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultNotificationCreatorProvider: DefaultNotificationCreator.MetroFactory
        internal lateinit var defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>
        /**
         * Built with the application, the app scope and the Weke call history; the decline
         * receiver, the incoming-call screen, the call entry point factory and the
         * ElementCallActivity chain all share this one manager.
         */
        internal lateinit var defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>
        /**
         * One DefaultActiveRoomsHolder, read both by the NotificationBroadcastReceiver handler and
         * by the ElementCallActivity presenter chain.
         */
        internal lateinit var defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>
        /**
         * Invoked directly when the UnifiedPush receiver is injected, and passed uninvoked to the
         * CreateAccountNode factory and to ElementCallActivity's JSON factory; all three reach the
         * same instance.
         */
        internal lateinit var defaultJsonProvider: Provider<DefaultJsonProvider>
        /**
         * Built in init from the application and defaultActiveCallManagerProvider;
         * elementCallEntryPoint() and inject(IncomingCallActivity) cast its product to
         * DefaultElementCallEntryPoint, which throws ClassCastException if the factory yields
         * another type.
         */
        private lateinit var defaultElementCallEntryPointProvider: SendQueues.MetroFactory
        internal lateinit var liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>
        private lateinit var providesLockScreenConfigProvider: DefaultLockScreenEntryPoint.MetroFactory
        private lateinit var preferencesLockScreenStoreProvider: DefaultLogoutUseCase.MetroFactory
        private lateinit var aESEncryptionDecryptionServiceProvider: KeyStoreSecretKeyRepository.MetroFactory
        private lateinit var keyStoreSecretKeyRepositoryProvider: Provider<KeyStoreSecretKeyRepository>
        /**
         * Invoked twice in inject(PinUnlockActivity), once for the presenter and once inside its
         * ContextPair; as a single it yields the same manager both times.
         */
        internal lateinit var defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>
        /**
         * Like the biometric manager, passed twice into the PIN presenter, and both uses resolve
         * to one DefaultPinCodeManager.
         */
        internal lateinit var defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>
        /**
         * The lockScreenService() accessor and PinUnlockActivity both read this single, so the
         * unlock screen and the rest of the app observe one lock state holder.
         */
        internal lateinit var defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        /**
         * NotificationBroadcastReceiver's handler and RootFlowNode's nav-state factory both go
         * through this single, so they work with one preferences store factory.
         */
        internal lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        private lateinit var defaultOnNotifiableEventReceivedProvider: RetrofitFactory.MetroFactory
        internal lateinit var notificationClickHandlerProvider: Provider<NotificationClickHandler>
        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        internal lateinit var providePushDatabaseProvider: Provider<PushDatabaseImpl>
        private lateinit var defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory
        private lateinit var fallbackNotificationFactoryProvider: DefaultOAuthUrlParser.MetroFactory
        private lateinit var defaultLocaleChangeObserverProvider: Provider<DefaultLocaleChangeObserver>
        private lateinit var providesTimezoneProvider: DateFormatterModule.ProvidesLocaleMetroFactory
        private lateinit var providesLocaleProvider: DateFormatterModule.ProvidesLocaleMetroFactory
        private var providesClockProvider: InstanceFactory<*>? = null
        internal lateinit var dateFormattersProvider: Provider<DateFormatters>
        private lateinit var localDateTimeProvider: RetrofitFactory.MetroFactory
        /**
         * MigrationPresenter appears in two forms here: this field, defaultAnnouncementServiceProvider
         * and defaultAccountProviderAccessControlProvider hold its MetroFactory type, while migrationPresenterProvider is a
         * Provider<MigrationPresenter>.
         */
        private lateinit var defaultDateFormatterDayProvider: MigrationPresenter.MetroFactory
        private lateinit var defaultPushDataStoreProvider: DateFormatterFull.MetroFactory
        private lateinit var defaultMutableBatteryOptimizationStoreProvider: DefaultOAuthUrlParser.MetroFactory
        internal lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private lateinit var defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        internal lateinit var diagnosticPushHandlerProvider: Provider<DiagnosticPushHandler>
        private lateinit var dataStorePushClientSecretStoreProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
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
        /**
         * Feeds the CreateAccount, LoginFlow, OnBoarding, ConfirmAccountProvider, LoginWithClassic
         * and LoginPassword screens, as well as the access-control and change-server factories
         * built in init; all of them share one data source.
         */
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
         * A factory rather than a single, built in init from the OAuth action flow, the
         * authentication service and analytics, and shared by the OnBoarding,
         * ConfirmAccountProvider, LoginWithClassic and ChooseAccountProvider entries. Whether
         * repeated invokes return one object depends on IntentResolver.MetroFactory.
         */
        private lateinit var loginHelperProvider: IntentResolver.MetroFactory
        private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
        /**
         * Built in init after defaultAccountProviderAccessControlProvider, which it takes as an
         * argument; both ChangeAccountProviderNode and SearchAccountProviderNode receive it.
         */
        private lateinit var changeServerPresenterProvider: CommandParser.MetroFactory
        /**
         * Combines the rageshake single, the rageshake availability factory and the screenshot
         * holder; both AppDeveloperSettingsNode and RootFlowNode's presenter factory receive it.
         */
        private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory


        /**
         * Returns the graph's one DefaultAnalyticsService typed as its AnalyticsService interface;
         * the first call anywhere in the app creates it.
         */
        fun analyticsService(): AnalyticsService = defaultAnalyticsServiceProvider()

        /**
         * Returns the same shared reporter that BugReportNode's factory receives through
         * defaultBugReporterProvider.
         */
        fun bugReporter(): DefaultBugReporter = defaultBugReporterProvider()

        /**
         * The first call reads the app name and the package versionName; later calls return the
         * cached BuildMeta without querying PackageManager again.
         */
        fun buildMeta(): BuildMeta = providesBuildMetaProvider()

        /**
         * Builds a new cleaner on every call. Only its scope and dispatchers are shared singles;
         * the cache directory is taken from providesCacheDirectoryProvider at the moment of the
         * call.
         */
        fun cacheCleaner(): DefaultCacheCleaner =
            DefaultCacheCleaner(providesAppCoroutineScopeProvider(), providesCoroutineDispatchersProvider(), providesCacheDirectoryProvider())

        /**
         * Each call creates a fresh QrCodeLoginGraphImpl bound to this graph as its parent, so
         * objects held inside one QR login graph are not shared with the next one.
         */
        fun create(): QrCodeLoginGraph = QrCodeLoginGraphImpl(this@Impl)

        /**
         * Returns a new DefaultEnterpriseService on every call rather than going through
         * defaultEnterpriseServiceProvider. The injections for the incoming-call, PIN and call
         * screens do the same, so none of these callers share an instance.
         */
        fun enterpriseService(): DefaultEnterpriseService = DefaultEnterpriseService()

        /**
         * Returns the shared feature flag single, the same one handed to activities through their
         * inject methods.
         */
        fun featureFlagService(): DefaultFeatureFlagService = defaultFeatureFlagServiceProvider()

        /**
         * A getter, not a stored value: every read builds a new DefaultSessionGraphFactory around
         * thisGraphInstance, so two reads never return the same object.
         */
        val sessionGraphFactory: DefaultSessionGraphFactory
            get() = DefaultSessionGraphFactory(thisGraphInstance, 1)

        /**
         * Also a getter: each read rebuilds both worker factories and their MetroFactory wrappers,
         * while the singles they wrap stay shared. Keys are worker classes, and each value is the
         * factory Impl itself, because InstanceFactory(x).invoke() hands back x.
         */
        val workerProviders: Map<KClass<*>, Any>
            get() {
                // The capacity of 2 matches the two entries put below.
                return buildMap(2) {
                        // The providers are passed uninvoked, so the network monitor, resolver,
                        // result processor and the other dependencies are resolved only when this
                        // factory creates a FetchPendingNotificationsWorker. The nested
                        // DateFormatterFull.MetroFactory combines session cache, feature flags,
                        // foreground state and dispatchers.
                        put(key = FetchPendingNotificationsWorker::class, value = InstanceFactory(VacuumDatabaseWorker.Factory.Impl(1, ArgsHolder(contextInstanceProvider, defaultPushHistoryServiceProvider, defaultNetworkMonitorProvider, defaultNotifiableEventResolverProvider, DateFormatterFull.MetroFactory(matrixSessionCacheProvider, defaultFeatureFlagServiceProvider, provideAppForegroundStateServiceProvider, providesCoroutineDispatchersProvider, 3), defaultNotificationResultProcessorProvider, defaultAnalyticsServiceProvider, defaultSystemClockProvider, defaultFetchPushForegroundServiceManagerProvider))).invoke())
                        // The vacuum worker's factory gets the application wrapped by
                        // InstanceFactory plus the session cache and analytics providers, again
                        // uninvoked until a worker is created.
                        put(key = VacuumDatabaseWorker::class, value = InstanceFactory(VacuumDatabaseWorker.Factory.Impl(0, CreatePollPresenter.MetroFactory(InstanceFactory(contextInstanceProvider), matrixSessionCacheProvider, defaultAnalyticsServiceProvider))).invoke())
                    }
            }

        /**
         * Field injection for the UnifiedPush receiver: each call overwrites all eleven
         * properties, so it must run before the receiver reads any of them, and calling it again
         * swaps in freshly built helpers while the singles stay the same.
         */
        fun inject(receiver: VectorUnifiedPushMessagingReceiver) {
            // A new parser on each call, built around the shared JSON provider's instance.
            receiver.pushParser = WidgetMessageSerializer(defaultJsonProvider(), 1)
            receiver.pushHandler = defaultPushHandlerProvider()
            receiver.guardServiceStarter = IdService(25)
            // The cast throws ClassCastException unless the store factory's product is a
            // SharedPreferencesUnifiedPushStore.
            receiver.unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider() as SharedPreferencesUnifiedPushStore
            receiver.unifiedPushGatewayResolver = DefaultUnifiedPushGatewayResolver(DefaultPushGatewayApiFactory(retrofitFactoryProvider(), 1), providesCoroutineDispatchersProvider())
            // The store factory is invoked a second time here; whether this is the same store
            // object as the one assigned above depends on ThumbnailFactory.MetroFactory, since
            // that field is not wrapped in single.
            receiver.unifiedPushGatewayUrlResolver = RustSendHandle(sharedPreferencesUnifiedPushStoreProvider() as SharedPreferencesUnifiedPushStore, IdCause(24, DefaultEnterpriseService()))
            // Combines pusher subscriber, push store factory, client secret and session cache;
            // each of the two casts throws ClassCastException if its factory yields a different
            // type.
            receiver.newGatewayHandler = SocketQuad(defaultPusherSubscriberProvider() as DefaultPusherSubscriber, defaultUserPushStoreFactoryProvider(), defaultPushClientSecretProvider() as DefaultPushClientSecret, matrixSessionCacheProvider())
            // Built empty and filled through its properties, unlike the constructor form of
            // QuintupleHolder used in nodeFactories; apply sets all five slots before the holder
            // is assigned to the receiver.
            receiver.removedGatewayHandler = QuintupleHolder().apply {
                first = defaultUnregisterUnifiedPushUseCaseProvider() as DefaultUnregisterUnifiedPushUseCase
                second = defaultPushClientSecretProvider() as DefaultPushClientSecret
                third = matrixSessionCacheProvider()
                fourth = defaultPushServiceProvider()
                fifth = unifiedPushRemovedGatewayThrottlerProvider()
            }
            receiver.endpointRegistrationHandler = endpointRegistrationHandlerProvider()
            receiver.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider()
            // The same app-wide scope every injected target receives, so coroutines the receiver
            // launches in it are not tied to the receiver's own lifetime.
            receiver.coroutineScope = providesAppCoroutineScopeProvider()
        }

        /**
         * Returns the shared lock screen single that PinUnlockActivity also receives.
         */
        fun lockScreenService(): DefaultLockScreenService = defaultLockScreenServiceProvider()

        /**
         * Wraps the migration presenter in a new RustSendHandle on each call.
         */
        fun migrationEntryPoint(): RustSendHandle = RustSendHandle(migrationPresenterProvider())

        // Maps each node class to the assisted factory that creates it; the trailing ints select the factory variant.
        public override fun nodeFactories(): Map<KClass<*>, Any> {
            // Rebuilt on every call with 30 distinct node-class keys, matching the capacity hint,
            // so no put overwrites another. Provider fields are passed uninvoked, so a screen's
            // dependencies are created only when its factory builds a node, not when this map is
            // made.
            return buildMap<KClass<*>, Any>(30) {
        // The CreateAccountNode presenter factory receives a TripleHolder of the authentication
        // service, a use-case factory over the account provider data source and JSON provider, and
        // build meta.
        put(CreateAccountNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(14,
        ReportRoomNode.MetroFactory(
        InstanceFactory(CreateAccountPresenter.Factory.Impl(
        TripleHolder(
        rustMatrixAuthenticationServiceProvider,
        DefaultLogoutUseCase.MetroFactory(
        accountProviderDataSourceProvider,
        defaultJsonProvider,
        13
      ),
        providesBuildMetaProvider,
        28
      )
      ))
      )
      )).invoke())
        // Entries like this take no providers at all; the factory is built from its constant
        // arguments only.
        put(DependenciesDetailsNode::class, InstanceFactory(AboutNode_AssistedFactory.Impl(false, 1)).invoke())
        put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNode_AssistedFactory.Impl(0)).invoke())
        // LoginFlowNode gets a QuintupleHolder through its constructor; the last slot is the
        // `INSTANCE$1` member of DefaultCacheService.MetroFactory, taken as it stands rather than
        // from a graph field.
        put(LoginFlowNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(6,
        QuintupleHolder(
        accountProviderDataSourceProvider,
        defaultOAuthActionFlowProvider,
        providesAppCoroutineScopeProvider,
        defaultElementClassicConnectionProvider,
        DefaultCacheService.MetroFactory.`INSTANCE$1`
      )
      )).invoke())
        // The application context is wrapped once more in InstanceFactory because
        // SendQueues.MetroFactory takes a provider there; that factory is then nested in
        // DefaultTestPush.MetroFactory and a PoolHolder.
        put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(20,
        PoolHolder(
        DefaultTestPush.MetroFactory(
        SendQueues.MetroFactory(
        InstanceFactory(contextInstanceProvider),
        providesCoroutineDispatchersProvider,
        5
      ),
        2
      )
      )
      )).invoke())
        // WekeAuthNode receives the authentication service, session cache and session store; the
        // cache and store are the same singles RootFlowNode uses.
        put(WekeAuthNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(21,
        PoolHolder(
        CommandParser.MetroFactory(
        rustMatrixAuthenticationServiceProvider,
        matrixSessionCacheProvider,
        databaseSessionStoreProvider,
        5
      )
      )
      )).invoke())
        // NotLoggedInFlowNode is given the image loader holder and the cold-start watcher, both
        // shared singles.
        put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(3,
        NotLoggedInFlowNode.MetroFactory(
        defaultImageLoaderHolderProvider,
        defaultAnalyticsColdStartWatcherProvider
      )
      )).invoke())
        // AccountSelectNode depends only on the session store, reached through one
        // DefaultOAuthUrlParser.MetroFactory wrapped in a SyncHolder.
        put(AccountSelectNode::class, InstanceFactory(ShareNode_AssistedFactory.Impl(29,
        SyncHolder(
        DefaultOAuthUrlParser.MetroFactory(
        databaseSessionStoreProvider,
        8
      )
      )
      )).invoke())
        // The bug report entry point is constructed directly, so each map build creates a new one.
        put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNode_AssistedFactory.Impl(
        DefaultBugReportEntryPoint(0)
      )).invoke())
        put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNode_AssistedFactory.Impl(0)).invoke())
        // OnBoardingNode's presenter factory takes eight inputs through an OctupleHolder, among
        // them loginHelperProvider and defaultAccountProviderAccessControlProvider, which init
        // builds as factories over shared singles.
        put(OnBoardingNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(16,
        SignedOutNode.MetroFactory(
        InstanceFactory(OnBoardingPresenter.Factory.Impl(
        OctupleHolder(
        providesBuildMetaProvider,
        defaultEnterpriseServiceProvider,
        defaultAccountProviderAccessControlProvider,
        defaultRageshakeFeatureAvailabilityProvider,
        loginHelperProvider,
        DefaultKnockRoom.MetroFactory(
        InstanceFactory(contextInstanceProvider),
        10
      ),
        databaseSessionStoreProvider,
        accountProviderDataSourceProvider
      )
      ))
      )
      )).invoke())
        // ClassicFlowNode sees the Element Classic connection and the session store, both singles.
        put(ClassicFlowNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(10,
        PoolHolder(
        DefaultLogoutUseCase.MetroFactory(
        defaultElementClassicConnectionProvider,
        databaseSessionStoreProvider,
        12
      )
      )
      )).invoke())
        put(ChangeAccountProviderNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(8,
        PoolHolder(
        DefaultLogoutUseCase.MetroFactory(
        changeServerPresenterProvider,
        defaultEnterpriseServiceProvider,
        10
      )
      )
      )).invoke())
        // NotificationsOptInNode nests a permissions presenter factory inside its own presenter
        // factory. The permission store and an audio-focus factory over the application context
        // reach the inner factory; the scope, permission state and SDK version provider go to the
        // outer one.
        put(NotificationsOptInNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(13,
        ReportRoomNode.MetroFactory(
        InstanceFactory(NotificationsOptInPresenter.Factory.Impl(
        SyncOrchestrator.MetroFactory(
        InstanceFactory(DefaultPermissionsPresenter.Factory.Impl(
        AddPeopleNode.MetroFactory(
        defaultPermissionsStoreProvider,
        DefaultAudioFocus.MetroFactory(
        InstanceFactory(contextInstanceProvider),
        27
      )
      )
      )),
        providesAppCoroutineScopeProvider,
        defaultPermissionStateProvider,
        defaultBuildVersionSdkIntProvider
      )
      ))
      )
      )).invoke())
        // ConfirmAccountProviderNode combines the account provider data source with the login
        // helper factory.
        put(ConfirmAccountProviderNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(13,
        SignedOutNode.MetroFactory(
        InstanceFactory(ConfirmAccountProviderPresenter.Factory.Impl(
        RoomSelectSearchDataSource.MetroFactory(
        accountProviderDataSourceProvider,
        loginHelperProvider
      )
      ))
      )
      )).invoke())
        put(MissingKeyBackupNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(12,
        PoolHolder(
        DefaultMigrationStore.MetroFactory(
        providesBuildMetaProvider,
        12
      )
      )
      )).invoke())
        // ViewFileNode's presenter receives three factories that each take the dispatchers, two of
        // them also the application context and one also build meta.
        put(ViewFileNode::class, InstanceFactory(ShareNode_AssistedFactory.Impl(25,
        ReportRoomNode.MetroFactory(
        InstanceFactory(ViewFilePresenter.Factory.Impl(
        PollRepository(
        DefaultOAuthUrlParser.MetroFactory(
        providesCoroutineDispatchersProvider,
        7
      ),
        MatrixSessionCache.MetroFactory(
        InstanceFactory(contextInstanceProvider),
        providesCoroutineDispatchersProvider,
        providesBuildMetaProvider,
        9
      ),
        SendQueues.MetroFactory(
        InstanceFactory(contextInstanceProvider),
        providesCoroutineDispatchersProvider,
        22
      )
      )
      ))
      )
      )).invoke())
        // Wraps thisGraphInstance in InstanceFactory so the node's factory receives the whole
        // graph as a provider, together with the dispatchers.
        put(QrCodeLoginFlowNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(7,
        ShowLocationNode.MetroFactory(
        InstanceFactory(thisGraphInstance),
        providesCoroutineDispatchersProvider
      )
      )).invoke())
        put(LoginWithClassicNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(11,
        SignedOutNode.MetroFactory(
        InstanceFactory(LoginWithClassicPresenter.Factory.Impl(
        SyncOrchestrator.MetroFactory(
        loginHelperProvider,
        defaultElementClassicConnectionProvider,
        accountProviderDataSourceProvider,
        providesBuildMetaProvider
      )
      ))
      )
      )).invoke())
        // ViewFolderNode's presenter gets a use-case factory whose inner SendQueues factory takes
        // the application context and SDK version provider, paired with build meta.
        put(ViewFolderNode::class, InstanceFactory(ShareNode_AssistedFactory.Impl(26,
        SignedOutNode.MetroFactory(
        InstanceFactory(ViewFolderPresenter.Factory.Impl(
        UrlHeadersPair(
        DefaultLogoutUseCase.MetroFactory(
        SendQueues.MetroFactory(
        InstanceFactory(contextInstanceProvider),
        defaultBuildVersionSdkIntProvider,
        24
      ),
        providesCoroutineDispatchersProvider,
        28
      ),
        providesBuildMetaProvider
      )
      ))
      )
      )).invoke())
        // RootNode reuses AboutNode_AssistedFactory.Impl like DependenciesDetailsNode; only the
        // trailing number differs, 4 versus 1.
        put(RootNode::class, InstanceFactory(AboutNode_AssistedFactory.Impl(false, 4)).invoke())
        put(SignedOutNode::class, InstanceFactory(ShareNode_AssistedFactory.Impl(11,
        SignedOutNode.MetroFactory(
        InstanceFactory(SignedOutPresenter.Factory.Impl(
        NotLoggedInFlowNode.MetroFactory(
        databaseSessionStoreProvider,
        providesBuildMetaProvider
      )
      ))
      )
      )).invoke())
        // defaultBugReporterProvider appears twice, inside the DateFormatterFull factory and as
        // the FieldPair's second value; as a single, both resolve to the same DefaultBugReporter.
        put(BugReportNode::class, InstanceFactory(LabsNode_AssistedFactory.Impl(14,
        FieldPair(
        DateFormatterFull.MetroFactory(
        defaultBugReporterProvider,
        preferencesCrashDataStoreProvider,
        defaultScreenshotHolderProvider,
        providesAppCoroutineScopeProvider,
        1
      ),
        defaultBugReporterProvider
      )
      )).invoke())
        // AppDeveloperSettingsNode combines feature flags, rageshake preferences and the app
        // preferences store factory.
        put(AppDeveloperSettingsNode::class, InstanceFactory(LabsNode_AssistedFactory.Impl(9,
        StartChatFlowNode.MetroFactory(
        CommandParser.MetroFactory(
        defaultFeatureFlagServiceProvider,
        defaultRageshakePreferencesPresenterProvider,
        defaultAppPreferencesStoreProvider,
        8
      )
      )
      )).invoke())
        // The largest entry: the session store, session cache and analytics are each passed twice,
        // but all are singles, so every slot that resolves them gets one instance. The nested
        // RootNavStateFlowFactory, RootPresenter and IntentResolver factories are rebuilt on each
        // nodeFactories() call.
        put(RootFlowNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(0,
        RootFlowNode.MetroFactory(
        databaseSessionStoreProvider,
        defaultAccountProviderAccessControlProvider,
        RootNavStateFlowFactory.MetroFactory(
        databaseSessionStoreProvider,
        defaultCacheServiceProvider,
        matrixSessionCacheProvider,
        defaultImageLoaderHolderProvider,
        defaultSessionPreferencesStoreFactoryProvider,
        0
      ),
        matrixSessionCacheProvider,
        RootPresenter.MetroFactory(
        CommandParser.MetroFactory(
        providesBuildMetaProvider,
        preferencesCrashDataStoreProvider,
        defaultRageshakeFeatureAvailabilityProvider,
        10
      ),
        CommandParser.MetroFactory(
        defaultScreenshotHolderProvider,
        defaultRageShakeProvider,
        defaultRageshakePreferencesPresenterProvider,
        11
      ),
        defaultAppErrorStateServiceProvider,
        defaultAnalyticsServiceProvider,
        rustSdkMetadataProvider,
        0
      ),
        IntentResolver.MetroFactory(
        DefaultTestPush.MetroFactory(
        DefaultOAuthUrlParser.MetroFactory(
        defaultOAuthRedirectUrlProvider,
        0
      ),
        10
      ),
        defaultPermalinkParserProvider,
        DefaultKnockRoom.MetroFactory(
        InstanceFactory(contextInstanceProvider),
        26
      ),
        0
      ),
        defaultOAuthActionFlowProvider,
        defaultFeatureFlagServiceProvider,
        defaultAnnouncementServiceProvider,
        defaultAnalyticsServiceProvider,
        defaultAnalyticsColdStartWatcherProvider,
        providesAppCoroutineScopeProvider
      )
      )).invoke())
        // Unlike the sessionGraphFactory getter, this entry reaches DefaultSessionGraphFactory
        // through its MetroFactory over the graph wrapped in InstanceFactory, paired with the
        // image loader holder.
        put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(1,
        UrlHeadersPair(
        DefaultSessionGraphFactory.MetroFactory(
        InstanceFactory(thisGraphInstance)
      ),
        defaultImageLoaderHolderProvider
      )
      )).invoke())
        // SearchAccountProviderNode nests the home-server compatibility factory inside a use-case
        // factory and combines it with changeServerPresenterProvider.
        put(SearchAccountProviderNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(20,
        QueueHolder(
        MigrationPresenter.MetroFactory(
        DefaultLogoutUseCase.MetroFactory(
        providesCoroutineDispatchersProvider,
        rustHomeServerLoginCompatibilityCheckerProvider,
        9
      ),
        changeServerPresenterProvider,
        6
      )
      )
      )).invoke())
        // AnalyticsOptInNode only needs build meta and the analytics single.
        put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(8,
        QueueHolder(
        DefaultLogoutUseCase.MetroFactory(
        providesBuildMetaProvider,
        defaultAnalyticsServiceProvider,
        1
      )
      )
      )).invoke())
        // LoginPasswordNode's presenter gets the authentication service and the account provider
        // data source.
        put(LoginPasswordNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(15,
        SignedOutNode.MetroFactory(
        InstanceFactory(LoginPasswordPresenter.Factory.Impl(
        NotLoggedInFlowNode.MetroFactory(
        rustMatrixAuthenticationServiceProvider,
        accountProviderDataSourceProvider
      )
      ))
      )
      )).invoke())
        // ChooseAccountProviderNode pairs the enterprise service factory with the login helper.
        put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(9,
        QueueHolder(
        DefaultLogoutUseCase.MetroFactory(
        defaultEnterpriseServiceProvider,
        loginHelperProvider,
        11
      )
      )
      )).invoke())
            }
        }


        // Each call builds a new holder and attaches the current build meta as its value; nothing is
        // cached, so callers that need one shared holder must keep the instance they got.
        fun platformService(): SyncHolder {
            val holder = SyncHolder()
            holder.value = providesBuildMetaProvider.invoke()
            return holder
        }

        /**
         * Casts the factory's product and throws ClassCastException if it is not a
         * PreferencesCrashDataStore; the same factory also feeds BugReportNode and RootFlowNode.
         */
        fun preferencesCrashDataStore(): PreferencesCrashDataStore =
            preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore

        /**
         * Comes from the factory init builds over the application context and the preferences data
         * store factory. IncomingCallActivity, LiveLocationSharingService, PinUnlockActivity and
         * ElementCallActivity get their store through the same cast.
         */
        fun preferencesStore(): DefaultAppPreferencesStore =
            defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore

        /**
         * Returns the shared snackbar dispatcher single.
         */
        fun snackbarDispatcher(): SnackbarDispatcher = provideSnackbarDispatcherProvider.invoke()

        fun elementCallEntryPoint(): DefaultElementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint

        fun tracingService(): RustTracingService = rustTracingServiceProvider.invoke() as RustTracingService

        /**
         * Both values are shared singles, so the receiver works on the same active call manager
         * the call screens use.
         */
        fun inject(target: DeclineCallBroadcastReceiver) {
            target.activeCallManager = defaultActiveCallManagerProvider.invoke()
            target.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * Assigns seven properties; the entry point and preferences store go through casts that
         * throw ClassCastException on a type mismatch, and enterpriseService is a fresh instance
         * rather than a shared one.
         */
        fun inject(target: IncomingCallActivity) {
            target.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
            target.activeCallManager = defaultActiveCallManagerProvider.invoke()
            target.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            target.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            target.enterpriseService = DefaultEnterpriseService()
            target.buildMeta = providesBuildMetaProvider.invoke()
            target.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        /**
         * The notification creator is a new DefaultOnSharedData built from the application and
         * build meta on each call; the coordinator, preferences store and scope are shared.
         */
        fun inject(target: LiveLocationSharingService) {
            target.coordinator = liveLocationSharingCoordinatorProvider.invoke()
            target.notificationCreator = DefaultOnSharedData(
                contextInstance,
                providesBuildMetaProvider.invoke()
            )
            target.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            // provideAppForegroundStateServiceProvider is a DefaultIntentProvider.MetroFactory
            // built in init, and its product must be a DefaultAppForegroundStateService for this
            // cast to succeed.
            target.appForegroundStateService = provideAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
            target.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        fun inject(target: PinUnlockActivity) {
            // The presenter is built directly, not taken from a provider, so each injection gets
            // its own presenter. ContextPair takes the biometric manager first, while the
            // presenter's own first two arguments put the PIN manager first.
            target.presenter = CreatePollPresenter(
                defaultPinCodeManagerProvider.invoke(),
                defaultBiometricAuthenticatorManagerProvider.invoke(),
                FieldPair(
                    databaseSessionStoreProvider.invoke(),
                    matrixSessionCacheProvider.invoke()
                ),
                providesAppCoroutineScopeProvider.invoke(),
                ContextPair(
                    defaultBiometricAuthenticatorManagerProvider.invoke(),
                    defaultPinCodeManagerProvider.invoke()
                )
            )
            target.lockScreenService = defaultLockScreenServiceProvider.invoke()
            target.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            target.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            target.enterpriseService = DefaultEnterpriseService()
            target.buildMeta = providesBuildMetaProvider.invoke()
        }

        fun inject(target: NotificationBroadcastReceiver) {
            // The handler takes ten values by position; DefaultSystemClock() is created fresh here
            // instead of coming from defaultSystemClockProvider, and three factory products are
            // cast to their concrete classes.
            target.notificationBroadcastReceiverHandler = ArgsHolder(
                providesAppCoroutineScopeProvider.invoke(),
                matrixSessionCacheProvider.invoke(),
                defaultSessionPreferencesStoreFactoryProvider.invoke(),
                defaultNotificationDrawerManagerProvider.invoke(),
                notificationActionIdsProvider.invoke() as NotificationActionIds,
                DefaultSystemClock(),
                defaultOnNotifiableEventReceivedProvider.invoke() as DefaultOnNotifiableEventReceived,
                androidStringProvider.invoke() as AndroidStringProvider,
                IdObject(24),
                defaultActiveRoomsHolderProvider.invoke()
            )
        }

        fun inject(target: TestNotificationReceiver) {
            // The only dependency of this receiver is the shared click handler single.
            target.notificationClickHandler = notificationClickHandlerProvider.invoke()
        }

        fun inject(target: VectorFirebaseMessagingService) {
            // The token handler receives six collaborators; the pusher subscriber, Firebase store
            // and gateway provider come through casts that throw ClassCastException on a mismatch.
            target.firebaseNewTokenHandler = SextupleHolder(
                defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber,
                databaseSessionStoreProvider.invoke(),
                defaultUserPushStoreFactoryProvider.invoke(),
                matrixSessionCacheProvider.invoke(),
                sharedPreferencesFirebaseStoreProvider.invoke() as SharedPreferencesFirebaseStore,
                defaultFirebaseGatewayProvider.invoke() as DefaultFirebaseGatewayProvider
            )
            // A new stateless parser on each injection, unlike the UnifiedPush receiver's
            // JSON-backed parser.
            target.pushParser = StatelessHelper()
            target.pushHandler = defaultPushHandlerProvider.invoke()
            target.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
            target.coroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        fun inject(target: ElementCallActivity) {
            // Builds a chain of factories without invoking them, so the dependencies resolve only
            // when the presenter factory creates a call presenter; factory is used only inside
            // analyticsFactory.
            val factory = RetrofitFactoryMetroFactory(
                providesBuildMetaProvider,
                defaultAnalyticsServiceProvider,
                10
            )
            val analyticsFactory = DefaultAnalyticsServiceMetroFactory(
                matrixSessionCacheProvider,
                defaultAppPreferencesStoreProvider,
                factory,
                defaultActiveRoomsHolderProvider,
                1
            )
            // Combines the analytics single with the system clock factory for the chain.
            val clockFactory = RetrofitFactoryMetroFactory(
                defaultAnalyticsServiceProvider,
                defaultSystemClockProvider,
                23
            )
            val jsonFactory = DefaultMigrationStoreMetroFactory(defaultJsonProvider, 3)
            // Collects ten providers and factories, in this order, for CallScreenPresenter's
            // factory.
            val chain = ArgsHolder(
                analyticsFactory,
                defaultUserAgentProvider,
                defaultSystemClockProvider,
                providesCoroutineDispatchersProvider,
                matrixSessionCacheProvider,
                clockFactory,
                defaultActiveCallManagerProvider,
                provideAppForegroundStateServiceProvider,
                providesAppCoroutineScopeProvider,
                jsonFactory
            )
            // Unwraps at once: InstanceFactory(x).invoke() returns the same factory Impl.
            target.presenterFactory = InstanceFactory(CallScreenPresenter.Factory.Impl(chain)).invoke()
            target.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            target.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            target.enterpriseService = DefaultEnterpriseService()
            // The picture-in-picture presenter, audio focus and console logger are all new on each
            // call and shared with no other target.
            target.pictureInPicturePresenter = PictureInPicturePresenter(PoolHolder(contextInstance))
            target.buildMeta = providesBuildMetaProvider.invoke()
            target.audioFocus = DefaultAudioFocus(contextInstance)
            target.consoleMessageLogger = StatelessHelper()
        }

        // Assigns the bindings that the app's screens and services reach; the other fields stay declared.
        init {
            // Order matters for the plain MetroFactory assignments below, which take the fields
            // they are given at construction time: any field passed to a constructor here must
            // already be assigned higher up, or lateinit access throws. The single lambdas read
            // other fields only on their first invoke, so their order is free.
            contextInstanceProvider = contextInstance
            // Set during init, so thisGraphInstance is available to every accessor and inject
            // method that runs after construction.
            thisGraphInstance = this
            // With the main dispatcher, coroutines launched in this scope start on the main thread
            // unless they switch context.
            providesAppCoroutineScopeProvider = single { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
            // Wraps the three standard dispatchers once; the single keeps one CoroutineDispatchers
            // for the whole graph.
            providesCoroutineDispatchersProvider = single { CoroutineDispatchers(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main) }
            // Runs on first invoke, not at construction; versionName can be null, and orEmpty
            // turns that into an empty string, so BuildMeta always receives a non-null value.
            providesBuildMetaProvider = single { BuildMeta(contextInstance.getString(R.string.app_name), contextInstance.packageManager.getPackageInfo(contextInstance.packageName, 0).versionName.orEmpty()) }
            databaseSessionStoreProvider = single { DatabaseSessionStore(contextInstance) }
            // Calls databaseSessionStoreProvider() inside the lambda, so the session store is
            // created, if it does not exist yet, when the authentication service is first
            // requested.
            rustMatrixAuthenticationServiceProvider = single { RustMatrixAuthenticationService(databaseSessionStoreProvider()) }
            matrixSessionCacheProvider = single { MatrixSessionCache() }
            defaultFeatureFlagServiceProvider = single { DefaultFeatureFlagService() }
            defaultAnalyticsServiceProvider = single { DefaultAnalyticsService() }
            defaultAnalyticsColdStartWatcherProvider = single { DefaultAnalyticsColdStartWatcher() }
            defaultAppErrorStateServiceProvider = single { DefaultAppErrorStateService() }
            defaultImageLoaderHolderProvider = single { DefaultImageLoaderHolder() }
            defaultJsonProvider = single { DefaultJsonProvider() }
            defaultSessionPreferencesStoreFactoryProvider = single { DefaultSessionPreferencesStoreFactory() }
            defaultPreferencesDataStoreFactoryProvider = single { DefaultPreferencesDataStoreFactory() }
            defaultScreenshotHolderProvider = single { DefaultScreenshotHolder() }
            defaultBugReporterProvider = single { DefaultBugReporter() }
            defaultRageShakeProvider = single { DefaultRageShake() }
            defaultCacheServiceProvider = single { DefaultCacheService() }
            accountProviderDataSourceProvider = single { AccountProviderDataSource() }
            defaultElementClassicConnectionProvider = single { DefaultElementClassicConnection() }
            defaultOAuthActionFlowProvider = single { DefaultOAuthActionFlow() }
            defaultPermissionStateProvider = single { DefaultPermissionStateProvider() }
            // From here on, fields hold factories built directly rather than wrapped in single;
            // each is constructed now, with whatever providers it is handed.
            defaultEnterpriseServiceProvider = DefaultEnterpriseService.MetroFactory()
            rustSdkMetadataProvider = RustSdkMetadata.MetroFactory()
            defaultOAuthRedirectUrlProvider = DefaultOAuthRedirectUrlProvider.MetroFactory(0)
            defaultPermalinkParserProvider = DefaultPermalinkParser.MetroFactory()
            defaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider.MetroFactory
            // Needs defaultPreferencesDataStoreFactoryProvider, assigned in the single block
            // above, to be set already; moving this line above that assignment would throw.
            defaultPermissionsStoreProvider = DefaultOAuthUrlParser.MetroFactory(defaultPreferencesDataStoreFactoryProvider, 18)
            // Wraps the context as a provider and shares the preferences data store factory with
            // the permissions store built just above.
            defaultAppPreferencesStoreProvider = RetrofitFactory.MetroFactory(InstanceFactory(contextInstanceProvider), defaultPreferencesDataStoreFactoryProvider, 0)
            rustHomeServerLoginCompatibilityCheckerProvider = RetrofitFactory.MetroFactory(rustMatrixAuthenticationServiceProvider, providesCoroutineDispatchersProvider, 1)
            preferencesCrashDataStoreProvider = DefaultMigrationStore.MetroFactory(InstanceFactory(contextInstanceProvider), 0)
            defaultRageshakeFeatureAvailabilityProvider = DefaultMigrationStore.MetroFactory(providesBuildMetaProvider, 1)
            // Depends on defaultEnterpriseServiceProvider and accountProviderDataSourceProvider,
            // both assigned earlier in this block.
            defaultAccountProviderAccessControlProvider = MigrationPresenter.MetroFactory(accountProviderDataSourceProvider, defaultEnterpriseServiceProvider, 0)
            defaultAnnouncementServiceProvider = MigrationPresenter.MetroFactory(providesAppCoroutineScopeProvider, defaultFeatureFlagServiceProvider, 1)
            loginHelperProvider = IntentResolver.MetroFactory(defaultOAuthActionFlowProvider, rustMatrixAuthenticationServiceProvider, defaultAnalyticsServiceProvider, 1)
            defaultRageshakePreferencesPresenterProvider = IntentResolver.MetroFactory(defaultRageShakeProvider, defaultRageshakeFeatureAvailabilityProvider, defaultScreenshotHolderProvider, 2)
            // Must follow defaultAccountProviderAccessControlProvider, which it takes as its third
            // argument.
            changeServerPresenterProvider = CommandParser.MetroFactory(rustMatrixAuthenticationServiceProvider, accountProviderDataSourceProvider, defaultAccountProviderAccessControlProvider, 3)
            // The logged-in flow and home (SessionGraph).
            defaultAppNavigationStateServiceProvider = single { DefaultAppNavigationStateService() }
            defaultNetworkMonitorProvider = single { DefaultNetworkMonitor() }
            provideSnackbarDispatcherProvider = single { SnackbarDispatcher() }
            defaultWekeCallHistoryProvider = single { DefaultWekeCallHistory(contextInstance) }
            // Calls: the active call, the entry point and what inject(ElementCallActivity) reads.
            defaultActiveCallManagerProvider = single { DefaultActiveCallManager(contextInstance, providesAppCoroutineScopeProvider(), defaultWekeCallHistoryProvider()) }
            // Must come after defaultActiveCallManagerProvider, which it wraps together with the
            // application context.
            defaultElementCallEntryPointProvider = SendQueues.MetroFactory(InstanceFactory(contextInstanceProvider), defaultActiveCallManagerProvider, 1)
            defaultActiveRoomsHolderProvider = single { DefaultActiveRoomsHolder() }
            defaultSystemClockProvider = DefaultSystemClock.MetroFactory
            // Constructs a new RustSdkMetadata inside the lambda; since the lambda runs once, a
            // single metadata object lives inside the shared user agent provider.
            defaultUserAgentProvider = single { DefaultUserAgentProvider(providesBuildMetaProvider(), RustSdkMetadata()) }
            provideAppForegroundStateServiceProvider = DefaultIntentProvider.MetroFactory(1)
        }

        /** A binding built once, on first use. */
        private fun <T> single(create: () -> T): Provider<T> = DoubleCheck.provider(object : Provider<T> {
            // Delegates straight to create; caching is left to the DoubleCheck wrapper around this
            // object.
            override fun invoke(): T = create()
        })
    }
}
