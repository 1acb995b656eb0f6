package io.element.android.features.call.impl

import android.content.Context
import android.content.Intent
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.impl.RustMatrixClient

/** Places calls and opens the call screen. */
class DefaultElementCallEntryPoint(
    private val context: Context,
    private val activeCallManager: DefaultActiveCallManager,
) {
    /** Calls the room [roomId] from [client]'s session, a voice call when [isAudioCall], and shows it ringing. */
    fun startCall(client: RustMatrixClient, roomId: RoomId, isAudioCall: Boolean) {
        activeCallManager.placeCall(client, roomId, isAudioCall)
        openCallScreen()
    }

    fun openCallScreen() {
        context.startActivity(Intent(context, ElementCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
