/*
 * Declares LockScreenConfig as a class with no members or constructor parameters.
 */
package io.element.android.features.lockscreen.impl

class LockScreenConfig
