package io.element.android.x.di

import androidx.collection.internal.Lock
import androidx.compose.ui.node.NodeChain

import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.di.MatrixSessionCache
import io.element.android.appnav.loggedin.SendQueues.MetroFactory as SendQueuesMetroFactory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.features.call.impl.receivers.DeclineCallBroadcastReceiver
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.ui.IncomingCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.enterprise.impl.DefaultEnterpriseService.MetroFactory as DefaultEnterpriseServiceMetroFactory
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.location.impl.live.service.LiveLocationSharingService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.unlock.activity.PinUnlockActivity
import io.element.android.features.migration.impl.DefaultMigrationStore.MetroFactory as DefaultMigrationStoreMetroFactory
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.share.impl.DefaultOnSharedData
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.tracing.RustTracingService
import io.element.android.libraries.network.RetrofitFactory.MetroFactory as RetrofitFactoryMetroFactory
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser.MetroFactory as DefaultOAuthUrlParserMetroFactory
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.NotificationBroadcastReceiver
import io.element.android.libraries.push.impl.notifications.TestNotificationReceiver
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultOnNotifiableEventReceived
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.test.DefaultTestPush.MetroFactory as DefaultTestPushMetroFactory
import io.element.android.libraries.push.impl.troubleshoot.NotificationClickHandler
import io.element.android.libraries.pushproviders.firebase.DefaultFirebaseGatewayProvider
import io.element.android.libraries.pushproviders.firebase.SharedPreferencesFirebaseStore
import io.element.android.libraries.pushproviders.firebase.VectorFirebaseMessagingService
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser.MetroFactory as CommandParserMetroFactory
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.DefaultAnalyticsService.MetroFactory as DefaultAnalyticsServiceMetroFactory
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock.MetroFactory as DefaultSystemClockMetroFactory
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider.MetroFactory as DefaultIntentProviderMetroFactory
import io.sentry.JsonObjectWriter
import io.sentry.SamplingContext
import io.sentry.hints.SessionEndHint
import io.sentry.transport.ReusableCountLatch

import kotlinx.coroutines.CoroutineScope

import org.maplibre.android.maps.AnnotationManager

import retrofit2.Retrofit

class AppGraph {
    // Graph implementation: its injection functions wire up activities, receivers and
    // services from the providers it holds.
    @Deprecated("")
    class Impl(
        val contextInstance: ElementXApplication,
        internal val providesAppCoroutineScopeProvider: Provider<CoroutineScope>,
        internal val providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>,
        internal val databaseSessionStoreProvider: Provider<DatabaseSessionStore>,
        private val defaultEnterpriseServiceProvider: DefaultEnterpriseServiceMetroFactory,
        internal val providesBuildMetaProvider: Provider<BuildMeta>,
        private val provideAppForegroundStateServiceProvider: DefaultIntentProviderMetroFactory,
        internal val defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>,
        private val defaultUserAgentProvider: Provider<DefaultUserAgentProvider>,
        private val defaultSystemClockProvider: DefaultSystemClockMetroFactory,
        private val androidStringProvider: DefaultTestPushMetroFactory,
        internal val defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService>,
        internal val matrixSessionCacheProvider: Provider<MatrixSessionCache>,
        private val defaultAppPreferencesStoreProvider: RetrofitFactoryMetroFactory,
        private val notificationActionIdsProvider: DefaultOAuthUrlParserMetroFactory,
        internal val defaultNotificationDrawerManagerProvider: Provider<DefaultNotificationDrawerManager>,
        internal val defaultActiveCallManagerProvider: Provider<DefaultActiveCallManager>,
        internal val defaultActiveRoomsHolderProvider: Provider<DefaultActiveRoomsHolder>,
        internal val defaultJsonProvider: Provider<DefaultJsonProvider>,
        private val defaultElementCallEntryPointProvider: SendQueuesMetroFactory,
        internal val liveLocationSharingCoordinatorProvider: Provider<LiveLocationSharingCoordinator>,
        internal val defaultBiometricAuthenticatorManagerProvider: Provider<DefaultBiometricAuthenticatorManager>,
        internal val defaultPinCodeManagerProvider: Provider<DefaultPinCodeManager>,
        internal val defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>,
        internal val defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>,
        private val defaultOnNotifiableEventReceivedProvider: RetrofitFactoryMetroFactory,
        internal val notificationClickHandlerProvider: Provider<NotificationClickHandler>,
        private val defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>,
        internal val defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>,
        private val defaultPushHandlerProvider: Provider<DefaultPushHandler>,
        private val defaultPusherSubscriberProvider: CommandParserMetroFactory,
        private val defaultFirebaseGatewayProvider: DefaultOAuthUrlParserMetroFactory,
        private val sharedPreferencesFirebaseStoreProvider: DefaultOAuthUrlParserMetroFactory,
        private val preferencesCrashDataStoreProvider: DefaultMigrationStoreMetroFactory,
        private val rustTracingServiceProvider: DefaultOAuthUrlParserMetroFactory,
        internal val provideSnackbarDispatcherProvider: Provider<SnackbarDispatcher>,
    ) : NodeFactoriesBindings {

        // Each call builds a new latch and attaches the current build meta as its sync; nothing is
        // cached, so callers that need one shared latch must keep the instance they got.
        fun platformService(): ReusableCountLatch {
            val meta = providesBuildMetaProvider.invoke()
            val latch = ReusableCountLatch()
            latch.sync = meta
            return latch
        }

        // The provider's value is cast to the concrete store type; if the factory yields any other
        // type, the cast throws ClassCastException here rather than at the call site.
        fun preferencesCrashDataStore(): PreferencesCrashDataStore =
            preferencesCrashDataStoreProvider.invoke() as PreferencesCrashDataStore

        fun preferencesStore(): DefaultAppPreferencesStore =
            defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore

        fun snackbarDispatcher(): SnackbarDispatcher = provideSnackbarDispatcherProvider.invoke()

        // Like the other accessors, this resolves the provider on every call instead of holding
        // the result.
        fun tracingService(): RustTracingService = rustTracingServiceProvider.invoke() as RustTracingService

        // Both fields are filled from providers when the receiver is injected, so the receiver
        // must be injected before it reads them.
        fun inject(target: DeclineCallBroadcastReceiver) {
            target.activeCallManager = defaultActiveCallManagerProvider.invoke()
            target.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        fun inject(target: IncomingCallActivity) {
            // Several of these providers are factory objects typed differently from the field, so
            // each value is cast to the field's concrete type and fails fast on a mismatch.
            target.elementCallEntryPoint = defaultElementCallEntryPointProvider.invoke() as DefaultElementCallEntryPoint
            target.activeCallManager = defaultActiveCallManagerProvider.invoke()
            target.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            target.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            // A new enterprise service is constructed for each injection instead of going through
            // the held enterprise service factory, so injected targets do not share this instance.
            target.enterpriseService = DefaultEnterpriseService()
            target.buildMeta = providesBuildMetaProvider.invoke()
            target.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        fun inject(target: LiveLocationSharingService) {
            target.coordinator = liveLocationSharingCoordinatorProvider.invoke()
            // The notification creator is built for each injection from the application context
            // and build meta, so every injected service gets its own creator.
            target.notificationCreator = DefaultOnSharedData(
                contextInstance,
                providesBuildMetaProvider.invoke()
            )
            target.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            target.appForegroundStateService = provideAppForegroundStateServiceProvider.invoke() as DefaultAppForegroundStateService
            target.appCoroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        fun inject(target: PinUnlockActivity) {
            // The presenter is assembled here for each injection. The pin code and biometric
            // managers are each requested twice, once for the presenter and once for the nested
            // helper, and each request goes through its provider again.
            target.presenter = CreatePollPresenter(
                defaultPinCodeManagerProvider.invoke(),
                defaultBiometricAuthenticatorManagerProvider.invoke(),
                JsonObjectWriter(
                    databaseSessionStoreProvider.invoke(),
                    matrixSessionCacheProvider.invoke()
                ),
                providesAppCoroutineScopeProvider.invoke(),
                SamplingContext(
                    defaultBiometricAuthenticatorManagerProvider.invoke(),
                    defaultPinCodeManagerProvider.invoke()
                )
            )
            // The lock screen service and the fields after it are set only after the presenter
            // exists, in the same order as for the other activities.
            target.lockScreenService = defaultLockScreenServiceProvider.invoke()
            target.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            target.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            target.enterpriseService = DefaultEnterpriseService()
            target.buildMeta = providesBuildMetaProvider.invoke()
        }

        fun inject(target: NotificationBroadcastReceiver) {
            // The handler is built for each injection. The clock and the lock are constructed
            // directly, so every receiver instance gets fresh ones rather than shared instances.
            target.notificationBroadcastReceiverHandler = AnnotationManager(
                providesAppCoroutineScopeProvider.invoke(),
                matrixSessionCacheProvider.invoke(),
                defaultSessionPreferencesStoreFactoryProvider.invoke(),
                defaultNotificationDrawerManagerProvider.invoke(),
                notificationActionIdsProvider.invoke() as NotificationActionIds,
                DefaultSystemClock(),
                defaultOnNotifiableEventReceivedProvider.invoke() as DefaultOnNotifiableEventReceived,
                androidStringProvider.invoke() as AndroidStringProvider,
                Lock(24),
                defaultActiveRoomsHolderProvider.invoke()
            )
        }

        fun inject(target: TestNotificationReceiver) {
            target.notificationClickHandler = notificationClickHandlerProvider.invoke()
        }

        fun inject(target: VectorFirebaseMessagingService) {
            // The token handler is assembled for each injection of the messaging service from the
            // pusher subscriber, session stores, push store factory, Firebase store and gateway
            // provider. Each factory value is cast to its concrete type.
            target.firebaseNewTokenHandler = Retrofit(
                defaultPusherSubscriberProvider.invoke() as DefaultPusherSubscriber,
                databaseSessionStoreProvider.invoke(),
                defaultUserPushStoreFactoryProvider.invoke(),
                matrixSessionCacheProvider.invoke(),
                sharedPreferencesFirebaseStoreProvider.invoke() as SharedPreferencesFirebaseStore,
                defaultFirebaseGatewayProvider.invoke() as DefaultFirebaseGatewayProvider
            )
            // A new parser object is created for each injection.
            target.pushParser = SessionEndHint()
            target.pushHandler = defaultPushHandlerProvider.invoke()
            target.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider.invoke()
            target.coroutineScope = providesAppCoroutineScopeProvider.invoke()
        }

        fun inject(target: ElementCallActivity) {
            // This factory is built first because the analytics factory below takes it as an
            // argument. Both it and the factories that follow are given provider objects rather
            // than values obtained by calling invoke.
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
            // This second factory pairs the analytics provider with the clock factory and is
            // passed into the chain below.
            val clockFactory = RetrofitFactoryMetroFactory(
                defaultAnalyticsServiceProvider,
                defaultSystemClockProvider,
                23
            )
            // The JSON factory is the last input the chain needs, so it must exist before the
            // chain is constructed.
            val jsonFactory = DefaultMigrationStoreMetroFactory(defaultJsonProvider, 3)
            // The chain takes a mix of factories and raw providers. It is rebuilt for every
            // injected activity, so nothing is shared between two activity instances through it.
            val chain = NodeChain(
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
            // The factory implementation is wrapped in an instance factory and read back straight
            // away, so the target holds the Factory.Impl built on this chain.
            target.presenterFactory = InstanceFactory(CallScreenPresenter.Factory.Impl(chain)).invoke()
            target.appPreferencesStore = defaultAppPreferencesStoreProvider.invoke() as DefaultAppPreferencesStore
            target.featureFlagService = defaultFeatureFlagServiceProvider.invoke()
            target.enterpriseService = DefaultEnterpriseService()
            // The picture-in-picture presenter is built on the application context, not the
            // activity, so the presenter's pool is not tied to the activity.
            target.pictureInPicturePresenter = PictureInPicturePresenter(Pool(contextInstance))
            target.buildMeta = providesBuildMetaProvider.invoke()
            // Audio focus is also created with the application context and is new for every
            // injected activity.
            target.audioFocus = DefaultAudioFocus(contextInstance)
            // A new console message logger is created for each injection.
            target.consoleMessageLogger = SessionEndHint()
        }
    }
}
