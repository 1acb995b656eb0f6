package io.element.android.features.call.impl

import android.content.Context
import android.content.Intent
import io.element.android.features.call.impl.ui.ElementCallActivity
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.matrix.api.core.RoomId

/** Places calls and opens the call screen. */
class DefaultElementCallEntryPoint(
    private val context: Context,
    private val activeCallManager: DefaultActiveCallManager,
) {
    /** Calls the room [roomId] from the session [sessionId], a voice call when [isAudioCall], and shows it ringing. */
    fun startCall(sessionId: String, roomId: RoomId, isAudioCall: Boolean) {
        activeCallManager.placeCall(sessionId, roomId, isAudioCall)
        openCallScreen()
    }

    fun openCallScreen() {
        context.startActivity(Intent(context, ElementCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
