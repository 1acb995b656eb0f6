/*
 * An Appyx Node that takes LoginWithClassicPresenter$Factory$Impl rather than a presenter, stores
 * it privately and overrides nothing.
 */
package io.element.android.features.login.impl.screens.classic.loginwithclassic

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class LoginWithClassicNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `LoginWithClassicPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
