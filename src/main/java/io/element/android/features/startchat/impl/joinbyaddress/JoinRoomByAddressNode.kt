package io.element.android.features.startchat.impl.joinbyaddress

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class JoinRoomByAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `JoinRoomByAddressPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
