/*
 * Writes and reads the id to and from a Parcel by hand.
 */
package io.element.android.libraries.matrix.api.core

import android.os.Parcel
import android.os.Parcelable

// A Matrix user id such as "@alice:server". Java callers read `value` as a field.
data class UserId(@JvmField val value: String) : Parcelable {
    /**
     * Prints the bare id, so string templates show it without the data-class form.
     */
    override fun toString(): String = value

    /**
     * Always 0: the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is the only value written, and createFromParcel reads it back.
        dest.writeString(value)
    }

    companion object {
        /**
         * Exposed as a static field, where Android looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserId> = object : Parcelable.Creator<UserId> {
            // A null read from the parcel gives an empty id, so reading does not fail.
            override fun createFromParcel(source: Parcel): UserId = UserId(source.readString().orEmpty())
            override fun newArray(size: Int): Array<UserId?> = arrayOfNulls(size)
        }
    }
}
