/*
 * A Node built with a RoomDetailsPresenter factory, the room as a BaseRoom, the analytics service
 * and an InternalLeaveRoomRenderer, each kept as a private field.
 */
package io.element.android.features.roomdetails.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.services.analytics.api.AnalyticsService

/**
 * Its four dependencies match by name the four providers held in RoomDetailsNode$MetroFactory.
 */
class RoomDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `RoomDetailsPresenter$Factory$Impl`,
    private val room: BaseRoom,
    private val analyticsService: AnalyticsService,
    private val leaveRoomRenderer: InternalLeaveRoomRenderer,
) : Node(buildContext, plugins)
