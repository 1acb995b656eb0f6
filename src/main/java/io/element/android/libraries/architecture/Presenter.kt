/*
 * A presenter turns the composition's inputs into a UI state of type State.
 */
package io.element.android.libraries.architecture

import androidx.compose.runtime.Composable

interface Presenter<State> {
    /**
     * Composable, so the state is recomputed each time the composition recomposes.
     */
    @Composable
    fun present(): State
}
