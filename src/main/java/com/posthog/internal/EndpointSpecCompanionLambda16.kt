/*
 * Sends a list of events over the API's HTTP client. Kind 0 posts them to the configured snapshot
 * endpoint; any other kind hands them to the API's batch call. The argument must be a list of
 * events, and Unit is returned when no exception is thrown.
 */
package com.posthog.internal

import com.posthog.PostHogEvent

/**
 * Two lambdas sharing one class; [kind] selects which body runs.
 */
class EndpointSpecCompanionLambda16(
    private val api: PostHogApi,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val events = o as List<PostHogEvent>
        when (kind) {
            0 -> {
                val config = api.config
                // Sets each event's apiKey in place, before the request is logged and built.
                events.forEach { it.apiKey = config.apiKey }
                val url = api.getTheHost() + config.snapshotEndpoint
                api.logRequest(url, events)
                val request = api.makeRequest(url, `PostHogApi$$ExternalSyntheticLambda2`(0, api, events))
                api.logRequestHeaders(request)
                api.client.newCall(request).execute().use { response ->
                    val logged = api.logResponse(response)
                    // A non-2xx status raises PostHogApiError carrying the code, the message and
                    // the Retry-After seconds. A missing or non-integer header, such as an HTTP
                    // date, gives null; use closes the response even when this throws.
                    if (!logged.isSuccessful) {
                        val retryAfter =
                            try {
                                logged.header("Retry-After")?.toIntOrNull()
                            } catch (e: Throwable) {
                                null
                            }
                        throw PostHogApiError(logged.code, logged.message, retryAfter)
                    }
                }
            }
            else -> api.batch(events)
        }
        return Unit
    }
}
