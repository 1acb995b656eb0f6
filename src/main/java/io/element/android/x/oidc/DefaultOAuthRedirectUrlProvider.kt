package io.element.android.x.oidc

import dev.zacsweers.metro.internal.Factory

class DefaultOAuthRedirectUrlProvider {
    /** Merged binding factory: id 0 builds a [DefaultOAuthRedirectUrlProvider]; it has no binding for any other id. */
    class MetroFactory(@JvmField val classId: Int = 0) : Factory<Any?> {
        override fun invoke(): Any? = when (classId) {
            0 -> DefaultOAuthRedirectUrlProvider()
            else -> error("DefaultOAuthRedirectUrlProvider.MetroFactory has no binding for id $classId")
        }
    }
}
