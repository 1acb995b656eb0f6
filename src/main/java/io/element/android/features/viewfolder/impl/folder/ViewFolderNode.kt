/*
 * An Appyx node built from a build context and plugins, holding the folder presenter factory as a
 * private field.
 */
package io.element.android.features.viewfolder.impl.folder

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ViewFolderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ViewFolderPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
