package io.element.android.features.preferences.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.home.impl.HomePresenter

// directLogoutView is a DefaultDirectLogoutView (a first-commit Java file, not in the build yet).
class PreferencesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: HomePresenter,
    private val directLogoutView: Any,
) : Node(buildContext, plugins)
