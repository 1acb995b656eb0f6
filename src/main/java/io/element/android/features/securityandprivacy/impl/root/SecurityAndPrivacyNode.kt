/*
 * A Node that stores the SecurityAndPrivacyPresenter$Factory$Impl it is built with and adds no
 * methods to Node.
 */
package io.element.android.features.securityandprivacy.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class SecurityAndPrivacyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `SecurityAndPrivacyPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
