/*
 * Declares EditRoomAddressPresenter as a bare class with no members.
 */
package io.element.android.features.securityandprivacy.impl.editroomaddress

class EditRoomAddressPresenter
