package io.element.android.x.oidc

import dev.zacsweers.metro.internal.Factory

class DefaultOAuthRedirectUrlProvider {
    /** Merged binding factory: id 0 builds a [DefaultOAuthRedirectUrlProvider]; the graph's other ids are not built in this slice. */
    class MetroFactory(@JvmField val classId: Int = 0) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            0 -> DefaultOAuthRedirectUrlProvider()
            else -> error("DefaultOAuthRedirectUrlProvider.MetroFactory id $classId is not built in this slice")
        }
    }
}
