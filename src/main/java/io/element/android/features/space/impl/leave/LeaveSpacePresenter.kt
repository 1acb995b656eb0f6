package io.element.android.features.space.impl.leave

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import io.element.android.features.linknewdevice.impl.screens.scan.ScanQrCodeState
import io.element.android.features.login.impl.login.LoginHelper
import io.element.android.features.securebackup.impl.tools.RecoveryKeyTools
import io.element.android.features.securityandprivacy.impl.manageauthorizedspaces.SpaceSelectionStateHolder
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

/**
 * Merged presenter: one class for the presenters of several screens, told apart by the
 * constructor used (and, where the callers give one, a class id).
 */
class LeaveSpacePresenter private constructor(
    private val classId: Int?,
    private val first: Any,
    private val second: Any?,
) {
    // Entering a recovery key.
    constructor(encryptionService: RustEncryptionService, recoveryKeyTools: RecoveryKeyTools) :
        this(null, encryptionService, recoveryKeyTools)

    // Managing the spaces authorised to join a room (id 12).
    constructor(classId: Int, spaceSelectionStateHolder: SpaceSelectionStateHolder) :
        this(classId, spaceSelectionStateHolder, null)

    // Choosing among the stored sessions (id 13).
    constructor(classId: Int, sessionStore: DatabaseSessionStore) :
        this(classId, sessionStore, null)

    // Choosing an account provider. enterpriseService is a DefaultEnterpriseService, held as Any.
    constructor(enterpriseService: Any, loginHelper: LoginHelper) :
        this(null, enterpriseService, loginHelper)

    // The scan screen of linking a new device (ScanQrCodeNode passes 8): keeps the code read.
    @Composable
    fun presentScanQrCode(id: Int): ScanQrCodeState {
        var scannedCode by remember { mutableStateOf<String?>(null) }
        return ScanQrCodeState(scannedCode = scannedCode, onScanned = { scannedCode = it })
    }
}
