package io.element.android.features.verifysession.impl.outgoing

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class OutgoingVerificationNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `OutgoingVerificationPresenter$Factory$Impl`,
) : Node(buildContext, plugins)
