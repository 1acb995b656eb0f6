/*
 * An Appyx Node that takes the presenter factory ShowQrCodePresenter$Factory$Impl rather than a
 * presenter, stores it privately and overrides nothing.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ShowQrCodeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ShowQrCodePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
