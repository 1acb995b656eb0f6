// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.modality

import com.bumble.appyx.core.node.ParentNode

/**
 * What a node is built with: the parent that creates it (null for the root), the saved state it
 * starts from, and what up navigation does once it reaches the root (NodeHost finishes the
 * activity).
 */
class BuildContext(
    val parent: ParentNode<*>? = null,
    val savedStateMap: Map<String, Any?>? = null,
    val onRootNavigateUp: () -> Unit = {},
)
