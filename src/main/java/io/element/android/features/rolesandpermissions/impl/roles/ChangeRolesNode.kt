package io.element.android.features.rolesandpermissions.impl.roles

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ChangeRolesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ChangeRolesPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
