/*
 * Builds one of many unrelated objects on demand, choosing what to construct by the integer
 * classId fixed at construction and drawing both inputs from the two Provider fields. Each invoke
 * calls the providers again and constructs a new result, and this class keeps no result between
 * calls. The two providers carry different types depending on classId. Each branch casts their
 * values with `as`, so the caller must pair a classId with providers whose values match that
 * branch's casts, or the call throws ClassCastException. A few branches assemble holder objects
 * and flows instead of calling a single constructor.
 */
package io.element.android.features.logout.impl

import io.element.android.libraries.architecture.PoolHolder
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.loggedin.LoggedInPresenterContinuation
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter
import io.element.android.features.enterprise.impl.DefaultEnterpriseService
import io.element.android.features.knockrequests.impl.data.KnockRequestsService
import io.element.android.features.location.impl.live.LiveLocationStore
import io.element.android.features.lockscreen.impl.LockScreenConfig
import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.classic.DefaultElementClassicConnection
import io.element.android.features.login.impl.login.LoginHelper
import io.element.android.features.messages.impl.voicemessages.composer.VoiceMessageComposerPlayer
import io.element.android.features.messages.impl.voicemessages.timeline.DefaultRedactedVoiceMessageManager
import io.element.android.features.migration.impl.migrations.AppMigration02
import io.element.android.features.migration.impl.migrations.AppMigration05
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReportAppNameProvider
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporterUrlProvider
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.space.impl.leave.LeaveSpacePresenter
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.androidutils.json.DefaultJsonProvider
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.auth.RustHomeServerLoginCompatibilityChecker
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.mediaplayer.api.MediaPlayer
import io.element.android.libraries.mediaplayer.impl.DefaultMediaPlayer
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.permissions.impl.DefaultPermissionsPresenter
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.recentemojis.impl.DefaultEmojibaseProvider
import io.element.android.libraries.recentemojis.impl.DefaultGetRecentEmojis
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.workmanager.impl.DefaultWorkManagerScheduler
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.libraries.core.FieldPair
import io.element.android.libraries.architecture.UrlHeadersPair
import io.element.android.libraries.architecture.ContextPair
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import io.element.android.libraries.architecture.QuintupleHolder
import io.element.android.libraries.architecture.SextupleHolder

/**
 * Both Provider fields are star-projected, so their values arrive untyped and each branch of
 * invoke casts them. classId never changes after construction, so one instance takes the same
 * branch on every call.
 */
public class `DefaultLogoutUseCase$MetroFactory`(
  public val sessionStore: Provider<*>,
  public val matrixClientProvider: Provider<*>,
  public val classId: Int
) : Factory<Any> {
  /**
   * In every branch sessionStore is called before matrixClientProvider. Branch 25 also resolves
   * its app-name provider ahead of both.
   */
  public override operator fun invoke(): Any {
    // classId selects which of the merged bindings this factory creates
    return when (classId) {
      // classId 0 yields a FieldPair of the session store and the Matrix client provider. Branch
      // 28 reuses FieldPair for a file size formatter and dispatchers instead.
      0 -> {
        val store = sessionStore() as DatabaseSessionStore
        val provider = matrixClientProvider() as MatrixClientProvider
        FieldPair(store, provider)
      }
      // Branches 1 and 2 both build AnalyticsOptInPresenter with the providers' roles swapped.
      // With classId 1 the first provider yields BuildMeta and the second AnalyticsService; with
      // classId 2 it is the reverse, and the constructor arguments follow that order.
      1 -> {
        val meta = sessionStore() as BuildMeta
        val service = matrixClientProvider() as AnalyticsService
        AnalyticsOptInPresenter(meta, service)
      }
      2 -> {
        val service = sessionStore() as AnalyticsService
        val meta = matrixClientProvider() as BuildMeta
        AnalyticsOptInPresenter(service, meta)
      }
      // The leading integer given to ReportRoomPresenter differs per branch: 1 here, and 5, 9, 13
      // and 20 in branches 4, 6, 15 and 26. The two resolved values follow it in provider order.
      3 -> {
        val service = sessionStore() as RustEncryptionService
        val presenter = matrixClientProvider() as Presenter<*>
        ReportRoomPresenter(1, service, presenter)
      }
      4 -> {
        val service = sessionStore() as KnockRequestsService
        val scope = matrixClientProvider() as CoroutineScope
        ReportRoomPresenter(5, service, scope)
      }
      5 -> {
        val factory = sessionStore() as DefaultPreferencesDataStoreFactory
        // Only the inner value of the UserId reaches LiveLocationStore, not the UserId wrapper
        // itself.
        val value = (matrixClientProvider() as UserId).value
        LiveLocationStore(factory, value)
      }
      6 -> {
        // This branch expects a PreferencesLockScreenStore, the same type that branch 7 builds
        // from a data store factory and a LockScreenConfig.
        val store = sessionStore() as PreferencesLockScreenStore
        val manager = matrixClientProvider() as DefaultBiometricAuthenticatorManager
        ReportRoomPresenter(9, store, manager)
      }
      7 -> {
        val factory = sessionStore() as DefaultPreferencesDataStoreFactory
        val config = matrixClientProvider() as LockScreenConfig
        PreferencesLockScreenStore(factory, config)
      }
      8 -> {
        val biometricManager = sessionStore() as DefaultBiometricAuthenticatorManager
        val pinCodeManager = matrixClientProvider() as DefaultPinCodeManager
        ContextPair(biometricManager, pinCodeManager)
      }
      9 -> {
        // UrlHeadersPair is reused by branches 9, 13 and 24 for unrelated pairs, so only the
        // argument types tell their results apart.
        val dispatchers = sessionStore() as CoroutineDispatchers
        val checker = matrixClientProvider() as RustHomeServerLoginCompatibilityChecker
        UrlHeadersPair(dispatchers, checker)
      }
      10 -> {
        val presenter = sessionStore() as Presenter<*>
        val service = matrixClientProvider() as DefaultEnterpriseService
        AnalyticsSettingsPresenter(presenter, service)
      }
      11 -> {
        val service = sessionStore() as DefaultEnterpriseService
        val helper = matrixClientProvider() as LoginHelper
        LeaveSpacePresenter(service, helper)
      }
      12 -> {
        val connection = sessionStore() as DefaultElementClassicConnection
        val store = matrixClientProvider() as DatabaseSessionStore
        ContextPair(connection, store)
      }
      13 -> {
        val source = sessionStore() as AccountProviderDataSource
        val provider = matrixClientProvider() as DefaultJsonProvider
        UrlHeadersPair(source, provider)
      }
      14 -> {
        val meta = sessionStore() as BuildMeta
        // LogoutPresenter takes build metadata together with the permissions presenter factory
        // implementation.
        val permissionsFactory = matrixClientProvider() as DefaultPermissionsPresenter.Factory.Impl
        LogoutPresenter(meta, permissionsFactory)
      }
      15 -> {
        val provider = sessionStore() as DefaultEmojibaseProvider
        val emojis = matrixClientProvider() as DefaultGetRecentEmojis
        ReportRoomPresenter(13, provider, emojis)
      }
      // Branch 16 returns a freshly made PoolHolder whose value slot holds the resolved formatter,
      // rather than a constructed service.
      16 -> {
        val formatter = sessionStore() as AndroidFileSizeFormatter
        val validation = matrixClientProvider() as FileExtensionExtractorWithValidation
        val pool = PoolHolder()
        pool.value = formatter
        pool
      }
      17 -> {
        val player = sessionStore() as MediaPlayer
        val scope = matrixClientProvider() as CoroutineScope
        // The SextupleHolder collects the player, its scope and the flows built below. Only its
        // first, second, fifth and sixth slots are assigned in this branch.
        val playerHolder = SextupleHolder()
        playerHolder.first = player
        playerHolder.second = scope
        // This MutableStateFlow starts at null. The same instance goes into the fifth slot and
        // into the pipeline built below.
        val stateFlow = MutableStateFlow<Any?>(null)
        playerHolder.fifth = stateFlow
        // Reading state requires the MediaPlayer supplied by sessionStore to be a
        // DefaultMediaPlayer; any other implementation fails this cast.
        val playerState = (player as DefaultMediaPlayer).state
        val withPrevious = PreviousValueStep(3, null, 5)
        val combined = PipelineFlow(playerState, stateFlow, withPrevious, 6)
        val initialState = VoiceMessageComposerPlayer.InternalState.NotLoaded
        // The continuation receives playerHolder itself before sixth is assigned. It therefore
        // references a holder that the next line completes.
        val continuation = LoggedInPresenterContinuation(playerHolder, null, 1)
        val mapped = PipelineFlow(initialState, combined, continuation)
        // distinctUntilChanged drops consecutive equal emissions. For example, if the mapped flow
        // emits InternalState.NotLoaded twice in a row, collectors of sixth receive it once.
        playerHolder.sixth = PlayerStateFlow(10, mapped, playerHolder).distinctUntilChanged()
        playerHolder
      }
      18 -> {
        val dispatchers = sessionStore() as CoroutineDispatchers
        val player = matrixClientProvider() as MediaPlayer
        DefaultRedactedVoiceMessageManager(dispatchers, player)
      }
      19 -> {
        // Branches 19, 22 and 23 all build AppMigration02 from the session store plus a different
        // second dependency and trailing integer. classId 19 gives (store, session preferences
        // factory, 0), 22 gives (store, MatrixClientProvider, 1) and 23 gives (store, work manager
        // scheduler, 2).
        val store = sessionStore() as DatabaseSessionStore
        val factory = matrixClientProvider() as DefaultSessionPreferencesStoreFactory
        AppMigration02(store, factory, 0)
      }
      20 -> {
        // Branches 20 and 21 resolve the same store and File and differ only in the trailing
        // integer, 0 or 1, passed to AppMigration05.
        val store = sessionStore() as DatabaseSessionStore
        val file = matrixClientProvider() as File
        AppMigration05(store, file, 0)
      }
      21 -> {
        val store = sessionStore() as DatabaseSessionStore
        val file = matrixClientProvider() as File
        AppMigration05(store, file, 1)
      }
      22 -> {
        val store = sessionStore() as DatabaseSessionStore
        val provider = matrixClientProvider() as MatrixClientProvider
        AppMigration02(store, provider, 1)
      }
      23 -> {
        val store = sessionStore() as DatabaseSessionStore
        val scheduler = matrixClientProvider() as DefaultWorkManagerScheduler
        AppMigration02(store, scheduler, 2)
      }
      24 -> {
        val provider = sessionStore() as AndroidStringProvider
        val meta = matrixClientProvider() as BuildMeta
        UrlHeadersPair(provider, meta)
      }
      25 -> {
        // This is the only dependency in the factory obtained from another factory rather than
        // from the two providers, and it is resolved before them.
        val provider = DefaultBugReportAppNameProvider.MetroFactory.invoke()
        val service = sessionStore() as DefaultEnterpriseService
        val store = matrixClientProvider() as DatabaseSessionStore
        DefaultBugReporterUrlProvider(provider, service, store)
      }
      26 -> {
        val service = sessionStore() as RustEncryptionService
        val meta = matrixClientProvider() as BuildMeta
        ReportRoomPresenter(20, service, meta)
      }
      27 -> {
        val service = sessionStore() as RustEncryptionService
        val scope = matrixClientProvider() as CoroutineScope
        val holder = QuintupleHolder()
        holder.first = service
        holder.second = scope
        // third and fourth hold the same MutableStateFlow instance, starting at
        // AsyncData.Uninitialized. A later update through either one is visible through both.
        holder.third = MutableStateFlow<Any?>(AsyncData.Uninitialized)
        holder.fourth = holder.third
        holder
      }
      28 -> {
        val formatter = sessionStore() as AndroidFileSizeFormatter
        val dispatchers = matrixClientProvider() as CoroutineDispatchers
        FieldPair(formatter, dispatchers)
      }
      else -> {
        // Any classId not matched above, including negative values and values above 28, lands here
        // and builds a ContextPair of the date-time provider and the date formatters.
        val provider = sessionStore() as LocalDateTimeProvider
        val formatters = matrixClientProvider() as DateFormatters
        ContextPair(provider, formatters)
      }
    }
  }
}
