/*
 * Declares RoomDetailsEditPresenter as a bare class with no members.
 */
package io.element.android.features.roomdetailsedit.impl

class RoomDetailsEditPresenter
