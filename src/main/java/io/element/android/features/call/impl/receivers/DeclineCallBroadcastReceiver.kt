/*
 * Handles the Decline action of the incoming call notification. Each broadcast injects the fields
 * from the application graph first, since they are lateinit. It then declines the ringing call and
 * clears it on the app scope.
 */
package io.element.android.features.call.impl.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Decline from the incoming call's notification. */
class DeclineCallBroadcastReceiver : BroadcastReceiver() {
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appCoroutineScope: CoroutineScope

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as ElementXApplication).appGraph.inject(this)
        appCoroutineScope.launch {
            activeCallManager.decline()
            // decline only acts on a ringing incoming call, so dismiss then finds a Declined call
            // and sets the state to null.
            activeCallManager.dismiss()
        }
    }
}
