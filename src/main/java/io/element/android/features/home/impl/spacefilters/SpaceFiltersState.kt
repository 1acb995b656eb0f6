/*
 * Models the space filter picker state; its single Selecting variant bundles the filter options,
 * search text and event callback.
 */
package io.element.android.features.home.impl.spacefilters

import androidx.compose.foundation.text.input.TextFieldState
import kotlinx.collections.immutable.ImmutableList

sealed interface SpaceFiltersState {
    data class Selecting(
        val availableFilters: ImmutableList<SpaceFilterUiModel>,
        val searchQuery: TextFieldState,
        val eventSink: (SpaceFiltersEvent) -> Unit,
    ) : SpaceFiltersState
}
