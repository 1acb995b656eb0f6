package io.element.android.libraries.pushproviders.firebase

import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import kotlinx.coroutines.CoroutineScope

// Fields are set by the graph's inject(). The ones typed Any receive parked library holders
// (retrofit2.Retrofit, io.sentry.hints.SessionEndHint).
class VectorFirebaseMessagingService {
    lateinit var firebaseNewTokenHandler: Any
    lateinit var pushParser: Any
    lateinit var pushHandler: DefaultPushHandler
    lateinit var fetchPushForegroundServiceManager: DefaultFetchPushForegroundServiceManager
    lateinit var coroutineScope: CoroutineScope
}
