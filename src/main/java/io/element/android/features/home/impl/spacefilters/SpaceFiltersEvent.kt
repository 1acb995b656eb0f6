/*
 * Declares the sealed interface that space filter events implement.
 */
package io.element.android.features.home.impl.spacefilters

sealed interface SpaceFiltersEvent
