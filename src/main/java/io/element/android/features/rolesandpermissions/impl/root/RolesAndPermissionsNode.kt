/*
 * A Node that keeps the LogoutPresenter passed at construction as a private field and declares no
 * methods.
 */
package io.element.android.features.rolesandpermissions.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.LogoutPresenter

class RolesAndPermissionsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LogoutPresenter,
) : Node(buildContext, plugins)
