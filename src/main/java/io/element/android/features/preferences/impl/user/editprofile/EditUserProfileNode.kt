/*
 * A Node that stores the EditUserProfilePresenter$Factory$Impl it is built with and adds nothing
 * else to Node.
 */
package io.element.android.features.preferences.impl.user.editprofile

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class EditUserProfileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `EditUserProfilePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
