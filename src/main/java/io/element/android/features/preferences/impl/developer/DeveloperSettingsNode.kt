/*
 * A node holding a DefaultInvitePeoplePresenter. LabsNode_AssistedFactory case 8 unwraps it from a
 * RustSendHandle whose inner is a SpacePresenter$MetroFactory.
 */
package io.element.android.features.preferences.impl.developer

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter

class DeveloperSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: DefaultInvitePeoplePresenter,
) : Node(buildContext, plugins)
