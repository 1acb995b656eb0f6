/*
 * A Node that keeps the DefaultRoomGraphFactory given at construction as a private field and has
 * no methods of its own.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.x.di.DefaultRoomGraphFactory

class ChangeRoomMemberRolesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val roomGraphFactory: DefaultRoomGraphFactory,
) : Node(buildContext, plugins)
