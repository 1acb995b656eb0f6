package io.element.android.features.ftue.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.ftue.impl.state.DefaultFtueService
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint

// companion is the IdCompanion token the factory builds; typed Any.
class FtueFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val ftueService: DefaultFtueService,
    private val companion: Any,
    private val lockScreenEntryPoint: DefaultLockScreenEntryPoint,
) : ParentNode<Any>(buildContext, plugins)
