/*
 * Merged factory for three bindings chosen by classId: 0 builds an IntentResolver from the three
 * providers' values, 1 a LoginHelper and 2 a DefaultRageshakePreferencesPresenter, both built
 * without providers; any other id throws.
 */
package io.element.android.appnav.intent

import io.element.android.features.rageshake.impl.preferences.DefaultRageshakePreferencesPresenter
import io.element.android.features.login.impl.login.LoginHelper
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

class `IntentResolver$MetroFactory`(
    @JvmField val deeplinkParser: Provider<*>,
    @JvmField val permalinkParser: Provider<*>,
    @JvmField val oAuthIntentResolver: Provider<*>,
    @JvmField val classId: Int,
) : Factory<Any?> {
    /**
     * Each call constructs a new object, and nothing is cached here.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> IntentResolver(deeplinkParser(), permalinkParser(), oAuthIntentResolver())
        1 -> LoginHelper()
        2 -> DefaultRageshakePreferencesPresenter()
        else -> error("IntentResolver.MetroFactory has no binding for id $classId")
    }
}
