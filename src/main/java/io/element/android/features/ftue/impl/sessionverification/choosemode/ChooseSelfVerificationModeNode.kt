/*
 * Appyx leaf node holding a Presenter of unknown state type and the direct logout view as private
 * fields, alongside its build context and plugins.
 */
package io.element.android.features.ftue.impl.sessionverification.choosemode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.libraries.architecture.Presenter

class ChooseSelfVerificationModeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: Presenter<*>,
    private val directLogoutView: DefaultDirectLogoutView,
) : Node(buildContext, plugins)
