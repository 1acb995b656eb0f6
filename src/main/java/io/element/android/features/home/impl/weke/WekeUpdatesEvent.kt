package io.element.android.features.home.impl.weke

/** The events of the updates tab; its view sends none. */
sealed interface WekeUpdatesEvent
