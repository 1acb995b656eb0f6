/*
 * An Appyx node that holds a presenter factory and adds no behaviour to the base Node.
 */
package io.element.android.features.invite.impl.declineandblock

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class DeclineAndBlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `DeclineAndBlockPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
