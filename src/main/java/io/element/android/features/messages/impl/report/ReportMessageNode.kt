/*
 * An Appyx node that keeps the report message presenter factory privately and passes buildContext
 * and plugins to Node.
 */
package io.element.android.features.messages.impl.report

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ReportMessageNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ReportMessagePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
