/*
 * A Node that holds the ReportRoomPresenter handed to it as a private field and adds nothing of
 * its own.
 */
package io.element.android.features.securebackup.impl.disable

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

class SecureBackupDisableNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: ReportRoomPresenter,
) : Node(buildContext, plugins)
