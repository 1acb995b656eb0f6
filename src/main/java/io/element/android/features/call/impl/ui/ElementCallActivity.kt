/*
 * Hosts the call screen for the active call. After injection from the application graph it builds
 * a presenter from the injected factory and renders the presenter's state inside a Material theme.
 * It finishes itself once the presenter reports no call, which happens after dismiss clears an
 * ended call.
 */
package io.element.android.features.call.impl.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import io.element.android.features.call.impl.pip.PictureInPicturePresenter
import io.element.android.libraries.audio.impl.DefaultAudioFocus
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication

/** The call screen of the active call; it closes once the call has ended and Close is tapped. */
class ElementCallActivity : ComponentActivity() {
    lateinit var presenterFactory: CallScreenPresenter.Factory
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    // A DefaultEnterpriseService, held as Any.
    lateinit var enterpriseService: Any
    lateinit var pictureInPicturePresenter: PictureInPicturePresenter
    lateinit var buildMeta: BuildMeta
    lateinit var audioFocus: DefaultAudioFocus
    // A StatelessHelper; typed Any.
    lateinit var consoleMessageLogger: Any

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ElementXApplication).appGraph.inject(this)
        // presenterFactory is lateinit and set by inject, so create must come after it; the
        // factory pulls the active call manager from its provider chain.
        val presenter = presenterFactory.create()
        setContent {
            MaterialTheme {
                Surface {
                    val state = presenter.present()
                    // A Unit key makes finish run once on entering the null branch rather than on
                    // every recomposition.
                    if (state.call == null) LaunchedEffect(Unit) { finish() }
                    CallScreenView(state)
                }
            }
        }
    }
}
