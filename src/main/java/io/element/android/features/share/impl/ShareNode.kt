/*
 * Declares an Appyx node holding the share presenter factory and a room-select entry point, which
 * ShareNode_AssistedFactory builds for class id 0 from its delegate's providers.
 */
package io.element.android.features.share.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

class ShareNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `SharePresenter$Factory$Impl`,
    private val roomSelectEntryPoint: DefaultRoomSelectEntryPoint,
) : Node(buildContext, plugins)
