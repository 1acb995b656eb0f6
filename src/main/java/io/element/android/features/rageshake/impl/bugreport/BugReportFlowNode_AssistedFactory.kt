/*
 * Nests an Impl class that exposes its bug report entry point as a Java field.
 */
package io.element.android.features.rageshake.impl.bugreport

class BugReportFlowNode_AssistedFactory {
    class Impl(
        @JvmField val bugReportEntryPoint: DefaultBugReportEntryPoint,
    )
}
