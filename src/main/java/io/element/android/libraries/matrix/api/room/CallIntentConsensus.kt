package io.element.android.libraries.matrix.api.room

import io.element.android.libraries.matrix.api.notification.CallIntent

/** What the members of a room's ongoing call agree the call is for. */
sealed interface CallIntentConsensus {
    data class Full(val callIntent: CallIntent) : CallIntentConsensus

    data class Partial(val callIntent: CallIntent) : CallIntentConsensus

    data object None : CallIntentConsensus
}
