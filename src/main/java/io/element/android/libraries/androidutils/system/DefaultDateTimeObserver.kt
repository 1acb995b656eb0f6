/*
 * Declares DefaultDateTimeObserver, a class with no declared members.
 */
package io.element.android.libraries.androidutils.system

class DefaultDateTimeObserver
