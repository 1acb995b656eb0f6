package io.element.android.features.preferences.impl.labs

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter

/** The labs screen's node (LabsNode_AssistedFactory id 0); its presenter is the merged LogoutPresenter. */
class LabsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LogoutPresenter,
) : Node(buildContext, plugins)
