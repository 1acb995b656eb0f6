package io.element.android.features.linknewdevice.impl.screens.qrcode

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin

class ShowQrCodeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: `ShowQrCodePresenter$Factory$Impl`,
) : Node(buildContext, plugins)
