/*
 * Builds one of twenty-one objects on demand from three injected providers, with an integer
 * classId choosing which one. A single MetroFactory type serves every binding: each instance fixes
 * its three providers and its classId at construction, and invoke() reads them on every call. Each
 * branch calls the three providers once, casts their values to the types that branch expects, and
 * passes them to a constructor or factory call, sometimes with fixed extra values. The provider
 * property names do not describe what they hold; each is simply the first, second or third input,
 * and its type changes from branch to branch. Results come back as Any?, so the caller must cast
 * to the type it asked for.
 */
package io.element.android.libraries.slashcommands.impl

import io.element.android.libraries.architecture.TripleHolder
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpClient
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.login.impl.accountprovider.AccountProviderDataSource
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.features.logout.impl.LogoutPresenter
import io.element.android.features.messages.impl.utils.DefaultTextPillificationHelper
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.poll.impl.data.PollRepository
import io.element.android.features.poll.impl.model.DefaultPollContentStateFactory
import io.element.android.features.preferences.impl.developer.appsettings.AppDeveloperSettingsPresenter
import io.element.android.features.preferences.impl.tasks.DefaultClearCacheUseCase
import io.element.android.features.rageshake.impl.DefaultRageshakeFeatureAvailability
import io.element.android.features.rageshake.impl.crash.PreferencesCrashDataStore
import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.rageshake.impl.rageshake.DefaultRageShake
import io.element.android.features.rageshake.impl.screenshot.DefaultScreenshotHolder
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService
import io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository
import io.element.android.libraries.dateformatter.impl.DateFormatters
import io.element.android.libraries.dateformatter.impl.DefaultDateFormatter
import io.element.android.libraries.dateformatter.impl.LocalDateTimeProvider
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.media.RustMediaPreviewService
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.mediaviewer.impl.util.FileExtensionExtractorWithValidation
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.push.impl.DefaultPushService
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultCallNotificationEventResolver
import io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager
import io.element.android.libraries.push.impl.troubleshoot.CurrentPushProviderTest
import io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider
import io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider
import io.element.android.libraries.core.FieldPair
import io.element.android.libraries.architecture.StatelessHelper
import kotlinx.coroutines.CoroutineScope
import io.element.android.libraries.architecture.SocketQuad

/**
 * The abstract outer class only hosts MetroFactory. Because MetroFactory is a nested class, not an
 * inner one, it can be created without any CommandParser instance.
 */
abstract class CommandParser {
    // Shared factory: classId selects which of the merged bindings is built from the three providers.
    class MetroFactory(
        val appPreferencesStore: Provider<*>,
        val featureFlagService: Provider<*>,
        val stringProvider: Provider<*>,
        val classId: Int,
    ) : Factory<kotlin.Any?> {
        /**
         * Nothing is cached here. Every call invokes the providers again and runs the branch's
         * constructor or factory call again. If a provider returns a value of the wrong type, that
         * value's `as` cast throws ClassCastException and invoke() returns nothing, although
         * providers already called in that branch have still been called. Every target type is
         * non-null, so a null provider value also fails its cast.
         */
        override fun invoke(): kotlin.Any? {
            // Branches match on the exact classId value, and each id from 0 to 19 picks one
            // binding. Any other value, such as 20 or -1, falls through to the else branch at the
            // end, so an out-of-range id builds a DefaultSessionObserver instead of failing.
            return when (classId) {
                0 -> {
                    // This is the only branch whose cast types match the property names: the first
                    // provider must hold a DefaultAppPreferencesStore, the second a
                    // DefaultFeatureFlagService and the third an AndroidStringProvider.
                    val store: DefaultAppPreferencesStore = appPreferencesStore() as DefaultAppPreferencesStore
                    val service: DefaultFeatureFlagService = featureFlagService() as DefaultFeatureFlagService
                    val provider: AndroidStringProvider = stringProvider() as AndroidStringProvider
                    SocketQuad(
                    store,
                    service,
                    provider,
                    )
                }
                1 -> {
                    val service: RustMediaPreviewService = appPreferencesStore() as RustMediaPreviewService
                    val store: DefaultAppPreferencesStore = featureFlagService() as DefaultAppPreferencesStore
                    val scope: CoroutineScope = stringProvider() as CoroutineScope
                    // The positions shift here: the first provider yields a media preview service
                    // and the second the app preferences store. TripleHolder also gets the fixed
                    // value 25 as a fourth argument, which no provider can change.
                    TripleHolder(
                    service,
                    store,
                    scope,
                    25,
                    )
                }
                2 -> {
                    val repository: KeyStoreSecretKeyRepository = appPreferencesStore() as KeyStoreSecretKeyRepository
                    val service: AESEncryptionDecryptionService = featureFlagService() as AESEncryptionDecryptionService
                    val store: PreferencesLockScreenStore = stringProvider() as PreferencesLockScreenStore
                    // DefaultPinCodeManager receives the key repository, the encryption service
                    // and the lock screen store in the same order the providers are called.
                    DefaultPinCodeManager(
                    repository,
                    service,
                    store,
                    )
                }
                3 -> {
                    val service: RustMatrixAuthenticationService = appPreferencesStore() as RustMatrixAuthenticationService
                    val source: AccountProviderDataSource = featureFlagService() as AccountProviderDataSource
                    val control: DefaultAccountProviderAccessControl = stringProvider() as DefaultAccountProviderAccessControl
                    // LogoutPresenter is built by branches 3, 9, 10, 11 and 12 from entirely
                    // different inputs, so the result type alone does not show which binding
                    // produced an object; only classId does. Here the trailing arguments are false
                    // and 5.
                    LogoutPresenter(
                    service,
                    source,
                    control,
                    false,
                    5,
                    )
                }
                4 -> {
                    // The StatelessHelper is created with no arguments before any provider is
                    // called, so each invoke() makes a new one with no provider involved. It goes
                    // first in CreatePollPresenter's argument list.
                    val hint: StatelessHelper = StatelessHelper()
                    val manager: DefaultQrCodeLoginManager = appPreferencesStore() as DefaultQrCodeLoginManager
                    val dispatchers: CoroutineDispatchers = featureFlagService() as CoroutineDispatchers
                    val control: DefaultAccountProviderAccessControl = stringProvider() as DefaultAccountProviderAccessControl
                    CreatePollPresenter(
                    hint,
                    manager,
                    dispatchers,
                    control,
                    )
                }
                5 -> {
                    val service: RustMatrixAuthenticationService = appPreferencesStore() as RustMatrixAuthenticationService
                    val provider: MatrixClientProvider = featureFlagService() as MatrixClientProvider
                    // A new one-time-code client is made per call. It sits third in the argument
                    // list, between the second and third provider values.
                    val otpClient: WekeOtpClient = WekeOtpClient()
                    val store: DatabaseSessionStore = stringProvider() as DatabaseSessionStore
                    // The trailing 5 is a constant, not a provider value, so every RootPresenter
                    // built by this branch gets the same number.
                    RootPresenter(
                    service,
                    provider,
                    otpClient,
                    store,
                    5,
                    )
                }
                6 -> {
                    val provider: MentionSpanProvider = appPreferencesStore() as MentionSpanProvider
                    val parser: DefaultPermalinkParser = featureFlagService() as DefaultPermalinkParser
                    val builder: DefaultPermalinkBuilder = stringProvider() as DefaultPermalinkBuilder
                    // All three arguments come from the providers, in call order, with no extra
                    // constants added.
                    DefaultTextPillificationHelper(
                    provider,
                    parser,
                    builder,
                    )
                }
                7 -> {
                    val factory: DefaultPollContentStateFactory = appPreferencesStore() as DefaultPollContentStateFactory
                    val formatter: DefaultDateFormatter = featureFlagService() as DefaultDateFormatter
                    val dispatchers: CoroutineDispatchers = stringProvider() as CoroutineDispatchers
                    // PollRepository is also built by branches 13 and 18, each time with three
                    // arguments but with different types in each branch. Here they are a poll
                    // content state factory, a date formatter and dispatchers.
                    PollRepository(
                    factory,
                    formatter,
                    dispatchers,
                    )
                }
                8 -> {
                    val service: DefaultFeatureFlagService = appPreferencesStore() as DefaultFeatureFlagService
                    // Presenter<*> is star-projected, and JVM type erasure means the cast checks
                    // only that the value is a Presenter. A presenter of any state type passes.
                    val presenter: Presenter<*> = featureFlagService() as Presenter<*>
                    val store: DefaultAppPreferencesStore = stringProvider() as DefaultAppPreferencesStore
                    AppDeveloperSettingsPresenter(
                    service,
                    presenter,
                    store,
                    )
                }
                9 -> {
                    val provider: AndroidStringProvider = appPreferencesStore() as AndroidStringProvider
                    val service: DefaultFeatureFlagService = featureFlagService() as DefaultFeatureFlagService
                    val clearCacheUseCase: DefaultClearCacheUseCase = stringProvider() as DefaultClearCacheUseCase
                    // This branch has the same call shape as branch 3, false followed by a number,
                    // but passes 11 and puts the clear cache use case third.
                    LogoutPresenter(
                    provider,
                    service,
                    clearCacheUseCase,
                    false,
                    11,
                    )
                }
                10 -> {
                    val meta: BuildMeta = appPreferencesStore() as BuildMeta
                    val store: PreferencesCrashDataStore = featureFlagService() as PreferencesCrashDataStore
                    val availability: DefaultRageshakeFeatureAvailability = stringProvider() as DefaultRageshakeFeatureAvailability
                    // This branch takes build meta, the crash data store and the rageshake
                    // availability check, followed by false and 12.
                    LogoutPresenter(
                    meta,
                    store,
                    availability,
                    false,
                    12,
                    )
                }
                11 -> {
                    val holder: DefaultScreenshotHolder = appPreferencesStore() as DefaultScreenshotHolder
                    val shake: DefaultRageShake = featureFlagService() as DefaultRageShake
                    val presenter: DefaultRageshakePreferencesPresenter = stringProvider() as DefaultRageshakePreferencesPresenter
                    // Branches 10 and 11 differ only in their three provider inputs and in their
                    // trailing numbers, 12 and 13.
                    LogoutPresenter(
                    holder,
                    shake,
                    presenter,
                    false,
                    13,
                    )
                }
                12 -> {
                    val service: RustEncryptionService = appPreferencesStore() as RustEncryptionService
                    val meta: BuildMeta = featureFlagService() as BuildMeta
                    val dispatcher: SnackbarDispatcher = stringProvider() as SnackbarDispatcher
                    // Unlike the other LogoutPresenter branches, this call passes four arguments,
                    // with no boolean before the trailing 15.
                    LogoutPresenter(
                    service,
                    meta,
                    dispatcher,
                    15,
                    )
                }
                13 -> {
                    val provider: AndroidStringProvider = appPreferencesStore() as AndroidStringProvider
                    val dateTimeProvider: LocalDateTimeProvider = featureFlagService() as LocalDateTimeProvider
                    val formatters: DateFormatters = stringProvider() as DateFormatters
                    // Here PollRepository gets a string provider, a date-time provider and the
                    // date formatters, all taken from the providers in order.
                    PollRepository(
                    provider,
                    dateTimeProvider,
                    formatters,
                    )
                }
                14 -> {
                    // This branch builds no new service object. It returns a FieldPair holding two
                    // of the three provider values.
                    val fileSizeFormatter: AndroidFileSizeFormatter = appPreferencesStore() as AndroidFileSizeFormatter
                    // Resolved for the binding but not stored.
                    val extractor: FileExtensionExtractorWithValidation = featureFlagService() as FileExtensionExtractorWithValidation
                    val dateFormatter: DefaultDateFormatter = stringProvider() as DefaultDateFormatter
                    // FieldPair is made with its no-argument constructor and filled afterwards, so
                    // both of its fields hold provider values only after the two assignments below
                    // have run.
                    val writer = FieldPair()
                    // The file size formatter from the first provider is assigned to writer.first,
                    // and the date formatter from the third is assigned to writer.second.
                    // Swapping the provider order would swap these assignments.
                    writer.first = fileSizeFormatter
                    writer.second = dateFormatter
                    // The same FieldPair instance is returned. The extractor from the second
                    // provider is left out of it.
                    writer
                }
                15 -> {
                    val factory: DefaultSessionPreferencesStoreFactory = appPreferencesStore() as DefaultSessionPreferencesStoreFactory
                    // The UserId from the second provider is reduced to its value string before
                    // use. The factory call never sees the UserId wrapper itself.
                    val sessionId: String = (featureFlagService() as UserId).value
                    val scope: CoroutineScope = stringProvider() as CoroutineScope
                    // Whatever this factory call returns becomes the branch's result unchanged.
                    // The factory is asked for it on every invoke().
                    factory.get_a4Af_BQ(sessionId, scope)
                }
                16 -> {
                    val meta: BuildMeta = appPreferencesStore() as BuildMeta
                    val secret: DefaultPushClientSecret = featureFlagService() as DefaultPushClientSecret
                    val factory: DefaultUserPushStoreFactory = stringProvider() as DefaultUserPushStoreFactory
                    // DefaultPusherSubscriber takes build meta, the push client secret and the
                    // user push store factory, in provider order.
                    DefaultPusherSubscriber(meta, secret, factory)
                }
                17 -> {
                    val provider: AndroidStringProvider = appPreferencesStore() as AndroidStringProvider
                    val service: DefaultAppForegroundStateService = featureFlagService() as DefaultAppForegroundStateService
                    val clientProvider: MatrixClientProvider = stringProvider() as MatrixClientProvider
                    // The resolver built here has the type that branch 18 expects from its third
                    // provider.
                    DefaultCallNotificationEventResolver(provider, service, clientProvider)
                }
                18 -> {
                    val provider: MatrixClientProvider = appPreferencesStore() as MatrixClientProvider
                    val manager: DefaultNotificationDrawerManager = featureFlagService() as DefaultNotificationDrawerManager
                    val resolver: DefaultCallNotificationEventResolver = stringProvider() as DefaultCallNotificationEventResolver
                    // This is the third PollRepository branch, here fed a client provider, the
                    // notification drawer manager and the call notification event resolver.
                    PollRepository(
                    provider,
                    manager,
                    resolver,
                    )
                }
                19 -> {
                    val service: DefaultPushService = appPreferencesStore() as DefaultPushService
                    val sessionId: String = (featureFlagService() as UserId).value
                    val provider: AndroidStringProvider = stringProvider() as AndroidStringProvider
                    // As in branch 15, the UserId is passed on as its plain string value.
                    // CurrentPushProviderTest therefore receives a String together with the push
                    // service and the string provider.
                    CurrentPushProviderTest(service, sessionId, provider)
                }
                else -> {
                    // This branch is reached for every classId outside 0 to 19. For example,
                    // classId 20 builds a DefaultSessionObserver from the session store, a
                    // coroutine scope and dispatchers, taken in that provider order.
                    val store: DatabaseSessionStore = appPreferencesStore() as DatabaseSessionStore
                    val scope: CoroutineScope = featureFlagService() as CoroutineScope
                    val dispatchers: CoroutineDispatchers = stringProvider() as CoroutineDispatchers
                    DefaultSessionObserver(
                    store,
                    scope,
                    dispatchers,
                    )
                }
            }
        }
    }
}
