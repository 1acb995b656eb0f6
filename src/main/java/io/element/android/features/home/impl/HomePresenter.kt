package io.element.android.features.home.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import io.element.android.features.call.api.weke.WekeCallHistoryEntry
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory
import io.element.android.features.home.impl.roomlist.RoomListState
import io.element.android.features.home.impl.weke.WekeCallUiModel
import io.element.android.features.home.impl.weke.WekeCallsEvent
import io.element.android.features.home.impl.weke.WekeCallsState
import io.element.android.features.home.impl.weke.WekeUpdatesState
import io.element.android.libraries.architecture.Presenter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow

// currentUserWithNeighborsBuilder is read by the preferences screen as the profile client.
class HomePresenter(
    val currentUserWithNeighborsBuilder: Any?,
    private val callHistory: DefaultWekeCallHistory,
    private val roomListPresenter: Presenter<RoomListState>? = null,
    private val updatesPresenter: Presenter<WekeUpdatesState>? = null,
) {
    typealias MetroFactory = `HomePresenter$MetroFactory`

    /** The calls tab: the calls of the session [sessionId], newest first. */
    @Composable
    fun presentCalls(sessionId: String): WekeCallsState {
        @Suppress("UNCHECKED_CAST")
        val entries by (callHistory.entries as StateFlow<List<WekeCallHistoryEntry>>).collectAsState()
        return WekeCallsState(
            entries = entries.filter { it.sessionId == sessionId }.map { it.toUiModel() }.toImmutableList(),
            eventSink = ::handleCallsEvent,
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

    private fun handleCallsEvent(event: WekeCallsEvent) {
        when (event) {
            WekeCallsEvent.MarkAllSeen -> callHistory.markAllSeen()
            // Calling back belongs to the call feature, which is not in this slice.
            is WekeCallsEvent.Callback -> Unit
        }
    }

    // The history keeps no room name: the row is named by its room.
    private fun WekeCallHistoryEntry.toUiModel() = WekeCallUiModel(
        roomId = roomId,
        name = roomId,
        direction = direction,
        answered = answered,
        isAudioCall = isAudioCall,
        timestamp = timestamp,
    )
}
