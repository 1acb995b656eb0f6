/*
 * Holds a navigation-flow type whose nested MetroFactory gathers twelve untyped parts and turns
 * them into a RootFlowParts, plus a parcelable navigation target and a helper that looks up
 * the newest stored session's user id. Each MetroFactory constructor fills all twelve fields, one
 * from each argument, so the constructors differ only in the argument types they accept and the
 * order they assign in. A caller picks a constructor, may overwrite fields, then calls build,
 * which reads the fields back and casts each to the type of the model slot it feeds.
 */
package io.element.android.appnav

import android.os.Parcelable


import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.di.MatrixSessionCache
import io.element.android.appnav.intent.IntentResolver
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.appnav.root.RootNavStateFlowFactory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.migration.impl.MigrationPresenter
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.libraries.network.RetrofitFactory
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.sessionstorage.api.SessionStore
import io.element.android.libraries.slashcommands.impl.CommandParser
import io.element.android.services.analytics.impl.DefaultAnalyticsService
import io.element.android.libraries.architecture.StatelessHelper

import kotlinx.parcelize.Parcelize

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.backstack.BackStack
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.announcement.impl.DefaultAnnouncementService
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.rageshake.impl.bugreport.DefaultBugReportEntryPoint
import io.element.android.features.signedout.impl.SignedOutNode
import io.element.android.libraries.architecture.IdObject
import io.element.android.libraries.architecture.IdService
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.oauth.impl.DefaultOAuthActionFlow
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.analytics.impl.watchers.DefaultAnalyticsColdStartWatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The root node: it restores the latest stored session, or shows the not-logged-in flow when there
 * is none.
 */
class RootFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val sessionStore: DatabaseSessionStore,
    private val accountProviderAccessControl: DefaultAccountProviderAccessControl,
    private val navStateFlowFactory: RootNavStateFlowFactory,
    private val matrixSessionCache: MatrixSessionCache,
    private val presenter: RootPresenter,
    private val bugReportEntryPoint: DefaultBugReportEntryPoint,
    private val idService: IdService,
    private val idObject: IdObject,
    private val intentResolver: IntentResolver,
    private val oAuthActionFlow: DefaultOAuthActionFlow,
    private val featureFlagService: DefaultFeatureFlagService,
    private val announcementService: DefaultAnnouncementService,
    private val analyticsService: AnalyticsService,
    private val analyticsColdStartWatcher: DefaultAnalyticsColdStartWatcher,
    private val appCoroutineScope: CoroutineScope,
) : ParentNode<RootFlowNode.NavTarget>(BackStack(NavTarget.SplashScreen), buildContext, plugins) {
    typealias MetroFactory = `RootFlowNode$MetroFactory`

    private val backStack get() = navModel as BackStack<NavTarget>

    init {
        lifecycleScope.launch {
            // Follows the latest stored session: none shows the not-logged-in flow; a new or other
            // session (a sign-in, also of the same account again, or a switch) shows its home.
            sessionStore.latestSession.collect { session ->
                backStack.newRoot(if (session == null) NavTarget.NotLoggedInFlow else NavTarget.LoggedInFlow(UserId(session.userId)))
            }
        }
    }

    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = when (navTarget) {
        NavTarget.SplashScreen -> Node(buildContext)
        NavTarget.NotLoggedInFlow -> createNode<NotLoggedInFlowNode>(buildContext)
        is NavTarget.LoggedInFlow -> createNode<LoggedInAppScopeFlowNode>(buildContext, listOf(LoggedInAppScopeFlowNode.Inputs(navTarget.sessionId)))
        is NavTarget.SignedOutFlow -> createNode<SignedOutNode>(buildContext)
    }

    @Composable
    override fun View(modifier: Modifier) {
        Children(modifier = modifier)
    }

    /**
     * Being sealed, every target is declared inside this interface and a when over it can be
     * exhaustive. Parcelable lets a target be saved and restored with Android state.
     */
    sealed interface NavTarget : Parcelable {
        @Parcelize
        data object SplashScreen : NavTarget

        @Parcelize
        data object NotLoggedInFlow : NavTarget

        @Parcelize
        data class LoggedInFlow(val sessionId: UserId) : NavTarget

        /**
         * Parcelize generates the Parcelable code from the constructor property, so sessionId is
         * the only value written to and read back from the parcel.
         */
        @Parcelize
        data class SignedOutFlow(
            val sessionId: UserId
        ) : NavTarget
    }
}

/**
 * Every field is public, mutable and typed Any?, so a caller may replace any part between
 * construction and build; the declared types come back only through the casts in build.
 */
class `RootFlowNode$MetroFactory` {
    /**
     * Feeds the top-left corner in build; the next three fields feed top-right, bottom-right
     * and bottom-left, going clockwise.
     */
    @JvmField var sessionStore: Any? = null
    @JvmField var accountProviderAccessControl: Any? = null
    @JvmField var matrixSessionCache: Any? = null
    @JvmField var oAuthActionFlow: Any? = null
    /**
     * This and the next three fields feed the corner sizes, in the same clockwise order
     * starting at top left.
     */
    @JvmField var featureFlagService: Any? = null
    @JvmField var announcementService: Any? = null
    @JvmField var analyticsService: Any? = null
    @JvmField var analyticsColdStartWatcher: Any? = null
    /**
     * This and the next three fields feed the top, right, bottom and left edges, in that
     * order.
     */
    @JvmField var appCoroutineScope: Any? = null
    @JvmField var navStateFlowFactory: Any? = null
    @JvmField var presenter: Any? = null
    @JvmField var intentResolver: Any? = null

    /**
     * Gives every part a default: each corner field gets its own new CornerPart,
     * each size field a SizePart of 0.0f, and each edge field a StatelessHelper.
     * Every field gets a separate instance, so no two slots start out holding the same object.
     */
    constructor() {
        sessionStore = CornerPart()
        accountProviderAccessControl = CornerPart()
        matrixSessionCache = CornerPart()
        oAuthActionFlow = CornerPart()
        featureFlagService = SizePart(0.0f)
        announcementService = SizePart(0.0f)
        analyticsService = SizePart(0.0f)
        analyticsColdStartWatcher = SizePart(0.0f)
        appCoroutineScope = StatelessHelper()
        navStateFlowFactory = StatelessHelper()
        presenter = StatelessHelper()
        intentResolver = StatelessHelper()
    }

    // Copies the stored parts into a new model: corners, corner sizes, then edges.
    fun build(): RootFlowParts {
        // Each call builds a new model and the factory keeps no reference to it, so
        // reassigning a field afterwards does not change a model already returned.
        val model = RootFlowParts()
        // The casts are nullable, so a field left null passes null to its slot; after
        // constructor(0), for example, all twelve slots receive null. A non-null field must
        // hold an instance of the cast type, because an as cast throws ClassCastException
        // otherwise.
        model.topLeftCorner = sessionStore as CornerPart?
        model.topRightCorner = accountProviderAccessControl as CornerPart?
        model.bottomRightCorner = matrixSessionCache as CornerPart?
        model.bottomLeftCorner = oAuthActionFlow as CornerPart?
        model.topLeftCornerSize = featureFlagService as SizePart?
        model.topRightCornerSize = announcementService as SizePart?
        model.bottomRightCornerSize = analyticsService as SizePart?
        model.bottomLeftCornerSize = analyticsColdStartWatcher as SizePart?
        model.topEdge = appCoroutineScope as StatelessHelper?
        model.rightEdge = navStateFlowFactory as StatelessHelper?
        model.bottomEdge = presenter as StatelessHelper?
        model.leftEdge = intentResolver as StatelessHelper?
        return model
    }

    /**
     * Takes the two InstanceFactory arguments first and stores them as navStateFlowFactory and
     * presenter, which build turns into the right and bottom edges; every other argument goes
     * to the field of the same name.
     */
    constructor(
        navStateFlowFactory: InstanceFactory<*>,
        presenter: InstanceFactory<*>,
        sessionStore: DefaultAudioFocus.MetroFactory,
        accountProviderAccessControl: DefaultAnalyticsService.MetroFactory,
        matrixSessionCache: MatrixSessionCache.MetroFactory,
        oAuthActionFlow: MatrixSessionCache.MetroFactory,
        featureFlagService: Provider<*>,
        announcementService: Provider<*>,
        analyticsService: Provider<*>,
        analyticsColdStartWatcher: RetrofitFactory.MetroFactory,
        appCoroutineScope: CommandParser.MetroFactory,
        intentResolver: Provider<*>,
    ) {
        // Each field is written exactly once and nothing is read in between, so reordering
        // these assignments changes nothing.
        this.navStateFlowFactory = navStateFlowFactory
        this.presenter = presenter
        this.sessionStore = sessionStore
        this.accountProviderAccessControl = accountProviderAccessControl
        this.matrixSessionCache = matrixSessionCache
        this.oAuthActionFlow = oAuthActionFlow
        this.featureFlagService = featureFlagService
        this.announcementService = announcementService
        this.analyticsService = analyticsService
        this.analyticsColdStartWatcher = analyticsColdStartWatcher
        this.appCoroutineScope = appCoroutineScope
        this.intentResolver = intentResolver
    }

    /**
     * Accepts MetroFactory types for most parts and a plain Provider for
     * accountProviderAccessControl. The argument named after a field lands in that field, so
     * the DefaultSecurityAndPrivacyEntryPoint factory passed as presenter becomes the bottom
     * edge in build.
     */
    constructor(
        sessionStore: SendQueues.MetroFactory,
        navStateFlowFactory: InstanceFactory<*>,
        accountProviderAccessControl: Provider<*>,
        matrixSessionCache: DefaultMessagesEntryPoint.MetroFactory,
        oAuthActionFlow: DefaultKnockRequestsListEntryPoint.MetroFactory,
        featureFlagService: DefaultMediaViewerEntryPoint.MetroFactory,
        announcementService: DefaultOutgoingVerificationEntryPoint.MetroFactory,
        analyticsService: DefaultReportRoomEntryPoint.MetroFactory,
        analyticsColdStartWatcher: DefaultChangeRoomMemberRolesEntyPoint.MetroFactory,
        appCoroutineScope: DefaultRolesAndPermissionsEntryPoint.MetroFactory,
        presenter: DefaultSecurityAndPrivacyEntryPoint.MetroFactory,
        intentResolver: DefaultRoomDetailsEditEntryPoint.MetroFactory,
    ) {
        this.sessionStore = sessionStore
        this.navStateFlowFactory = navStateFlowFactory
        this.accountProviderAccessControl = accountProviderAccessControl
        this.matrixSessionCache = matrixSessionCache
        this.oAuthActionFlow = oAuthActionFlow
        this.featureFlagService = featureFlagService
        this.announcementService = announcementService
        this.analyticsService = analyticsService
        this.analyticsColdStartWatcher = analyticsColdStartWatcher
        this.appCoroutineScope = appCoroutineScope
        this.presenter = presenter
        this.intentResolver = intentResolver
    }

    /**
     * Takes mostly Provider arguments, with MigrationPresenter factories for both
     * accountProviderAccessControl and announcementService, so one factory type feeds a corner
     * and a corner size at once. All parameters are non-null, so a model built right after
     * this constructor gets no null slot.
     */
    constructor(
        sessionStore: Provider<*>,
        accountProviderAccessControl: MigrationPresenter.MetroFactory,
        navStateFlowFactory: RootNavStateFlowFactory.MetroFactory,
        matrixSessionCache: Provider<*>,
        presenter: RootPresenter.MetroFactory,
        intentResolver: IntentResolver.MetroFactory,
        oAuthActionFlow: Provider<*>,
        featureFlagService: Provider<*>,
        announcementService: MigrationPresenter.MetroFactory,
        analyticsService: Provider<*>,
        analyticsColdStartWatcher: Provider<*>,
        appCoroutineScope: Provider<*>,
    ) {
        this.sessionStore = sessionStore
        this.accountProviderAccessControl = accountProviderAccessControl
        this.navStateFlowFactory = navStateFlowFactory
        this.matrixSessionCache = matrixSessionCache
        this.presenter = presenter
        this.intentResolver = intentResolver
        this.oAuthActionFlow = oAuthActionFlow
        this.featureFlagService = featureFlagService
        this.announcementService = announcementService
        this.analyticsService = analyticsService
        this.analyticsColdStartWatcher = analyticsColdStartWatcher
        this.appCoroutineScope = appCoroutineScope
    }

    // Leaves every part unset.
    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int)
}

/**
 * Returns null when there is no latest session or its userId is null, since both safe calls
 * short-circuit; otherwise it wraps that userId in a UserId. Being private and suspend, it can be
 * called only from coroutine code in this file.
 */
private suspend fun SessionStore.getLatestSessionId(): UserId? =
    getLatestSession()?.userId?.let { UserId(it) }
