package io.element.android.appnav.intent

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Resolves the intents the app is started with, from the three parsers it is built with. */
class IntentResolver(
    private val deeplinkParser: Any?,
    private val permalinkParser: Any?,
    private val oAuthIntentResolver: Any?,
) {
    /** Merged binding factory: id 0 builds an [IntentResolver] from the three providers. */
    typealias MetroFactory = `IntentResolver$MetroFactory`
}
