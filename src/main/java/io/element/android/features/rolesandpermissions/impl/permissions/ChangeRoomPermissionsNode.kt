/*
 * A Node that keeps the StartChatPresenter passed to it as a private field and adds no behaviour
 * of its own to Node.
 */
package io.element.android.features.rolesandpermissions.impl.permissions

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.startchat.impl.root.StartChatPresenter

class ChangeRoomPermissionsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: StartChatPresenter,
) : Node(buildContext, plugins)
