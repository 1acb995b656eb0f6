/*
 * An Appyx node built from a build context and plugins, keeping the analytics service, permalink
 * builder and presenter factory it receives as private fields.
 */
package io.element.android.features.userprofile.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.services.analytics.api.AnalyticsService

class UserProfileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val analyticsService: AnalyticsService,
    private val permalinkBuilder: DefaultPermalinkBuilder,
    private val presenterFactory: `UserProfilePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
