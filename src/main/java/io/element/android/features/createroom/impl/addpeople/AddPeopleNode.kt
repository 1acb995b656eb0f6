/*
 * Appyx leaf node that stores an invite people presenter factory and renderer alongside its build
 * context and plugins.
 */
package io.element.android.features.createroom.impl.addpeople

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer
import io.element.android.features.invitepeople.impl.`DefaultInvitePeoplePresenter$Factory$Impl`

class AddPeopleNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val invitePeoplePresenterFactory: `DefaultInvitePeoplePresenter$Factory$Impl`,
    private val invitePeopleRenderer: DefaultInvitePeopleRenderer,
) : Node(buildContext, plugins) {
    /**
     * The alias lets callers reach the backticked provider holder class through
     * AddPeopleNode.MetroFactory.
     */
    typealias MetroFactory = `AddPeopleNode$MetroFactory`
}
