package io.element.android.libraries.matrix.impl.analytics

// The dependency arrives as a Lazy, resolved on first use.
class DefaultGetDatabaseSizesUseCase(private val dependency: Lazy<*>)
