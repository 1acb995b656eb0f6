package io.element.android.features.call.impl.pip

// pool is a PoolHolder built on the application context; typed Any.
class PictureInPicturePresenter(
    private val pool: Any,
)
