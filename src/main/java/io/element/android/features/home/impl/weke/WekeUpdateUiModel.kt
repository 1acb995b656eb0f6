package io.element.android.features.home.impl.weke

import io.element.android.libraries.matrix.api.core.RoomId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** One row of the updates tab: a contact's status room or a channel, with the name it shows. */
data class WekeUpdateUiModel(
    val roomId: RoomId,
    val name: String,
)

/** The rows of the updates tab: the contacts' statuses, then the channels. */
val WekeUpdatesState.updates: ImmutableList<WekeUpdateUiModel>
    get() = (
        contactStatuses.map { WekeUpdateUiModel(it.roomId, it.displayName ?: it.userId) } +
            channels.map { WekeUpdateUiModel(it.roomId, it.name ?: it.roomId.value) }
        ).toImmutableList()
