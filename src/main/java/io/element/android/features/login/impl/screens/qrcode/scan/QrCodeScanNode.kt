/*
 * Appyx node holding a CreatePollPresenter; LogoutNode_AssistedFactory id 19 takes it from a
 * PoolHolder whose value is a CommandParser.MetroFactory, without a null check.
 */
package io.element.android.features.login.impl.screens.qrcode.scan

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.create.CreatePollPresenter

class QrCodeScanNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: CreatePollPresenter,
) : Node(buildContext, plugins)
