/*
 * Appyx node that keeps its presenter factory; LogoutNode_AssistedFactory id 14 builds it from a
 * ReportRoomNode$MetroFactory provider after a null check.
 */
package io.element.android.features.login.impl.screens.createaccount

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class CreateAccountNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `CreateAccountPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
