/*
 * A Node that keeps the analytics service, a DefaultPermalinkBuilder and the member details
 * presenter factory type provided by RoomMemberModule, each as a private field, and declares no
 * methods.
 */
package io.element.android.features.roomdetails.impl.members.details

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.roomdetails.impl.di.`RoomMemberModule$provideRoomMemberDetailsPresenterFactory$1`
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

class RoomMemberDetailsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val analyticsService: AnalyticsService,
    private val permalinkBuilder: DefaultPermalinkBuilder,
    private val presenterFactory: `RoomMemberModule$provideRoomMemberDetailsPresenterFactory$1`,
) : Node(buildContext, plugins)
