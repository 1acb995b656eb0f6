package io.element.android.libraries.pushproviders.unifiedpush

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory

class DefaultUnifiedPushGatewayResolver(
    private val pushGatewayApiFactory: DefaultPushGatewayApiFactory,
    private val coroutineDispatchers: CoroutineDispatchers,
)
