/*
 * An Appyx node holding a poll presenter factory and an analytics service.
 * LabsNode_AssistedFactory case 1 builds it from a ShareNode$MetroFactory delegate.
 */
package io.element.android.features.poll.impl.create

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class CreatePollNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `CreatePollPresenter$Factory$Impl`,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)
