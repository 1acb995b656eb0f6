/*
 * Presents one runtime permission to Compose. present() reads the current grant from the context
 * and registers a system permission-request launcher. It returns a PermissionsState whose
 * eventSink starts that request. The launcher's callback writes the user's answer into remembered
 * state, which triggers a recomposition that reports the new value. The nested Factory.Impl builds
 * a presenter for a given permission string.
 */
package io.element.android.libraries.permissions.impl

import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import io.element.android.libraries.permissions.api.PermissionsEvent
import io.element.android.libraries.permissions.api.PermissionsPresenter
import io.element.android.libraries.permissions.api.PermissionsState

/** One runtime permission: granted or not, and a request through the system's dialog. */
class DefaultPermissionsPresenter(private val permission: String) : PermissionsPresenter {
    interface Factory {
        typealias Impl = `DefaultPermissionsPresenter$Factory$Impl`
    }

    @Composable
    override fun present(): PermissionsState {
        val context = LocalContext.current
        // The check runs only on first composition, and later recompositions keep this value until
        // the launcher callback replaces it.
        var granted by remember {
            mutableStateOf(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
        }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted = it }
        return PermissionsState(
            permission = permission,
            permissionGranted = granted,
            eventSink = { event ->
                when (event) {
                    PermissionsEvent.RequestPermissions -> launcher.launch(permission)
                }
            },
        )
    }
}
