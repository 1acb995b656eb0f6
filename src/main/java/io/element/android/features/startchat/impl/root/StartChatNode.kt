package io.element.android.features.startchat.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.services.analytics.api.AnalyticsService

class StartChatNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: StartChatPresenter,
    private val analyticsService: AnalyticsService,
    private val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
) : Node(buildContext, plugins)
