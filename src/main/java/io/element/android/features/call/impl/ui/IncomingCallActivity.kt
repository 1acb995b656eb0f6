/*
 * Shows a ringing incoming call through the shared call screen, wrapping only its ringing buttons.
 * Answer answers through the active call manager, opens the call screen and finishes this
 * activity. Decline declines and then dismisses; dismissing nulls the state, which finishes this
 * activity too.
 */
package io.element.android.features.call.impl.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.call.impl.utils.DefaultActiveCallManager
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.x.ElementXApplication
import kotlinx.coroutines.CoroutineScope

/** The ringing of an incoming call, with Answer (which opens the call screen) and Decline. */
class IncomingCallActivity : ComponentActivity() {
    lateinit var elementCallEntryPoint: DefaultElementCallEntryPoint
    lateinit var activeCallManager: DefaultActiveCallManager
    lateinit var appPreferencesStore: DefaultAppPreferencesStore
    lateinit var featureFlagService: DefaultFeatureFlagService
    // A DefaultEnterpriseService, held as Any.
    lateinit var enterpriseService: Any
    lateinit var buildMeta: BuildMeta
    lateinit var appCoroutineScope: CoroutineScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ElementXApplication).appGraph.inject(this)
        // The presenter is built directly on the injected manager, so this must follow inject.
        val presenter = CallScreenPresenter(activeCallManager)
        setContent {
            MaterialTheme {
                Surface {
                    val state = presenter.present()
                    // Finishes once per null state, for example after Decline has dismissed the
                    // call.
                    if (state.call == null) LaunchedEffect(Unit) { finish() }
                    // copy keeps the presenter's onHangUp and onClose. In onDecline the order
                    // matters: decline first turns the status to Declined, so onClose then clears
                    // it. Reversed, dismiss would see a ringing call and leave it.
                    CallScreenView(
                        state.copy(
                            onAnswer = {
                                state.onAnswer()
                                elementCallEntryPoint.openCallScreen()
                                finish()
                            },
                            onDecline = {
                                state.onDecline()
                                state.onClose()
                            },
                        ),
                    )
                }
            }
        }
    }
}
