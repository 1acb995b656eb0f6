package io.element.android.features.securityandprivacy.impl.editroomaddress

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class EditRoomAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `EditRoomAddressPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
