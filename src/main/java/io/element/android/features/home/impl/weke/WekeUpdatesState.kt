/*
 * Bundles the data for the Weke updates view with an event sink that receives WekeUpdatesEvent
 * values.
 */
package io.element.android.features.home.impl.weke

import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.core.RoomId
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import kotlinx.collections.immutable.ImmutableList

/**
 * myStatusRoomId is AsyncData, so the own status room can still be loading or have failed while
 * the lists are already shown.
 */
data class WekeUpdatesState(
    val myStatusRoomId: AsyncData<RoomId>,
    val contactStatuses: ImmutableList<WekeContactStatus>,
    val channels: ImmutableList<RoomSummary>,
    val eventSink: (WekeUpdatesEvent) -> Unit,
)
