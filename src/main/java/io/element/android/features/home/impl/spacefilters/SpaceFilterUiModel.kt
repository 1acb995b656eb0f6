package io.element.android.features.home.impl.spacefilters

/** A space the room list can be filtered by. */
class SpaceFilterUiModel
