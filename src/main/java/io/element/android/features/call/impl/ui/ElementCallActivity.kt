package io.element.android.features.call.impl.ui

import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore

class ElementCallActivity {
    lateinit var presenterFactory: CallScreenPresenter.Factory
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    // A DefaultEnterpriseService; typed Any while that Java file is out of the build.
    lateinit var enterpriseService: Any
    lateinit var pictureInPicturePresenter: PictureInPicturePresenter
    lateinit var buildMeta: BuildMeta
    lateinit var audioFocus: DefaultAudioFocus
    // The io.sentry SessionEndHint holder; typed Any.
    lateinit var consoleMessageLogger: Any
}
