package io.element.android.features.home.impl

// currentUserWithNeighborsBuilder is read by the preferences screen as the profile client.
class HomePresenter(
    val currentUserWithNeighborsBuilder: Any?,
)
