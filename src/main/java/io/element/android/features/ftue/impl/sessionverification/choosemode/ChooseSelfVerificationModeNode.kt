package io.element.android.features.ftue.impl.sessionverification.choosemode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.Presenter

// directLogoutView is a DefaultDirectLogoutView; typed Any while that Java file is out of the build.
class ChooseSelfVerificationModeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: Presenter<*>,
    private val directLogoutView: Any,
) : Node(buildContext, plugins)
