/*
 * An Appyx Node that takes the presenter factory EnterNumberPresenter$Factory$Impl rather than a
 * presenter, stores it privately and overrides nothing.
 */
package io.element.android.features.linknewdevice.impl.screens.number

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class EnterNumberNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `EnterNumberPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
