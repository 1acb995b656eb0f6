package io.element.android.features.logout.impl

import androidx.compose.runtime.Composable
import io.element.android.features.wekelink.impl.devices.LinkedDevicesState
import io.element.android.features.wekelink.impl.devices.presentLinkedDevices
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.wekelink.WekeDevice
import io.element.android.libraries.permissions.impl.`DefaultPermissionsPresenter$Factory$Impl`

// Merged presenter: besides the logout presenter itself, the merged factories build it from three
// dependencies, a flag and a class id that tells which presenter the instance stands for.
class LogoutPresenter(
    private val first: Any,
    private val second: Any,
    private val third: Any?,
    private val flag: Boolean,
    private val classId: Int,
) {
    constructor(first: Any, second: Any, third: Any, classId: Int) : this(first, second, third, false, classId)

    // The logout presenter proper.
    constructor(
        buildMeta: BuildMeta,
        permissionsPresenterFactory: `DefaultPermissionsPresenter$Factory$Impl`,
    ) : this(buildMeta, permissionsPresenterFactory, null, false, 0)

    // The linked devices presenter: how the session's devices are listed and, where the server
    // allows it, revoked.
    constructor(
        loadDevices: suspend () -> List<WekeDevice>,
        revokeDevice: (suspend (String) -> Unit)?,
    ) : this(loadDevices, revokeDevice ?: Unit, null, revokeDevice != null, 28)

    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmName("presentLinkedDevicesScreen")
    internal fun presentLinkedDevicesScreen(): LinkedDevicesState = presentLinkedDevices(
        loadDevices = first as suspend () -> List<WekeDevice>,
        revokeDevice = if (flag) second as suspend (String) -> Unit else null,
    )
}
