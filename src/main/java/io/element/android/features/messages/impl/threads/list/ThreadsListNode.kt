/*
 * An Appyx node that keeps a RootPresenter as its presenter and passes buildContext and plugins to
 * Node.
 */
package io.element.android.features.messages.impl.threads.list

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter

class ThreadsListNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: RootPresenter,
) : Node(buildContext, plugins)
