package io.element.android.features.poll.impl.create

import dev.zacsweers.metro.Provider

// Holds the three providers that the assisted factories read.
class `CreatePollPresenter$MetroFactory`(
    @JvmField val repositoryFactory: Provider<*>,
    @JvmField val analyticsService: Provider<*>,
    @JvmField val messageComposerContext: Provider<*>,
)
