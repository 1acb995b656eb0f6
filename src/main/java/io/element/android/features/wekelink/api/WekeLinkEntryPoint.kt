package io.element.android.features.wekelink.api

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.wekelink.impl.approve.WekeLinkApproveNode
import io.element.android.features.wekelink.impl.approve.`WekeLinkApproveNode$Inputs`
import io.element.android.features.wekelink.impl.devices.LinkedDevicesNode
import io.element.android.libraries.architecture.createNode
import io.element.android.libraries.wekelink.WekeLinkMode

/** The device link's screens: the linked devices, moving the account to a new phone, approving a new device. */
class WekeLinkEntryPoint {
    /** The node of [screen], built from the graph of [parentNode] with [plugins]. */
    fun createNode(parentNode: Node, buildContext: BuildContext, screen: `WekeLinkEntryPoint$Screen`, plugins: List<Plugin> = emptyList()): Node =
        when (screen) {
            is `WekeLinkEntryPoint$Screen$LinkedDevices` -> parentNode.createNode<LinkedDevicesNode>(buildContext, plugins)
            is `WekeLinkEntryPoint$Screen$Move` ->
                parentNode.createNode<WekeLinkApproveNode>(buildContext, plugins + `WekeLinkApproveNode$Inputs`(WekeLinkMode.MOVE))
            is `WekeLinkEntryPoint$Screen$Approve` ->
                parentNode.createNode<WekeLinkApproveNode>(buildContext, plugins + `WekeLinkApproveNode$Inputs`(WekeLinkMode.WEB))
            else -> error("Unknown device link screen $screen")
        }
}
