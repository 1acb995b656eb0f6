// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.navigation.transition

/** Describes how a child is drawn while its element changes state; clipToBounds clips it to its box. */
open class ModifierTransitionHandler<State>(open val clipToBounds: Boolean = false)
