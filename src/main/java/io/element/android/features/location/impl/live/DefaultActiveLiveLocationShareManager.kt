/*
 * Declares DefaultActiveLiveLocationShareManager as a class with no members or constructor
 * parameters.
 */
package io.element.android.features.location.impl.live

class DefaultActiveLiveLocationShareManager
