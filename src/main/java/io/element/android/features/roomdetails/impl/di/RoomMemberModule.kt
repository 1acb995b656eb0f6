/*
 * Declares RoomMemberModule as a bare class with no members.
 */
package io.element.android.features.roomdetails.impl.di

class RoomMemberModule
