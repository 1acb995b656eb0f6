package io.element.android.libraries.pushproviders.unifiedpush

import io.element.android.features.call.impl.utils.WidgetMessageSerializer
import io.element.android.libraries.matrix.impl.core.RustSendHandle
import io.element.android.libraries.push.impl.push.DefaultFetchPushForegroundServiceManager
import io.element.android.libraries.push.impl.push.DefaultPushHandler
import io.element.android.libraries.pushproviders.unifiedpush.registration.EndpointRegistrationHandler
import kotlinx.coroutines.CoroutineScope

// Fields are set by the graph's inject(). The ones typed Any receive parked library holders
// (io.sentry.util.LoadClass, okio.internal.DefaultSocket, okhttp3.Request.Builder).
class VectorUnifiedPushMessagingReceiver {
    lateinit var pushParser: WidgetMessageSerializer
    lateinit var pushHandler: DefaultPushHandler
    lateinit var guardServiceStarter: Any
    lateinit var unifiedPushStore: SharedPreferencesUnifiedPushStore
    lateinit var unifiedPushGatewayResolver: DefaultUnifiedPushGatewayResolver
    lateinit var unifiedPushGatewayUrlResolver: RustSendHandle
    lateinit var newGatewayHandler: Any
    lateinit var removedGatewayHandler: Any
    lateinit var endpointRegistrationHandler: EndpointRegistrationHandler
    lateinit var fetchPushForegroundServiceManager: DefaultFetchPushForegroundServiceManager
    lateinit var coroutineScope: CoroutineScope
}
