/*
 * Function object returning current epoch milliseconds; any () -> Long can replace it.
 */
package io.element.android.libraries.wekelink

internal object WekeLinkInitiatorClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
