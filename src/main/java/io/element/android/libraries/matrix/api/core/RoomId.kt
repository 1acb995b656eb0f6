package io.element.android.libraries.matrix.api.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// A Matrix room id such as "!abc:server". Java callers read `value` as a field.
@Parcelize
data class RoomId(@JvmField val value: String) : Parcelable {
    override fun toString(): String = value
}
