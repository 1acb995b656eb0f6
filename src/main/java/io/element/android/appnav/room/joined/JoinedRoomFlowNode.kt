package io.element.android.appnav.room.joined

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom
import io.element.android.services.analytics.api.AnalyticsService

class JoinedRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val forgetRoom: DefaultForgetRoom,
    private val analyticsService: AnalyticsService,
) : ParentNode<Any>(buildContext, plugins)
