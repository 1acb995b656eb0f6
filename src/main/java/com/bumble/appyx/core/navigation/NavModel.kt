// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.navigation

import kotlinx.coroutines.flow.StateFlow
import java.util.UUID

/** Names one element of a nav model: its target, and an id that tells equal targets apart. */
data class NavKey<NavTarget>(val navTarget: NavTarget, val id: String = UUID.randomUUID().toString())

/** An element of a nav model. Active elements are shown; the others keep their node in the background. */
data class NavElement<NavTarget>(val key: NavKey<NavTarget>, val isActive: Boolean)

/** The elements that a ParentNode turns into child nodes. */
interface NavModel<NavTarget : Any> {

    val elements: StateFlow<List<NavElement<NavTarget>>>

    /** True while onBackPressed would change the elements. */
    val canHandleBackPress: StateFlow<Boolean>

    fun onBackPressed()
}
