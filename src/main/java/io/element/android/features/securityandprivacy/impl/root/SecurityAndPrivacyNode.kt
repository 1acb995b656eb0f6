package io.element.android.features.securityandprivacy.impl.root

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class SecurityAndPrivacyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `SecurityAndPrivacyPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
