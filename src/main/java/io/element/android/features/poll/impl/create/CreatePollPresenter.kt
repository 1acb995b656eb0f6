/*
 * Merges several presenters into one class. Each public constructor packs its arguments, in
 * declared order, into one list, and the private constructor keeps only that list. Nothing records
 * which shape was used, so each reader must know it and cast by index. presentWekeLinkApprove is
 * the only reader here, and it assumes the WekeLinkMode shape. LabsNode_AssistedFactory cases 3, 5
 * and 25 hand instances to nodes.
 */
package io.element.android.features.poll.impl.create

import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager
import io.element.android.features.login.impl.accesscontrol.DefaultAccountProviderAccessControl
import io.element.android.features.login.impl.qrcode.DefaultQrCodeLoginManager
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.permissions.impl.`DefaultPermissionsPresenter$Factory$Impl`
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.wekelink.WekeLinkMode
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.element.android.features.wekelink.impl.approve.WekeLinkApprovePresenter
import io.element.android.features.wekelink.impl.approve.WekeLinkApproveState
import io.element.android.features.wekelink.impl.approve.wekeLinkApprover

// Merged presenters, told apart by constructor shape; each keeps its dependencies in order.
class CreatePollPresenter private constructor(private val dependencies: List<Any?>) {
    /**
     * Lets the graph name the provider holder as CreatePollPresenter.MetroFactory. It is an alias,
     * not a nested class.
     */
    typealias MetroFactory = `CreatePollPresenter$MetroFactory`

    // helper is a StatelessHelper.
    constructor(
        helper: Any,
        qrCodeLoginManager: DefaultQrCodeLoginManager,
        dispatchers: CoroutineDispatchers,
        accountProviderAccessControl: DefaultAccountProviderAccessControl,
    ) : this(listOf(helper, qrCodeLoginManager, dispatchers, accountProviderAccessControl))

    // presenter is an io.element.android.libraries.architecture.Presenter.
    constructor(
        room: JoinedRustRoom,
        dispatchers: CoroutineDispatchers,
        presenter: Any,
        encryptionService: RustEncryptionService,
    ) : this(listOf(room, dispatchers, presenter, encryptionService))

    /**
     * Only this shape fits presentWekeLinkApprove: index 0 is the mode, 1 the client, 2 the
     * session store and 3 the permissions presenter factory. On an instance built another way that
     * method throws ClassCastException at index 0; a JoinedRustRoom, for example, is not a
     * WekeLinkMode.
     */
    constructor(
        mode: WekeLinkMode,
        client: RustMatrixClient,
        sessionStore: DatabaseSessionStore,
        permissionsPresenterFactory: `DefaultPermissionsPresenter$Factory$Impl`,
    ) : this(listOf(mode, client, sessionStore, permissionsPresenterFactory))

    // sessionStoreAndCache is a FieldPair of the session store and cache; biometricAndPinManagers a
    // ContextPair of the two managers.
    constructor(
        pinCodeManager: DefaultPinCodeManager,
        biometricAuthenticatorManager: DefaultBiometricAuthenticatorManager,
        sessionStoreAndCache: Any,
        appCoroutineScope: CoroutineScope,
        biometricAndPinManagers: Any,
    ) : this(listOf(pinCodeManager, biometricAuthenticatorManager, sessionStoreAndCache, appCoroutineScope, biometricAndPinManagers))

    // The device link's approve screen (the constructor with a WekeLinkMode); onFinished ends it.
    @Composable
    @JvmName("presentWekeLinkApprove")
    internal fun presentWekeLinkApprove(onFinished: () -> Unit): WekeLinkApproveState {
        // remember builds the presenter once and keeps it across recompositions. Later onFinished
        // values passed here are therefore not picked up while the call stays in composition.
        val presenter = remember {
            // The casts and the repository built by wekeLinkApprover from the client and session
            // store run only on the first composition.
            WekeLinkApprovePresenter(
                intendedMode = dependencies[0] as WekeLinkMode,
                onFinished = onFinished,
                repository = wekeLinkApprover(dependencies[1] as RustMatrixClient, dependencies[2] as DatabaseSessionStore),
                permissionsPresenterFactory = dependencies[3] as `DefaultPermissionsPresenter$Factory$Impl`,
            )
        }
        // Runs on each recomposition, always against the same remembered presenter.
        return presenter.present()
    }
}
