package io.element.android.features.rageshake.impl.bugreport

// classId is passed as the graph gives it (0 everywhere it is built).
class DefaultBugReportEntryPoint(
    private val classId: Int,
)
