package io.element.android.appnav

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.x.di.DefaultSessionGraphFactory

class LoggedInAppScopeFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val sessionGraphFactory: DefaultSessionGraphFactory,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
) : ParentNode<Any>(buildContext, plugins)
