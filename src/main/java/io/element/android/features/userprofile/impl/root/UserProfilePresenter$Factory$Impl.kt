/*
 * Declares the user profile presenter's factory type, a class without members.
 */
package io.element.android.features.userprofile.impl.root

class `UserProfilePresenter$Factory$Impl`
