package io.element.android.features.share.impl

import android.os.Build
import io.element.android.libraries.network.useragent.DefaultUserAgentProvider

/**
 * Lambda bag picked by [id]. Id 24 computes DefaultUserAgentProvider's user agent: the app's name
 * and version, then the device and the Android release.
 */
class `ShareViewKt$$ExternalSyntheticLambda2`(private val id: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? =
        when (id) {
            24 -> {
                val meta = (target as DefaultUserAgentProvider).buildMeta
                "${meta.applicationName}/${meta.versionName} (${Build.MANUFACTURER} ${Build.MODEL}; Android ${Build.VERSION.RELEASE})"
            }
            else -> error("ShareViewKt\$\$ExternalSyntheticLambda2: no body for id $id")
        }
}
