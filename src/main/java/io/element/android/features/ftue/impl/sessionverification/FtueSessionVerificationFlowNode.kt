package io.element.android.features.ftue.impl.sessionverification

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint

class FtueSessionVerificationFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    private val secureBackupEntryPoint: DefaultSecureBackupEntryPoint,
) : ParentNode<Any>(buildContext, plugins)
