package io.element.android.features.call.impl.pip

// pool is the dev.chrisbanes.haze.Pool holder built on the application context; typed Any.
class PictureInPicturePresenter(
    private val pool: Any,
)
