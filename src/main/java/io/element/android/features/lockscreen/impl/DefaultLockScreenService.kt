/*
 * Declares DefaultLockScreenService as a class with no members or constructor parameters.
 */
package io.element.android.features.lockscreen.impl

class DefaultLockScreenService
