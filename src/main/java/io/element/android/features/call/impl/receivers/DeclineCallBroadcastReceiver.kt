package io.element.android.features.call.impl.receivers

import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import kotlinx.coroutines.CoroutineScope

class DeclineCallBroadcastReceiver {
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appCoroutineScope: CoroutineScope
}
