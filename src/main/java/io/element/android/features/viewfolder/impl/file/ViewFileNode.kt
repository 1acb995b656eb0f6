/*
 * An Appyx node built from a build context and plugins, holding the file presenter factory as a
 * private field.
 */
package io.element.android.features.viewfolder.impl.file

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ViewFileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ViewFilePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
