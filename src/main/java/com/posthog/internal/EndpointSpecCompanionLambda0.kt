/*
 * Builds a map of resource attributes from the properties in the configured context's lazily
 * evaluated extras, copying OS name, OS version and app version only when they are strings. Any
 * kind other than 0 returns null.
 */
package com.posthog.internal

import com.posthog.android.PostHogAndroidConfig

/**
 * Several lambdas sharing one class; [kind] selects which body runs.
 */
class EndpointSpecCompanionLambda0(
    private val config: PostHogAndroidConfig,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val context = config.context
                // The lazy extras are forced here; a null context or null extras leaves the
                // properties empty.
                val extras = if (context != null) (context.extras as Lazy<*>).value as Map<*, *>? else null
                val properties: Map<*, *> = extras ?: emptyMap<Any?, Any?>()
                val attributes = LinkedHashMap<String, Any>()
                attributes.putAll(emptyMap())
                (properties["\$os_name"] as? String)?.let { attributes["os.name"] = it }
                (properties["\$os_version"] as? String)?.let { attributes["os.version"] = it }
                // A missing or non-string namespace gives "unknown_service", so service.name is
                // always present for kind 0.
                attributes["service.name"] = properties["\$app_namespace"] as? String ?: "unknown_service"
                (properties["\$app_version"] as? String)?.let { attributes["service.version"] = it }
                attributes
            }
            else -> null
        }
}
