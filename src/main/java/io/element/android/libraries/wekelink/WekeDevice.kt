/*
 * Value type for one device entry; lastSeenTs may be null.
 */
package io.element.android.libraries.wekelink

data class WekeDevice(
    val deviceId: String,
    val displayName: String,
    val lastSeenTs: Long?,
    val current: Boolean,
)
