package io.element.android.libraries.network

import java.net.URI

/**
 * The setting that points the app's Weke hosts at another server: when the system property
 * `weke.server` is set (for example `http://127.0.0.1:8448`), every host the code names is
 * reached there, path kept; otherwise the host written in the code is used.
 */
object WekeServer {
    const val PROPERTY = "weke.server"

    fun resolve(url: String): String {
        val server = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        return server + URI(url).rawPath.orEmpty()
    }
}
