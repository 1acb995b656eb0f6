/*
 * Declares AndroidFileSizeFormatter, a class with no declared members.
 */
package io.element.android.libraries.androidutils.filesize

class AndroidFileSizeFormatter
