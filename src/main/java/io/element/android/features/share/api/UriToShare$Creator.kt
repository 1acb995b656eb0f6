/*
 * Serves as the Parcelable.Creator for several classes at once, choosing among them by the classId
 * fixed at construction. For ids 27 to 29, each read returns that class's shared INSTANCE and each
 * array has that class as its element type; any other id makes both methods throw
 * IllegalStateException.
 */
package io.element.android.features.share.api

import android.os.Parcel
import android.os.Parcelable
import io.element.android.features.wekelink.api.`WekeLinkEntryPoint$Screen$Approve`
import io.element.android.features.wekelink.api.`WekeLinkEntryPoint$Screen$LinkedDevices`
import io.element.android.features.wekelink.api.`WekeLinkEntryPoint$Screen$Move`

// Parcelable creator shared by several classes, told apart by classId: 27 to 29 are the device
// link's screens, stateless objects written as a single int.
class `UriToShare$Creator`<T>(private val classId: Int) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (classId) {
        // The int is read only to move the parcel past it, so any value gives back the same
        // Approve object.
        27 -> parcel.readInt().let { `WekeLinkEntryPoint$Screen$Approve`.INSTANCE }
        28 -> parcel.readInt().let { `WekeLinkEntryPoint$Screen$LinkedDevices`.INSTANCE }
        29 -> parcel.readInt().let { `WekeLinkEntryPoint$Screen$Move`.INSTANCE }
        else -> error("UriToShare\$Creator: no body for id $classId")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (classId) {
        // With classId 28 and size 3, this returns an array of three nulls whose element type is
        // the LinkedDevices screen.
        27 -> arrayOfNulls<`WekeLinkEntryPoint$Screen$Approve`>(size)
        28 -> arrayOfNulls<`WekeLinkEntryPoint$Screen$LinkedDevices`>(size)
        29 -> arrayOfNulls<`WekeLinkEntryPoint$Screen$Move`>(size)
        else -> error("UriToShare\$Creator: no body for id $classId")
    } as Array<T?>
}
