/*
 * Appyx node that keeps its presenter factory; LogoutNode_AssistedFactory id 16 builds it from a
 * SignedOutNode$MetroFactory provider after a null check.
 */
package io.element.android.features.login.impl.screens.onboarding

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class OnBoardingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `OnBoardingPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
