package io.element.android.appnav.room.joined

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.forward.impl.DefaultForwardEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.roomdetails.impl.DefaultRoomDetailsEntryPoint
import io.element.android.features.space.impl.DefaultSpaceEntryPoint
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.appnavstate.impl.DefaultActiveRoomsHolder
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import io.element.android.x.di.DefaultRoomGraphFactory
import kotlinx.coroutines.CoroutineScope

class JoinedRoomLoadedFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val messagesEntryPoint: DefaultMessagesEntryPoint,
    private val roomDetailsEntryPoint: DefaultRoomDetailsEntryPoint,
    private val spaceEntryPoint: DefaultSpaceEntryPoint,
    private val forwardEntryPoint: DefaultForwardEntryPoint,
    private val appNavigationStateService: DefaultAppNavigationStateService,
    private val scope: CoroutineScope,
    private val client: RustMatrixClient,
    private val activeRoomsHolder: DefaultActiveRoomsHolder,
    private val analyticsService: AnalyticsService,
    private val roomGraphFactory: DefaultRoomGraphFactory,
) : ParentNode<Any>(buildContext, plugins)
