/*
 * Declares an empty type with no members or constructor parameters.
 */
package io.element.android.features.userprofile.impl

class DefaultUserProfileEntryPoint
