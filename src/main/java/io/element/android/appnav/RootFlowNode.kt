/*
 * Holds a navigation-flow type whose nested MetroFactory gathers twelve untyped parts and turns
 * them into a ShapeAppearanceModel, plus a parcelable navigation target and a helper that looks up
 * the newest stored session's user id. Each MetroFactory constructor fills all twelve fields, one
 * from each argument, so the constructors differ only in the argument types they accept and the
 * order they assign in. A caller picks a constructor, may overwrite fields, then calls build,
 * which reads the fields back and casts each to the type of the model slot it feeds.
 */
package io.element.android.appnav

import android.os.Parcelable

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.crypto.tink.Key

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
import io.sentry.hints.SessionEndHint

import kotlinx.parcelize.Parcelize

/**
 * Serves here only as a namespace for MetroFactory and NavTarget, with no state or behaviour of
 * its own.
 */
class RootFlowNode {
    /**
     * Every field is public, mutable and typed Any?, so a caller may replace any part between
     * construction and build; the declared types come back only through the casts in build.
     */
    class MetroFactory {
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
         * Gives every part a default: each corner field gets its own new RoundedCornerTreatment,
         * each size field an AbsoluteCornerSize of 0.0f, and each edge field a SessionEndHint.
         * Every field gets a separate instance, so no two slots start out holding the same object.
         */
        constructor() {
            sessionStore = RoundedCornerTreatment()
            accountProviderAccessControl = RoundedCornerTreatment()
            matrixSessionCache = RoundedCornerTreatment()
            oAuthActionFlow = RoundedCornerTreatment()
            featureFlagService = AbsoluteCornerSize(0.0f)
            announcementService = AbsoluteCornerSize(0.0f)
            analyticsService = AbsoluteCornerSize(0.0f)
            analyticsColdStartWatcher = AbsoluteCornerSize(0.0f)
            appCoroutineScope = SessionEndHint()
            navStateFlowFactory = SessionEndHint()
            presenter = SessionEndHint()
            intentResolver = SessionEndHint()
        }

        // Copies the stored parts into a new model: corners, corner sizes, then edges.
        fun build(): ShapeAppearanceModel {
            // Each call builds a new model and the factory keeps no reference to it, so
            // reassigning a field afterwards does not change a model already returned.
            val model = ShapeAppearanceModel()
            // The casts are nullable, so a field left null passes null to its slot; after
            // constructor(0), for example, all twelve slots receive null. A non-null field must
            // hold an instance of the cast type, because an as cast throws ClassCastException
            // otherwise.
            model.topLeftCorner = sessionStore as Key?
            model.topRightCorner = accountProviderAccessControl as Key?
            model.bottomRightCorner = matrixSessionCache as Key?
            model.bottomLeftCorner = oAuthActionFlow as Key?
            model.topLeftCornerSize = featureFlagService as CornerSize?
            model.topRightCornerSize = announcementService as CornerSize?
            model.bottomRightCornerSize = analyticsService as CornerSize?
            model.bottomLeftCornerSize = analyticsColdStartWatcher as CornerSize?
            model.topEdge = appCoroutineScope as SessionEndHint?
            model.rightEdge = navStateFlowFactory as SessionEndHint?
            model.bottomEdge = presenter as SessionEndHint?
            model.leftEdge = intentResolver as SessionEndHint?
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
     * Being sealed, every target is declared inside this interface and a when over it can be
     * exhaustive. Parcelable lets a target be saved and restored with Android state.
     */
    sealed interface NavTarget : Parcelable {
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
 * Returns null when there is no latest session or its userId is null, since both safe calls
 * short-circuit; otherwise it wraps that userId in a UserId. Being private and suspend, it can be
 * called only from coroutine code in this file.
 */
private suspend fun SessionStore.getLatestSessionId(): UserId? =
    getLatestSession()?.userId?.let { UserId(it) }
