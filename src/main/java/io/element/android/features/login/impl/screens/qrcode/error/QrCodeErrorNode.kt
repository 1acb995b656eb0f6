/*
 * Appyx node holding BuildMeta; LogoutNode_AssistedFactory id 17 reads it from a
 * StartChatFlowNode$MetroFactory's createRoomEntryPoint and null-checks it first.
 */
package io.element.android.features.login.impl.screens.qrcode.error

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.meta.BuildMeta

class QrCodeErrorNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val buildMeta: BuildMeta,
) : Node(buildContext, plugins)
