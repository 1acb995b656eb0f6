package io.element.android.libraries.designsystem.theme.components

// Shared no-arg lambda; the id picks which body runs.
class `ComposableSingletons$SnackbarKt$$ExternalSyntheticLambda5`(@JvmField val classId: Int) : () -> Any {
    override fun invoke(): Any {
        val f: Float
        // Only ids 4 and 18 yield a Float (0.5 and 0.9); every other id returns Unit.
        when (classId) {
            4 -> f = 0.5f
            18 -> f = 0.9f
            else -> return Unit
        }
        return f
    }
}
