/*
 * A Node that keeps a ReportRoomPresenter$Factory$Impl; its nested MetroFactory alias names
 * ReportRoomNode$MetroFactory, which holds a presenterFactory provider.
 */
package io.element.android.features.reportroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ReportRoomNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ReportRoomPresenter$Factory$Impl`,
) : Node(buildContext, plugins) {
    typealias MetroFactory = `ReportRoomNode$MetroFactory`
}
