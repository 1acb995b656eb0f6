/*
 * Declares DefaultRoomDetailsEntryPoint as a bare class with no members.
 */
package io.element.android.features.roomdetails.impl

class DefaultRoomDetailsEntryPoint
