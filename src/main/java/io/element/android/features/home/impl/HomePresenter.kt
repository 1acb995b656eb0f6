package io.element.android.features.home.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import io.element.android.features.call.api.weke.WekeCallHistoryEntry
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.home.impl.weke.WekeCallUiModel
import io.element.android.features.home.impl.weke.WekeCallsEvent
import io.element.android.features.home.impl.weke.WekeCallsState
import io.element.android.features.home.impl.weke.WekeUpdatesState
import io.element.android.libraries.architecture.Presenter
import io.element.android.features.preferences.impl.root.PreferencesRootState
import io.element.android.features.preferences.impl.root.presentPreferencesRoot
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow

// profileClient is the session's WekeProfileClientImpl, held as Any; the preferences screen reads it.
class HomePresenter(
    val profileClient: Any?,
    private val callHistory: DefaultWekeCallHistory,
    private val client: RustMatrixClient,
    private val sessionStore: DatabaseSessionStore,
    private val roomListPresenter: Presenter<RoomListState>? = null,
    private val updatesPresenter: Presenter<WekeUpdatesState>? = null,
    private val elementCallEntryPoint: DefaultElementCallEntryPoint,
) {
    typealias MetroFactory = `HomePresenter$MetroFactory`

    /** The calls tab: the calls of the session [sessionId], newest first. */
    @Composable
    fun presentCalls(sessionId: String): WekeCallsState {
        @Suppress("UNCHECKED_CAST")
        val entries by (callHistory.entries as StateFlow<List<WekeCallHistoryEntry>>).collectAsState()
        return WekeCallsState(
            entries = entries.filter { it.sessionId == sessionId }.map { it.toUiModel() }.toImmutableList(),
            eventSink = { handleCallsEvent(sessionId, it) },
        )
    }

    /** The chats tab. */
    @Composable
    fun presentRoomList(): RoomListState = roomListPresenter!!.present()

    /** The updates tab. */
    @Composable
    fun presentUpdates(): WekeUpdatesState = updatesPresenter!!.present()

    /** The count of missed calls not yet seen, for the calls tab's label. */
    @Composable
    fun presentUnseenMissedCalls(): Int {
        @Suppress("UNCHECKED_CAST")
        val count by (callHistory.unseenMissedCount as StateFlow<Int>).collectAsState()
        return count
    }

    /** The settings root of the session (PreferencesRootNode). */
    @Composable
    fun presentPreferencesRoot(): PreferencesRootState = presentPreferencesRoot(this, client, sessionStore)

    private fun handleCallsEvent(sessionId: String, event: WekeCallsEvent) {
        when (event) {
            WekeCallsEvent.MarkAllSeen -> callHistory.markAllSeen()
            is WekeCallsEvent.Callback -> elementCallEntryPoint.startCall(sessionId, RoomId(event.roomId), event.asAudioCall)
        }
    }

    // The history keeps no room name: the row takes the room's name when the session knows it, else its id.
    private fun WekeCallHistoryEntry.toUiModel() = WekeCallUiModel(
        roomId = roomId,
        name = client.getRoom(RoomId(roomId))?.use { it.roomInfoFlow.value.name } ?: roomId,
        direction = direction,
        answered = answered,
        isAudioCall = isAudioCall,
        timestamp = timestamp,
    )
}
