// Stand-in for the phone's contacts app, which the contact picker opens and which can't run here:
// the "picked" contact is the one given on the start's command line in the system property
// `weke.contact`, as NAME:PHONE,PHONE,... (for example -Dweke.contact='Ada:+14155550123').
// Without it, the picker is cancelled and hands over nothing.
package standin.contacts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

const val CONTACT_PROPERTY = "weke.contact"

/** A contact as the contacts app hands it over: its name and its phone numbers as written. */
class PickedContact(val name: String, val phones: List<String>)

/** The picker's launcher: each call hands [onPicked] the contact the user picks, or null when they pick none. */
@Composable
fun rememberContactPicker(onPicked: (PickedContact?) -> Unit): () -> Unit {
    val latestOnPicked = rememberUpdatedState(onPicked)
    return remember {
        {
            val contact = System.getProperty(CONTACT_PROPERTY)?.takeIf { ':' in it }?.let {
                PickedContact(it.substringBefore(':').trim(), it.substringAfter(':').split(',').map(String::trim).filter(String::isNotEmpty))
            }
            latestOnPicked.value(contact)
        }
    }
}
