/*
 * Builds the updates tab's state from three sources. The channels and the user's own status room
 * each come from a produceState run by the same suspend lambda class with different arguments. The
 * contacts' statuses are collected from a remembered flow, and eventSink does nothing.
 */
package io.element.android.features.home.impl.weke

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/** The updates tab: the contacts' statuses, the channels, and the user's own status room. */
class DefaultWekeUpdatesPresenter(private val statusClient: DefaultWekeStatusClient) : Presenter<WekeUpdatesState> {
    @Composable
    override fun present(): WekeUpdatesState {
        // Starts as an empty persistent list until the producer sets a value. The state is typed
        // Any?, so it is cast back to a list below.
        val channels by produceState<Any?>(persistentListOf<RoomSummary>()) {
            DefaultWekeUpdatesPresenterPresentChannelsLambda(statusClient, 0).invokeSuspend(this)
        }
        // Starts as Uninitialized. The cast below treats whatever the producer sets as AsyncData
        // of a RoomId.
        val myStatusRoomId by produceState<Any?>(AsyncData.Uninitialized) {
            DefaultWekeUpdatesPresenterPresentChannelsLambda(statusClient, 1).invokeSuspend(this)
        }
        // remember keeps one flow across recompositions, so collection is not restarted on each
        // pass; the list is empty until the flow emits.
        val contactStatuses by remember { statusClient.contactStatuses() }.collectAsState(emptyList())
        @Suppress("UNCHECKED_CAST")
        return WekeUpdatesState(
            myStatusRoomId = myStatusRoomId as AsyncData<RoomId>,
            contactStatuses = contactStatuses.toImmutableList(),
            channels = channels as ImmutableList<RoomSummary>,
            eventSink = {},
        )
    }
}
