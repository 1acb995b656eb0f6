// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.node

import com.bumble.appyx.core.children.ChildAwareImpl
import com.bumble.appyx.core.children.ChildNodeCreationManager
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.NavModel
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.plugin.Plugin

/**
 * A node whose children follow navModel: each element gets the node that resolve builds for its
 * NavTarget, kept while the element stays and destroyed when it leaves. Draw them with Children.
 * A flow gives a nav model and overrides resolve; one built without a nav model has no children.
 */
abstract class ParentNode<NavTarget : Any>(
    val navModel: NavModel<NavTarget>,
    buildContext: BuildContext,
    plugins: List<Plugin> = emptyList(),
) : Node(buildContext, plugins + ChildAwareImpl()) {

    constructor(buildContext: BuildContext, plugins: List<Plugin> = emptyList()) :
        this(PermanentNavModel(emptySet()), buildContext, plugins)

    val childNodeCreationManager = ChildNodeCreationManager(this)

    /** Builds the child node for navTarget; buildContext is the one the child must be built with. */
    open fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node = Node(buildContext)

    /** A child navigates up: this node goes back if its nav model can, else it navigates up itself. */
    fun navigateUpFromChild() {
        if (navModel.canHandleBackPress.value) navModel.onBackPressed() else navigateUp()
    }
}
