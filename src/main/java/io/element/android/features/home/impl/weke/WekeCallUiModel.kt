/*
 * Display data for one call entry: room, name, direction, answered flag, audio flag and timestamp.
 */
package io.element.android.features.home.impl.weke

import io.element.android.features.call.api.weke.WekeCallDirection

data class WekeCallUiModel(
    val roomId: String,
    val name: String,
    val direction: WekeCallDirection,
    val answered: Boolean,
    val isAudioCall: Boolean,
    val timestamp: Long,
)
