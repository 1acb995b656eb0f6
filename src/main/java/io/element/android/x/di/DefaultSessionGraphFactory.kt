package io.element.android.x.di

import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService

/** Creates session graphs as children of the app graph it is given; [classId] picks the variant. */
class DefaultSessionGraphFactory(
    private val appGraph: Any,
    private val classId: Int,
) {
    typealias MetroFactory = `DefaultSessionGraphFactory$MetroFactory`

    private val graph get() = appGraph as AppGraph.Impl

    /** Restores the clients of stored sessions. */
    val authenticationService: RustMatrixAuthenticationService get() = graph.rustMatrixAuthenticationServiceProvider()

    /** The app's call, which the calls that ring a session go to. */
    val activeCallManager: DefaultActiveCallManager get() = graph.defaultActiveCallManagerProvider()

    /** The graph of the session that [client] is signed in to. */
    fun create(client: RustMatrixClient): SessionGraph = SessionGraph(graph, client)
}
