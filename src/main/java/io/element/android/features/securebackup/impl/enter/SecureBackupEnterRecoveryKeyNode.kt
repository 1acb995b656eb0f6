/*
 * A Node that holds the LeaveSpacePresenter handed to it as a private field and declares no
 * methods.
 */
package io.element.android.features.securebackup.impl.enter

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

class SecureBackupEnterRecoveryKeyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LeaveSpacePresenter,
) : Node(buildContext, plugins)
