package io.element.android.features.preferences.impl.developer.appsettings

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class AppDeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AppDeveloperSettingsPresenter,
) : Node(buildContext, plugins)
