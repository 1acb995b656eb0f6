package io.element.android.x.di

import android.content.Context

import com.abovevacant.epitaph.core.Cause
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.di.MatrixSessionCache
import io.element.android.features.cachecleaner.impl.DefaultCacheCleaner
import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.lockscreen.impl.DefaultLockScreenService
import io.element.android.features.login.impl.di.QrCodeLoginGraph
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DateFormatterFull
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.core.RustSendHandle
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.mediaupload.impl.ThumbnailFactory
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultNotifiableEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationResultProcessor
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.push.impl.workmanager.FetchPendingNotificationsWorker
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnifiedPushGatewayResolver
import io.element.android.libraries.pushproviders.unifiedpush.DefaultUnregisterUnifiedPushUseCase
import io.element.android.libraries.pushproviders.unifiedpush.SharedPreferencesUnifiedPushStore
import io.element.android.libraries.pushproviders.unifiedpush.UnifiedPushRemovedGatewayThrottler
import io.element.android.libraries.pushproviders.unifiedpush.VectorUnifiedPushMessagingReceiver
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.toolbox.impl.systemclock.DefaultSystemClock
import io.element.android.x.ElementXApplication
import io.element.android.x.intent.DefaultIntentProvider
import io.sentry.util.LoadClass

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

import okio.internal.DefaultSocket

import org.maplibre.android.maps.AnnotationManager

interface AppGraph {
    /**
     * Every lateinit field must be assigned before any accessor below runs; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    class Impl private constructor() : NodeFactoriesBindings {
        lateinit var contextInstance: ElementXApplication
        private val contextInstanceProvider: InstanceFactory<Context>
        lateinit var thisGraphInstance: Impl
        lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        lateinit var defaultNetworkMonitorProvider: Provider<DefaultNetworkMonitor>
        lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        private lateinit var defaultEnterpriseServiceProvider: DefaultEnterpriseService.MetroFactory
        lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        private lateinit var provideAppForegroundStateServiceProvider: DefaultIntentProvider.MetroFactory
        private lateinit var providesCacheDirectoryProvider: AppModule.ProvidesCacheDirectoryMetroFactory
        lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        private lateinit var defaultSystemClockProvider: DefaultSystemClock.MetroFactory
        lateinit var defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService>
        lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        lateinit var defaultJsonProvider: Provider<DefaultJsonProvider>
        lateinit var defaultLockScreenServiceProvider: Provider<DefaultLockScreenService>
        private lateinit var defaultFetchPushForegroundServiceManagerProvider: Provider<DefaultFetchPushForegroundServiceManager>
        private lateinit var defaultPushHistoryServiceProvider: MatrixSessionCache.MetroFactory
        lateinit var defaultUserPushStoreFactoryProvider: Provider<DefaultUserPushStoreFactory>
        private lateinit var defaultNotificationResultProcessorProvider: Provider<DefaultNotificationResultProcessor>
        private lateinit var defaultPushClientSecretProvider: DefaultTestPush.MetroFactory
        private lateinit var defaultPushHandlerProvider: Provider<DefaultPushHandler>
        private lateinit var defaultPusherSubscriberProvider: CommandParser.MetroFactory
        private lateinit var retrofitFactoryProvider: RetrofitFactory.MetroFactory
        private lateinit var sharedPreferencesUnifiedPushStoreProvider: ThumbnailFactory.MetroFactory
        lateinit var endpointRegistrationHandlerProvider: Provider<EndpointRegistrationHandler>
        private lateinit var defaultUnregisterUnifiedPushUseCaseProvider: MatrixSessionCache.MetroFactory
        lateinit var defaultPushServiceProvider: Provider<DefaultPushService>
        private lateinit var unifiedPushRemovedGatewayThrottlerProvider: Provider<UnifiedPushRemovedGatewayThrottler>
        lateinit var defaultBugReporterProvider: Provider<DefaultBugReporter>
        private lateinit var migrationPresenterProvider: Provider<MigrationPresenter>
        private lateinit var defaultNotifiableEventResolverProvider: Provider<DefaultNotifiableEventResolver>

        /**
         * Each accessor invokes its provider on every call; whether the result is shared depends
         * on that provider.
         */
        fun analyticsService(): AnalyticsService = defaultAnalyticsServiceProvider()

        fun bugReporter(): DefaultBugReporter = defaultBugReporterProvider()

        fun buildMeta(): BuildMeta = providesBuildMetaProvider()

        /**
         * A new cleaner is built on every call, with the scope, dispatchers and cache directory
         * taken at call time.
         */
        fun cacheCleaner(): DefaultCacheCleaner =
            DefaultCacheCleaner(providesAppCoroutineScopeProvider(), providesCoroutineDispatchersProvider(), providesCacheDirectoryProvider())

        /**
         * Each call builds a new child graph bound to this graph, so it can reach this graph's
         * providers.
         */
        fun create(): QrCodeLoginGraph = QrCodeLoginGraphImpl(this@Impl)

        /**
         * No provider is used, so every call returns a new, unshared instance.
         */
        fun enterpriseService(): DefaultEnterpriseService = DefaultEnterpriseService()

        fun featureFlagService(): DefaultFeatureFlagService = defaultFeatureFlagServiceProvider()

        /**
         * A new factory is built on every read; it needs thisGraphInstance to be assigned first.
         */
        val sessionGraphFactory: DefaultSessionGraphFactory
            get() = DefaultSessionGraphFactory(thisGraphInstance, 1)

        /**
         * The getter rebuilds the map on every read, so callers get a fresh map and fresh worker
         * factories each time rather than a shared one.
         */
        val workerProviders: Map<KClass<*>, Any>
            get() {
                // The capacity of 2 matches the two entries put below; a repeated key would
                // overwrite the earlier entry instead of adding one.
                return buildMap(2) {
                        // The InstanceFactory is invoked straight away, so the map holds the built
                        // worker factory itself, not a provider of it.
                        put(key = FetchPendingNotificationsWorker::class, value = InstanceFactory(VacuumDatabaseWorker.Factory.Impl(1, AnnotationManager(contextInstanceProvider, defaultPushHistoryServiceProvider, defaultNetworkMonitorProvider, defaultNotifiableEventResolverProvider, DateFormatterFull.MetroFactory(matrixSessionCacheProvider, defaultFeatureFlagServiceProvider, provideAppForegroundStateServiceProvider, providesCoroutineDispatchersProvider, 3), defaultNotificationResultProcessorProvider, defaultAnalyticsServiceProvider, defaultSystemClockProvider, defaultFetchPushForegroundServiceManagerProvider))).invoke())
                        put(key = VacuumDatabaseWorker::class, value = InstanceFactory(VacuumDatabaseWorker.Factory.Impl(0, CreatePollPresenter.MetroFactory(contextInstanceProvider, matrixSessionCacheProvider, defaultAnalyticsServiceProvider))).invoke())
                    }
            }

        /**
         * Each call overwrites every listed field on the receiver, so injecting the same receiver
         * twice replaces the earlier dependencies.
         */
        fun inject(receiver: VectorUnifiedPushMessagingReceiver) {
            receiver.pushParser = WidgetMessageSerializer(defaultJsonProvider(), 1)
            receiver.pushHandler = defaultPushHandlerProvider()
            receiver.guardServiceStarter = LoadClass(25)
            // The cast throws ClassCastException if the provider yields any other type.
            receiver.unifiedPushStore = sharedPreferencesUnifiedPushStoreProvider() as SharedPreferencesUnifiedPushStore
            receiver.unifiedPushGatewayResolver = DefaultUnifiedPushGatewayResolver(DefaultPushGatewayApiFactory(retrofitFactoryProvider(), 1), providesCoroutineDispatchersProvider())
            // The store provider is invoked again here rather than reusing the value from above,
            // so whether both fields share one store depends on that provider.
            receiver.unifiedPushGatewayUrlResolver = RustSendHandle(sharedPreferencesUnifiedPushStoreProvider() as SharedPreferencesUnifiedPushStore, Cause(24, DefaultEnterpriseService()))
            // Each provider is invoked at injection time, so its value is fixed on the receiver
            // until the next inject call.
            receiver.newGatewayHandler = DefaultSocket(defaultPusherSubscriberProvider() as DefaultPusherSubscriber, defaultUserPushStoreFactoryProvider(), defaultPushClientSecretProvider() as DefaultPushClientSecret, matrixSessionCacheProvider())
            receiver.removedGatewayHandler = Request.Builder().apply {
                url = defaultUnregisterUnifiedPushUseCaseProvider() as DefaultUnregisterUnifiedPushUseCase
                method = defaultPushClientSecretProvider() as DefaultPushClientSecret
                headers = matrixSessionCacheProvider()
                body = defaultPushServiceProvider()
                tags = unifiedPushRemovedGatewayThrottlerProvider()
            }
            receiver.endpointRegistrationHandler = endpointRegistrationHandlerProvider()
            receiver.fetchPushForegroundServiceManager = defaultFetchPushForegroundServiceManagerProvider()
            receiver.coroutineScope = providesAppCoroutineScopeProvider()
        }

        fun lockScreenService(): DefaultLockScreenService = defaultLockScreenServiceProvider()

        /**
         * A new wrapper is built on every call around whatever the migration presenter provider
         * yields.
         */
        fun migrationEntryPoint(): RustSendHandle = RustSendHandle(migrationPresenterProvider())
    }
}
