/*
 * A node holding its presenter. LabsNode_AssistedFactory case 6 unwraps that presenter from a
 * RustSendHandle's inner DefaultTestPush$MetroFactory.
 */
package io.element.android.features.preferences.impl.analytics

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class AnalyticsSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AnalyticsSettingsPresenter,
) : Node(buildContext, plugins)
