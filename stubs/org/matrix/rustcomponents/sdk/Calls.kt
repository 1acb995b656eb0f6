// Stand-in: the chat SDK's view of a room's call (the room's call member state events and the
// intent they carry), which can't be had here.
package org.matrix.rustcomponents.sdk

import kotlinx.serialization.json.jsonObject

/** What the members of the room's ongoing call agree the call is for ("audio" or "video"). */
sealed interface CallIntentConsensus {
    data class Full(val intent: String) : CallIntentConsensus

    data class Partial(val intent: String) : CallIntentConsensus

    data object None : CallIntentConsensus

    companion object {
        /** Full when every member's intent is the same, Partial (the most common) when not all agree. */
        internal fun of(intents: List<String?>): CallIntentConsensus {
            val given = intents.filterNotNull()
            val common = given.groupingBy { it }.eachCount().maxByOrNull { it.value }?.key ?: return None
            return if (given.size == intents.size && given.all { it == common }) Full(common) else Partial(common)
        }
    }
}

/** The room that a room replaced. */
data class PredecessorRoom(val roomId: String)

/** The intents of the room's call members (state events with content), null where one gives none. */
internal fun SyncedRoom.callIntents(): List<String?> =
    stateKeys(CALL_MEMBER).mapNotNull { key -> content(CALL_MEMBER, key)?.takeIf { it.isNotEmpty() } }
        .map { it["m.call.intent"]?.let { intent -> (intent as? kotlinx.serialization.json.JsonPrimitive)?.content } }

internal const val CALL_MEMBER = "org.matrix.msc3401.call.member"
