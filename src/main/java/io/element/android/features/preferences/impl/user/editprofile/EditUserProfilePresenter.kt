/*
 * Declares EditUserProfilePresenter as a bare class with no members.
 */
package io.element.android.features.preferences.impl.user.editprofile

class EditUserProfilePresenter
