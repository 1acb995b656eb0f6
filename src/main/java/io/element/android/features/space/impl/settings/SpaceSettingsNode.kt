/*
 * An appyx Node that keeps a SpaceSettingsPresenter and adds no behaviour of its own.
 */
package io.element.android.features.space.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/**
 * The build context and plugins pass unchanged to Node.
 */
class SpaceSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: SpaceSettingsPresenter,
) : Node(buildContext, plugins)
