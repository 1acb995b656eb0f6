/*
 * Declares an Appyx node holding the signed-out presenter factory; MetroFactory names the provider
 * holder that the assisted node factory casts for id 11.
 */
package io.element.android.features.signedout.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class SignedOutNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `SignedOutPresenter$Factory$Impl`,
) : Node(buildContext, plugins) {
    typealias MetroFactory = `SignedOutNode$MetroFactory`
}
