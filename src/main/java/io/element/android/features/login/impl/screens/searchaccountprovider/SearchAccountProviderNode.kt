/*
 * Appyx node holding a ReportRoomPresenter; LogoutNode_AssistedFactory id 20 takes it from a
 * QueueHolder whose value is a MigrationPresenter$MetroFactory, with no null check.
 */
package io.element.android.features.login.impl.screens.searchaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

class SearchAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: ReportRoomPresenter,
) : Node(buildContext, plugins)
