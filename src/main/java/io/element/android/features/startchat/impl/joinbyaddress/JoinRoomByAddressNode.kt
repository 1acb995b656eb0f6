/*
 * A screen node that keeps the presenter factory passed in at construction; it declares no view or
 * behaviour of its own.
 */
package io.element.android.features.startchat.impl.joinbyaddress

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class JoinRoomByAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `JoinRoomByAddressPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
