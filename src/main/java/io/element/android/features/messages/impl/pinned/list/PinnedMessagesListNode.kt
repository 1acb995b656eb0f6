/*
 * An Appyx node for the pinned messages list that keeps its presenter factory, the action list
 * presenter factory, the timeline item presenter factories and the permalink parser as private
 * fields, and passes buildContext and plugins straight to the Node constructor.
 */
package io.element.android.features.messages.impl.pinned.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.messages.impl.actionlist.`DefaultActionListPresenter$Factory$Impl`
import io.element.android.features.messages.impl.timeline.di.TimelineItemPresenterFactories
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser

class PinnedMessagesListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `PinnedMessagesListPresenter$Factory$Impl`,
    private val actionListPresenterFactory: `DefaultActionListPresenter$Factory$Impl`,
    private val timelineItemPresenterFactories: TimelineItemPresenterFactories,
    private val permalinkParser: DefaultPermalinkParser,
) : Node(buildContext, plugins)
