/*
 * An Appyx Node that keeps an AnalyticsOptInPresenter beside the build context and plugins it
 * passes to Node.
 */
package io.element.android.features.analytics.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class AnalyticsOptInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AnalyticsOptInPresenter,
) : Node(buildContext, plugins)
