package io.element.android.features.roomdirectory.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

class RoomDirectoryNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: ReportRoomPresenter,
) : Node(buildContext, plugins)
