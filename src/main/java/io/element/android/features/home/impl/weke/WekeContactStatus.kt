/*
 * Holds one contact's user ID, optional display name and room ID.
 */
package io.element.android.features.home.impl.weke

import io.element.android.libraries.matrix.api.core.RoomId

data class WekeContactStatus(
    val userId: String,
    val displayName: String?,
    val roomId: RoomId,
)
