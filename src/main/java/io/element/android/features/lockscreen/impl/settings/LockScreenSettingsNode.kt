package io.element.android.features.lockscreen.impl.settings

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

class LockScreenSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: RootPresenter,
) : Node(buildContext, plugins)
