/*
 * A screen node that keeps the presenter passed in at construction; it declares no view or
 * behaviour of its own.
 */
package io.element.android.features.space.impl.addroom

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class AddRoomToSpaceNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AddRoomToSpacePresenter,
) : Node(buildContext, plugins)
