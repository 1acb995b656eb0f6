/*
 * Declares DefaultJsonProvider, a class with no declared members.
 */
package io.element.android.libraries.androidutils.json

class DefaultJsonProvider
