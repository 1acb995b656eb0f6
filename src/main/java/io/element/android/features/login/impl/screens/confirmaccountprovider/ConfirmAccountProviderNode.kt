/*
 * Appyx node that keeps its presenter factory; LogoutNode_AssistedFactory id 13 builds it from a
 * SignedOutNode$MetroFactory provider after a null check.
 */
package io.element.android.features.login.impl.screens.confirmaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ConfirmAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ConfirmAccountProviderPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
