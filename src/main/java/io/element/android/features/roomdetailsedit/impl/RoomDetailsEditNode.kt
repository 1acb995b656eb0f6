/*
 * A Node that keeps a ready-built RoomDetailsEditPresenter and the analytics service as private
 * fields, taking the presenter itself rather than a factory.
 */
package io.element.android.features.roomdetailsedit.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.api.AnalyticsService

class RoomDetailsEditNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: RoomDetailsEditPresenter,
    private val analyticsService: AnalyticsService,
) : Node(buildContext, plugins)
