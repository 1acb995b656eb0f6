package io.element.android.x.di

import android.content.Context
import androidx.core.app.Person
import com.softsynth.shared.time.ScheduledQueue
import dev.chrisbanes.haze.Pool
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.LoggedInAppScopeFlowNode
import io.element.android.appnav.NotLoggedInFlowNode
import io.element.android.appnav.RootFlowNode
import io.element.android.appnav.RootFlowNode_AssistedFactory
import io.element.android.appnav.di.MatrixSessionCache
import io.element.android.appnav.di.SyncOrchestrator
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.analytics.impl.AnalyticsOptInNode
import io.element.android.features.createroom.impl.addpeople.AddPeopleNode
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.ftue.impl.notifications.NotificationsOptInNode
import io.element.android.features.ftue.impl.notifications.NotificationsOptInPresenter
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom
import io.element.android.features.licenses.impl.DependenciesFlowNode
import io.element.android.features.licenses.impl.DependenciesFlowNode_AssistedFactory
import io.element.android.features.licenses.impl.details.DependenciesDetailsNode
import io.element.android.features.licenses.impl.list.DependencyLicensesListNode
import io.element.android.features.location.impl.show.ShowLocationNode
import io.element.android.features.login.impl.LoginFlowNode
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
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
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.logout.impl.LogoutNode_AssistedFactory
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.features.preferences.impl.about.AboutNode_AssistedFactory
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsNode
import io.element.android.features.preferences.impl.labs.LabsNode_AssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode
import io.element.android.features.rageshake.impl.bugreport.BugReportFlowNode_AssistedFactory
import io.element.android.features.rageshake.impl.bugreport.BugReportNode
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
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
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DateFormatterFull
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.permissions.impl.DefaultPermissionStateProvider
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.roomselect.impl.RoomSelectSearchDataSource
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import io.element.android.services.apperror.impl.DefaultAppErrorStateService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider
import io.sentry.JsonObjectWriter
import io.sentry.RequestDetails
import io.sentry.android.replay.video.SimpleVideoEncoder
import io.sentry.transport.ReusableCountLatch
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

/**
 * AppGraph itself holds no state. Impl is a nested class, not an inner one, so an Impl keeps no
 * reference to an AppGraph instance.
 */
abstract class AppGraph {
    
    @Deprecated(message = """
      This declaration is public but should actually be internal. This code will be removed in Metro's stable releases.
    """)
    /**
     * Holds every provider as a lateinit field. All of them, including thisGraphInstance and
     * contextInstanceProvider, must be assigned before nodeFactories() is called. Reading an
     * unassigned one throws UninitializedPropertyAccessException, and that aborts building the
     * whole map.
     */
    class Impl : NodeFactoriesBindings {
        /**
         * The Context is stored as a plain value, not a Provider. Each use below wraps it in a
         * fresh InstanceFactory, and every one of those wrappers hands out this same Context
         * object.
         */
        private lateinit var contextInstanceProvider: Context
        
        /**
         * Refers to this same Impl, so the graph can be passed as a dependency to factories
         * (QrCodeLoginFlowNode, LoggedInAppScopeFlowNode). Like the other fields, it must be set
         * before nodeFactories() runs.
         */
        internal lateinit var thisGraphInstance: Impl
        
        /**
         * Provider fields are read when nodeFactories() runs and captured by reference. Assigning
         * a new provider afterwards does not reach factories already built into an earlier map.
         */
        internal lateinit var providesAppCoroutineScopeProvider: Provider<CoroutineScope>
        
        internal lateinit var providesCoroutineDispatchersProvider: Provider<CoroutineDispatchers>
        
        internal lateinit var databaseSessionStoreProvider: Provider<DatabaseSessionStore>
        
        /**
         * Fields typed as a MetroFactory are passed into the same argument slots as the
         * Provider-typed fields.
         */
        private lateinit var defaultEnterpriseServiceProvider: DefaultEnterpriseService.MetroFactory
        
        internal lateinit var providesBuildMetaProvider: Provider<BuildMeta>
        
        internal lateinit var defaultFeatureFlagServiceProvider: Provider<DefaultFeatureFlagService>
        
        private lateinit var rustSdkMetadataProvider: RustSdkMetadata.MetroFactory
        
        private lateinit var defaultOAuthRedirectUrlProvider: DefaultOAuthRedirectUrlProvider.MetroFactory
        
        internal lateinit var defaultAnalyticsServiceProvider: Provider<DefaultAnalyticsService>
        
        internal lateinit var rustMatrixAuthenticationServiceProvider: Provider<RustMatrixAuthenticationService>
        
        internal lateinit var matrixSessionCacheProvider: Provider<MatrixSessionCache>
        
        private lateinit var defaultAppPreferencesStoreProvider: RetrofitFactory.MetroFactory
        
        internal lateinit var defaultImageLoaderHolderProvider: Provider<DefaultImageLoaderHolder>
        
        private lateinit var defaultBuildVersionSdkIntProvider: DefaultBuildVersionSdkIntProvider.MetroFactory
        
        internal lateinit var defaultJsonProvider: Provider<DefaultJsonProvider>
        
        internal lateinit var defaultSessionPreferencesStoreFactoryProvider: Provider<DefaultSessionPreferencesStoreFactory>
        
        private lateinit var preferencesCrashDataStoreProvider: DefaultMigrationStore.MetroFactory
        
        internal lateinit var defaultScreenshotHolderProvider: Provider<DefaultScreenshotHolder>
        
        internal lateinit var defaultBugReporterProvider: Provider<DefaultBugReporter>
        
        private lateinit var defaultAnnouncementServiceProvider: MigrationPresenter.MetroFactory
        
        internal lateinit var accountProviderDataSourceProvider: Provider<AccountProviderDataSource>
        
        private lateinit var rustHomeServerLoginCompatibilityCheckerProvider: RetrofitFactory.MetroFactory
        
        internal lateinit var defaultElementClassicConnectionProvider: Provider<DefaultElementClassicConnection>
        
        internal lateinit var defaultCacheServiceProvider: Provider<DefaultCacheService>
        
        internal lateinit var defaultRageShakeProvider: Provider<DefaultRageShake>
        
        internal lateinit var defaultOAuthActionFlowProvider: Provider<DefaultOAuthActionFlow>
        
        private lateinit var defaultPermissionsStoreProvider: DefaultOAuthUrlParser.MetroFactory
        
        internal lateinit var defaultPermissionStateProvider: Provider<DefaultPermissionStateProvider>
        
        private lateinit var defaultPermalinkParserProvider: DefaultPermalinkParser.MetroFactory
        
        internal lateinit var defaultAnalyticsColdStartWatcherProvider: Provider<DefaultAnalyticsColdStartWatcher>
        
        internal lateinit var defaultAppErrorStateServiceProvider: Provider<DefaultAppErrorStateService>
        
        private lateinit var defaultAccountProviderAccessControlProvider: MigrationPresenter.MetroFactory
        
        private lateinit var loginHelperProvider: IntentResolver.MetroFactory
        
        private lateinit var defaultRageshakeFeatureAvailabilityProvider: DefaultMigrationStore.MetroFactory
        
        private lateinit var changeServerPresenterProvider: CommandParser.MetroFactory
        
        private lateinit var defaultRageshakePreferencesPresenterProvider: IntentResolver.MetroFactory
        
        // Maps each node class to the assisted factory that creates it; the trailing ints select the factory variant.
        public override fun nodeFactories(): Map<KClass<*>, Any> {
            // Every call builds a new map and new factory objects, and nothing is cached. Callers
            // that need the same factory objects across lookups should keep the returned map. The
            // capacity of 30 matches the 30 put calls below; extra entries would only make the map
            // grow. Keys must stay distinct, because a second put for the same class silently
            // replaces the first. Values are typed Any, so callers must cast to the factory type
            // registered under each key.
            return buildMap<KClass<*>, Any>(30) {
        // Within each assisted factory class the ints used are all distinct.
        // LogoutNode_AssistedFactory takes 6 through 16, 20 and 21 across this map. Changing or
        // swapping an int ties the node key to a different variant. invoke() runs at once, so the
        // map stores what the InstanceFactory returns, not a lazy Provider.
        put(CreateAccountNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(14,
        ReportRoomNode.MetroFactory(
        InstanceFactory(CreateAccountPresenter.Factory.Impl(
        Person.Builder(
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
        // AboutNode_AssistedFactory takes a flag plus an int. It gets false with 1 here, and false
        // with 4 for RootNode below.
        put(DependenciesDetailsNode::class, InstanceFactory(AboutNode_AssistedFactory.Impl(false, 1)).invoke())
        // ViewFolderFlowNode and DependenciesFlowNode each have their own assisted factory. Both
        // take only variant 0, with no dependencies passed in.
        put(ViewFolderFlowNode::class, InstanceFactory(ViewFolderFlowNode_AssistedFactory.Impl(0)).invoke())
        // The app CoroutineScope provider is the same object for every entry that receives
        // providesAppCoroutineScopeProvider. No scope provider is created per node.
        put(LoginFlowNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(6,
        Request.Builder(
        accountProviderDataSourceProvider,
        defaultOAuthActionFlowProvider,
        providesAppCoroutineScopeProvider,
        defaultElementClassicConnectionProvider,
        DefaultCacheService.MetroFactory.`INSTANCE$1`
      )
      )).invoke())
        put(DependencyLicensesListNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(20,
        Pool(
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
        put(WekeAuthNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(21,
        Pool(
        CommandParser.MetroFactory(
        rustMatrixAuthenticationServiceProvider,
        matrixSessionCacheProvider,
        databaseSessionStoreProvider,
        5
      )
      )
      )).invoke())
        // RootFlowNode_AssistedFactory variant 3. Across the map that factory class uses 0, 1, 3,
        // 8, 13 and 20.
        put(NotLoggedInFlowNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(3,
        NotLoggedInFlowNode.MetroFactory(
        defaultImageLoaderHolderProvider,
        defaultAnalyticsColdStartWatcherProvider
      )
      )).invoke())
        // ShareNode_AssistedFactory variants used in this map are 11, 25, 26 and 29.
        put(AccountSelectNode::class, InstanceFactory(ShareNode_AssistedFactory.Impl(29,
        ReusableCountLatch(
        DefaultOAuthUrlParser.MetroFactory(
        databaseSessionStoreProvider,
        8
      )
      )
      )).invoke())
        // The bug report entry point is constructed inline with 0 rather than read from a field.
        // Each call to nodeFactories() therefore gets its own DefaultBugReportEntryPoint.
        put(BugReportFlowNode::class, InstanceFactory(BugReportFlowNode_AssistedFactory.Impl(
        DefaultBugReportEntryPoint(0)
      )).invoke())
        put(DependenciesFlowNode::class, InstanceFactory(DependenciesFlowNode_AssistedFactory.Impl(0)).invoke())
        put(OnBoardingNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(16,
        SignedOutNode.MetroFactory(
        InstanceFactory(OnBoardingPresenter.Factory.Impl(
        SimpleVideoEncoder(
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
        put(ClassicFlowNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(10,
        Pool(
        DefaultLogoutUseCase.MetroFactory(
        defaultElementClassicConnectionProvider,
        databaseSessionStoreProvider,
        12
      )
      )
      )).invoke())
        put(ChangeAccountProviderNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(8,
        Pool(
        DefaultLogoutUseCase.MetroFactory(
        changeServerPresenterProvider,
        defaultEnterpriseServiceProvider,
        10
      )
      )
      )).invoke())
        // The permissions presenter factory is built inside the notifications presenter chain. Its
        // Context comes from a fresh InstanceFactory wrapping the same contextInstanceProvider
        // value used everywhere else.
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
        Pool(
        DefaultMigrationStore.MetroFactory(
        providesBuildMetaProvider,
        12
      )
      )
      )).invoke())
        // Context and dispatchers feed three sub-factories here. The three Context wrappers return
        // the same object, and one dispatchers provider is shared by all three.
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
        // Passes the graph itself, so this entry depends on thisGraphInstance being assigned
        // before the map is built.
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
        put(ViewFolderNode::class, InstanceFactory(ShareNode_AssistedFactory.Impl(26,
        SignedOutNode.MetroFactory(
        InstanceFactory(ViewFolderPresenter.Factory.Impl(
        RequestDetails(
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
        // LabsNode_AssistedFactory variants used in this map are 9 and 14.
        // defaultBugReporterProvider appears twice here, and both are the same provider object.
        put(BugReportNode::class, InstanceFactory(LabsNode_AssistedFactory.Impl(14,
        JsonObjectWriter(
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
        // The largest chain in the map. databaseSessionStoreProvider, matrixSessionCacheProvider
        // and defaultAnalyticsServiceProvider each appear twice. In both places they are the same
        // provider objects, so RootFlowNode and its nested factories draw from identical
        // providers.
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
        // The session graph factory receives the app graph itself, so this entry also needs
        // thisGraphInstance assigned first.
        put(LoggedInAppScopeFlowNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(1,
        RequestDetails(
        DefaultSessionGraphFactory.MetroFactory(
        InstanceFactory(thisGraphInstance)
      ),
        defaultImageLoaderHolderProvider
      )
      )).invoke())
        put(SearchAccountProviderNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(20,
        ScheduledQueue(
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
        put(AnalyticsOptInNode::class, InstanceFactory(RootFlowNode_AssistedFactory.Impl(8,
        ScheduledQueue(
        DefaultLogoutUseCase.MetroFactory(
        providesBuildMetaProvider,
        defaultAnalyticsServiceProvider,
        1
      )
      )
      )).invoke())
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
        put(ChooseAccountProviderNode::class, InstanceFactory(LogoutNode_AssistedFactory.Impl(9,
        ScheduledQueue(
        DefaultLogoutUseCase.MetroFactory(
        defaultEnterpriseServiceProvider,
        loginHelperProvider,
        11
      )
      )
      )).invoke())
            }
        }
    }
}
