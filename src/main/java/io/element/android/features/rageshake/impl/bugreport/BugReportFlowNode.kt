/*
 * Declares BugReportFlowNode as a bare class with no members.
 */
package io.element.android.features.rageshake.impl.bugreport

class BugReportFlowNode
