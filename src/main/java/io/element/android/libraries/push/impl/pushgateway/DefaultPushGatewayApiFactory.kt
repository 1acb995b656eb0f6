package io.element.android.libraries.push.impl.pushgateway

// classId tells the two bindings apart. retrofitFactory is typed Any: one caller passes the result
// of a merged factory, the other a RetrofitFactory.
class DefaultPushGatewayApiFactory(
    private val retrofitFactory: Any,
    private val classId: Int,
)
