/*
 * An Appyx Node built from a build context and plugins. It keeps an AnalyticsSettingsPresenter as
 * a private field and overrides nothing from Node.
 */
package io.element.android.features.login.impl.screens.changeaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter

class ChangeAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AnalyticsSettingsPresenter,
) : Node(buildContext, plugins)
