/*
 * Declares AndroidClipboardHelper, a class with no declared members.
 */
package io.element.android.libraries.androidutils.clipboard

class AndroidClipboardHelper
