/*
 * An Appyx Node built from a build context and plugins. It keeps a LeaveSpacePresenter as a
 * private field and overrides nothing.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

class ChooseAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LeaveSpacePresenter,
) : Node(buildContext, plugins)
