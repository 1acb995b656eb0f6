package io.element.android.features.joinroom.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.room.join.JoinRoom
import io.element.android.libraries.matrix.impl.RustMatrixClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.matrix.rustcomponents.sdk.RoomDescription

/** The join screen: the room's name (its id until the directory gives one), its topic, and whether the last join failed. */
data class JoinRoomState(val name: String, val topic: String?, val joinFailed: Boolean, val eventSink: (JoinRoomEvents) -> Unit)

sealed interface JoinRoomEvents {
    /** Joins the room; a retry sends it again. */
    data object JoinRoom : JoinRoomEvents
}

/** A room the session has not joined, described by the public room directory; once joined, the room flow opens it. */
class JoinRoomPresenter(
    private val roomId: RoomId,
    private val client: RustMatrixClient,
    private val joinRoom: JoinRoom,
    private val sessionCoroutineScope: CoroutineScope,
) : Presenter<JoinRoomState> {
    @Composable
    override fun present(): JoinRoomState {
        val description by produceState<RoomDescription?>(null) {
            value = client.publicRooms(emptyList()).getOrNull()?.find { it.roomId == roomId.value }
        }
        var joinFailed by remember { mutableStateOf(false) }
        return JoinRoomState(description?.name ?: roomId.value, description?.topic, joinFailed) { event ->
            when (event) {
                // Runs in the session scope, so the join carries on when this screen leaves.
                JoinRoomEvents.JoinRoom -> {
                    joinFailed = false
                    sessionCoroutineScope.launch { joinRoom(roomId.value, via = emptyList()).onFailure { joinFailed = true } }
                }
            }
        }
    }
}
