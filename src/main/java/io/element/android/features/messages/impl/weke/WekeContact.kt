/*
 * Holds a contact's name and phone numbers; the phone list may be empty.
 */
package io.element.android.features.messages.impl.weke

data class WekeContact(val name: String, val phones: List<String>)
