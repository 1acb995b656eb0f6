package io.element.android.libraries.network.interceptors

import io.element.android.libraries.network.useragent.DefaultUserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An HTTP interceptor picked by [id]. Id 1 sets the User-Agent header of every request to the
 * app's user agent, read from a DefaultUserAgentProvider.
 */
class UserAgentInterceptor(private val id: Int, private val target: Any?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        when (id) {
            1 -> {
                val userAgent = (target as DefaultUserAgentProvider).`userAgent$delegate`.value as String
                chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
            }
            else -> error("UserAgentInterceptor: no body for id $id")
        }
}
