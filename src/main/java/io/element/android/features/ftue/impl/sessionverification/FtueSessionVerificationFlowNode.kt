/*
 * Appyx parent node whose navigation targets are typed Any, so the type system does not constrain
 * which children it holds. It keeps the outgoing verification and secure backup entry points as
 * private fields.
 */
package io.element.android.features.ftue.impl.sessionverification

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.securebackup.impl.DefaultSecureBackupEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint

class FtueSessionVerificationFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    private val secureBackupEntryPoint: DefaultSecureBackupEntryPoint,
) : ParentNode<Any>(buildContext, plugins)
