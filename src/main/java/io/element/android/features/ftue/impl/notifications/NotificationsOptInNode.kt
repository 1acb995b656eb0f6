/*
 * Appyx leaf node that keeps a notifications opt-in presenter factory as a private field, beside
 * its build context and plugins.
 */
package io.element.android.features.ftue.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class NotificationsOptInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `NotificationsOptInPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
