package io.element.android.features.forward.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

// presenterFactory is a ForwardMessagesPresenter$Factory$Impl; typed Any while that Java file is out of the build.
class ForwardMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: Any,
    private val roomSelectEntryPoint: DefaultRoomSelectEntryPoint,
) : Node(buildContext, plugins)
