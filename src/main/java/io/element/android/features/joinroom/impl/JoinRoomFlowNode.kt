package io.element.android.features.joinroom.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint

// presenterFactory arrives on the io.sentry SimpleVideoEncoder holder; typed Any.
class JoinRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: Any,
    private val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    private val declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
) : ParentNode<Any>(buildContext, plugins)
