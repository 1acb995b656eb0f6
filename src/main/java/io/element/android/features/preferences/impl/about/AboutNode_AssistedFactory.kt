package io.element.android.features.preferences.impl.about

class AboutNode_AssistedFactory {
    // Merged assisted factory: classId picks the node; the flag is passed as the graph gives it.
    class Impl(
        @JvmField val flag: Boolean,
        @JvmField val classId: Int,
    )
}
