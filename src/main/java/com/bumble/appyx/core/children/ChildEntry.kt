// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.children

import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.node.Node

/** The child node built for one nav model element. */
class ChildEntry(val key: NavKey<*>, val node: Node)

/** A parent's children, by the key of their element. */
typealias ChildElements = Map<NavKey<*>, ChildEntry>

fun ChildEntry.getNodeOrNull(): Node? = node

/** Told the parent's child nodes when it registers, and again whenever they change. */
interface ChildAwareCallbackInfo {
    fun onRegistered(nodes: List<Node>)
    fun onChildrenUpdated(nodes: List<Node>)
}
