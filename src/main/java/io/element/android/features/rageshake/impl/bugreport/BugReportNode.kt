/*
 * A Node built with a RootPresenter and a DefaultBugReporter that keeps both as private fields and
 * declares no methods, so its behaviour is Node's own.
 */
package io.element.android.features.rageshake.impl.bugreport

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter

class BugReportNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: RootPresenter,
    private val bugReporter: DefaultBugReporter,
) : Node(buildContext, plugins)
