package io.element.android.features.signedout.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class SignedOutNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `SignedOutPresenter$Factory$Impl`,
) : Node(buildContext, plugins) {
    typealias MetroFactory = `SignedOutNode$MetroFactory`
}
