package io.element.android.services.toolbox.impl.sdk

import dev.zacsweers.metro.internal.Factory

class DefaultBuildVersionSdkIntProvider {
    object MetroFactory : Factory<DefaultBuildVersionSdkIntProvider> {
        override fun invoke(): DefaultBuildVersionSdkIntProvider = DefaultBuildVersionSdkIntProvider()
    }
}
