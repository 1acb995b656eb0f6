/*
 * A Node that stores the ChangeRolesPresenter$Factory$Impl it receives and adds nothing to Node's
 * own behaviour.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ChangeRolesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ChangeRolesPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
