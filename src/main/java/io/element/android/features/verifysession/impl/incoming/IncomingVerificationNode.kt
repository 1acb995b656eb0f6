/*
 * An Appyx node built from a build context and plugins that keeps the presenter factory it
 * receives as a private field.
 */
package io.element.android.features.verifysession.impl.incoming

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class IncomingVerificationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `IncomingVerificationPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
