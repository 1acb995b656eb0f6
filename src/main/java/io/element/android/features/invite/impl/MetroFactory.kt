/*
 * Builds one of twelve kinds of object from four shared provider slots, picking the construction
 * path by the integer classId fixed when the factory is made. Each call to invoke reads the slots
 * of the matching branch, casts each result to the type that branch expects and passes them to a
 * constructor or to a holder such as ArgsHolder or SocketQuad. The slot names stay the same in
 * every branch, but the branch decides what each slot must yield. A caller must therefore pair a
 * classId with providers whose outputs match that branch's casts. Any classId that no branch names
 * falls through to building a SentryAnalyticsProvider.
 */
package io.element.android.features.invite.impl

import android.content.Context

import io.element.android.libraries.architecture.ArgsHolder

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory

import io.element.android.appnav.root.RootPresenter
import io.element.android.features.messages.impl.timeline.factories.event.TimelineItemContentFactory
import io.element.android.features.messages.impl.utils.messagesummary.DefaultMessageSummaryFormatter
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.DefaultLocaleChangeObserver
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.di.identifiers.SentryDsn
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.analytics.DefaultGetDatabaseSizesUseCase
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.impl.room.join.DefaultJoinRoom
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.mediaupload.impl.ThumbnailFactory
import io.element.android.libraries.mediaviewer.impl.datasource.MediaItemsPostProcessor
import io.element.android.libraries.mediaviewer.impl.datasource.MediaTimeline
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaGalleryDataSource
import io.element.android.libraries.mediaviewer.impl.datasource.TimelineMediaItemsFactory
import io.element.android.libraries.oauth.impl.DefaultOAuthUrlParser
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider
import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDisplayer
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.notifications.NotificationActionIds
import io.element.android.libraries.push.impl.notifications.factories.action.MarkAsReadActionFactory
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.usersearch.impl.MatrixUserListDataSource
import io.element.android.libraries.usersearch.impl.WekeContactMatchCache
import io.element.android.libraries.usersearch.impl.WekeDirectoryClient
import io.element.android.services.analyticsproviders.sentry.SentryAnalyticsProvider
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.services.toolbox.api.systemclock.SystemClock
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.x.intent.DefaultIntentProvider

import java.util.Locale

import kotlin.time.Clock

import io.element.android.libraries.architecture.SocketQuad

class `DefaultAcceptInvite$MetroFactory` : Factory<Any> {
  // Selects which dependency this shared factory builds.
  val classId: Int
  /**
   * The four provider fields are generic slots whose meaning depends on classId: for example,
   * client must yield a RustMatrixClient when classId is 0 and a Context when classId is 1.
   */
  val joinRoom: Provider<*>
  /**
   * client is the only slot typed as InstanceFactory, and every constructor requires that type for
   * it.
   */
  val client: InstanceFactory<*>
  val notificationCleaner: Provider<*>
  val seenInvitesStore: Provider<*>

  /**
   * This constructor hard-codes classId to 12, so every instance made through it takes the
   * SocketQuad branch of invoke. Its specific MetroFactory parameters are stored as plain
   * providers, and their types are not checked again until invoke casts their outputs.
   */
  constructor(
    joinRoom: DefaultOAuthUrlParser.MetroFactory,
    notificationCleaner: ThumbnailFactory.MetroFactory,
    client: InstanceFactory<*>,
    seenInvitesStore: DefaultTestPush.MetroFactory
  ) {
    this.classId = 12
    this.joinRoom = joinRoom
    this.notificationCleaner = notificationCleaner
    this.client = client
    this.seenInvitesStore = seenInvitesStore
  }

  /**
   * The caller supplies classId here, and nothing validates it against the providers given. A
   * wrong pairing surfaces only later, as a cast failure inside invoke.
   */
  constructor(
    client: InstanceFactory<*>,
    joinRoom: Provider<*>,
    notificationCleaner: Provider<*>,
    seenInvitesStore: Provider<*>,
    classId: Int
  ) {
    this.classId = classId
    this.client = client
    this.joinRoom = joinRoom
    this.notificationCleaner = notificationCleaner
    this.seenInvitesStore = seenInvitesStore
  }

  /**
   * This differs from the previous constructor in its argument order (joinRoom first) and in
   * requiring seenInvitesStore to be a Factory rather than any Provider. The static types of the
   * arguments decide which overload runs.
   */
  constructor(
    joinRoom: Provider<*>,
    client: InstanceFactory<*>,
    notificationCleaner: Provider<*>,
    seenInvitesStore: Factory<*>,
    classId: Int
  ) {
    this.classId = classId
    this.joinRoom = joinRoom
    this.client = client
    this.notificationCleaner = notificationCleaner
    this.seenInvitesStore = seenInvitesStore
  }

  /**
   * Checks classId branch by branch and calls each provider of the matching branch once. Nothing
   * is cached, so every call constructs a fresh result object from whatever the providers return
   * at that moment.
   */
  public override operator fun invoke(): Any {
    if (classId == 0) {
      // If a provider yields a value of another type, this cast throws ClassCastException before
      // any result object is built.
      val matrixClient = client() as RustMatrixClient
      val joinRoomUseCase = joinRoom() as DefaultJoinRoom
      val drawerManager = notificationCleaner() as DefaultNotificationDrawerManager
      val invitesStore = seenInvitesStore() as DefaultSeenInvitesStore
      return ArgsHolder(matrixClient, joinRoomUseCase, drawerManager, invitesStore)
    }

    if (classId == 1) {
      val context = client() as Context
      val clientProvider = joinRoom() as MatrixClientProvider
      val imageLoaderHolder = notificationCleaner() as DefaultImageLoaderHolder
      val bitmapLoader = seenInvitesStore() as DefaultNotificationBitmapLoader
      return ArgsHolder(context, clientProvider, imageLoaderHolder, bitmapLoader)
    }

    if (classId == 2) {
      val room = client() as JoinedRustRoom
      val contentFactory = joinRoom() as TimelineItemContentFactory
      val summaryFormatter = notificationCleaner() as DefaultMessageSummaryFormatter
      val dateFormatter = seenInvitesStore() as DefaultDateFormatter
      // Unlike the other branches, the constructor here gets a fixed fifth argument after the four
      // cast values.
      return RootPresenter(room, contentFactory, summaryFormatter, dateFormatter, 7)
    }

    if (classId == 3) {
      val room = client() as JoinedRustRoom
      val dispatchers = joinRoom() as CoroutineDispatchers
      val presenter = notificationCleaner() as Presenter<*>
      val encryptionService = seenInvitesStore() as RustEncryptionService
      return CreatePollPresenter(room, dispatchers, presenter, encryptionService)
    }

    if (classId == 4) {
      // In this branch joinRoom is called before client. Provider calls run in source order, and
      // that order varies between branches, which matters if a provider has side effects.
      val localeChangeObserver = joinRoom() as DefaultLocaleChangeObserver
      val clock = client() as Clock
      // Because of type erasure, this cast checks only that the value is a one-argument function.
      // A lambda with a different parameter type passes here and fails only when DateFormatters
      // invokes it.
      val localeLambda = notificationCleaner() as (Locale) -> String?
      val locale = seenInvitesStore() as Locale
      return DateFormatters(localeChangeObserver, clock, localeLambda, locale)
    }

    if (classId == 5) {
      val stringProvider = joinRoom() as AndroidStringProvider
      val matrixClient = client() as RustMatrixClient
      val buildMeta = notificationCleaner() as BuildMeta
      val permalinkBuilder = seenInvitesStore() as DefaultPermalinkBuilder
      return DefaultInviteFriendsUseCase(stringProvider, matrixClient, buildMeta, permalinkBuilder)
    }

    if (classId == 6) {
      val room = client() as BaseRoom
      val mediaTimeline = joinRoom() as MediaTimeline
      val itemsFactory = notificationCleaner() as TimelineMediaItemsFactory
      val postProcessor = seenInvitesStore() as MediaItemsPostProcessor
      return TimelineMediaGalleryDataSource(room, mediaTimeline, itemsFactory, postProcessor)
    }

    if (classId == 7) {
      val context = client() as Context
      val intentProvider = joinRoom() as DefaultIntentProvider
      val systemClock = notificationCleaner() as SystemClock
      val actionIds = seenInvitesStore() as NotificationActionIds
      return PollRepository(context, intentProvider, systemClock, actionIds)
    }

    // The four ids 8 through 11 share this single path. The MarkAsReadActionFactory objects they
    // produce are built identically, so the ids differ only in the classId value stored on the
    // factory.
    if (classId == 8 || classId == 9 || classId == 10 || classId == 11) {
      val context = client() as Context
      val actionIds = joinRoom() as NotificationActionIds
      val stringProvider = notificationCleaner() as AndroidStringProvider
      val systemClock = seenInvitesStore() as SystemClock
      return MarkAsReadActionFactory(context, actionIds, stringProvider, systemClock)
    }

    // This is the branch selected by the first constructor, which always stores 12.
    if (classId == 12) {
      val activeNotificationsProvider = joinRoom() as DefaultActiveNotificationsProvider
      val notificationDisplayer = notificationCleaner() as DefaultNotificationDisplayer
      val context = client() as Context
      val stringProvider = seenInvitesStore() as AndroidStringProvider
      // SocketQuad takes a fixed fifth argument in addition to the four provider values.
      return SocketQuad(activeNotificationsProvider, notificationDisplayer, context, stringProvider, 13)
    }

    // This is the last id with a branch of its own. Every higher id, and every negative one, skips
    // past it to the fallback below.
    if (classId == 13) {
      val matrixClient = client() as RustMatrixClient
      val sessionStore = joinRoom() as DatabaseSessionStore
      val directoryClient = notificationCleaner() as WekeDirectoryClient
      val contactMatchCache = seenInvitesStore() as WekeContactMatchCache
      return MatrixUserListDataSource(matrixClient, sessionStore, directoryClient, contactMatchCache)
    }

    // The fallback path is reached for every classId not matched above, since no check rejects an
    // unknown id. Here client is read before the DSN is worked out, and the other three slots are
    // read after it.
    val context = client() as Context
    // No Sentry DSN is configured in this build, so a blank value resolves to null.
    val sentryDsnValue = ""
    val sentryDsn = if (sentryDsnValue.isBlank()) null else SentryDsn(value = sentryDsnValue)
    // Only the plain string, or null when no SentryDsn was built, is handed on.
    // SentryAnalyticsProvider never receives the SentryDsn wrapper itself.
    val dsn = sentryDsn?.value

    val buildMeta = joinRoom() as BuildMeta
    // As in the other branches, these casts throw ClassCastException if the providers were paired
    // with the wrong classId.
    val getDatabaseSizesUseCase = notificationCleaner() as DefaultGetDatabaseSizesUseCase
    val appNavigationStateService = seenInvitesStore() as DefaultAppNavigationStateService
    return SentryAnalyticsProvider(context, dsn, buildMeta, getDatabaseSizesUseCase, appNavigationStateService)
  }
}
