package io.element.android.features.home.impl.weke

/** The events of the updates tab; its view sends none yet. */
sealed interface WekeUpdatesEvent
