// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.plugin

import com.bumble.appyx.core.node.Node

interface Plugin

/** A plugin told once, by Node.build, that its node is constructed and ready. */
interface NodeReadyObserver : Plugin {
    fun init(node: Node)
}
