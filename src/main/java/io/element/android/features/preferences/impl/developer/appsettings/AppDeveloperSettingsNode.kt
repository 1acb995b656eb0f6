/*
 * A node holding its presenter. LabsNode_AssistedFactory case 9 reads that presenter from a
 * StartChatFlowNode$MetroFactory's createRoomEntryPoint provider.
 */
package io.element.android.features.preferences.impl.developer.appsettings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class AppDeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AppDeveloperSettingsPresenter,
) : Node(buildContext, plugins)
