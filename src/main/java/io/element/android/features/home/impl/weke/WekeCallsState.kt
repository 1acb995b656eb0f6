/*
 * Call list screen state: the entries to show plus the sink for user events.
 */
package io.element.android.features.home.impl.weke

import kotlinx.collections.immutable.ImmutableList

data class WekeCallsState(
    val entries: ImmutableList<WekeCallUiModel>,
    val eventSink: (WekeCallsEvent) -> Unit,
)
