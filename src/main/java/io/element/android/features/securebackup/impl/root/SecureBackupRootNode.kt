/*
 * A Node that keeps the LogoutPresenter passed at construction as a private field and adds no
 * methods to Node.
 */
package io.element.android.features.securebackup.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter

class SecureBackupRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LogoutPresenter,
) : Node(buildContext, plugins)
