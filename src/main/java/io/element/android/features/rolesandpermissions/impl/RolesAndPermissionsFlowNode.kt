/*
 * A ParentNode whose navigation targets are typed Any, keeping the JoinedRustRoom it is built with
 * as a private field.
 */
package io.element.android.features.rolesandpermissions.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom

class RolesAndPermissionsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val room: JoinedRustRoom,
) : ParentNode<Any>(buildContext, plugins)
