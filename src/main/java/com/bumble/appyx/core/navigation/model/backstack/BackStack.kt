// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.navigation.model.backstack

import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.navigation.NavModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** A stack of targets; the top one is active. Back pops it while more than one is left. */
class BackStack<NavTarget : Any>(initialElement: NavTarget) : NavModel<NavTarget> {

    private val stack = MutableStateFlow(listOf(NavElement(NavKey(initialElement), isActive = true)))
    private val canPop = MutableStateFlow(false)

    override val elements: StateFlow<List<NavElement<NavTarget>>> = stack

    override val canHandleBackPress: StateFlow<Boolean> = canPop

    fun push(navTarget: NavTarget) = change { it + NavKey(navTarget) }

    fun pop() = change { if (it.size > 1) it.dropLast(1) else it }

    /** Puts navTarget in place of the top element. */
    fun replace(navTarget: NavTarget) = change { it.dropLast(1) + NavKey(navTarget) }

    /** Clears the stack down to navTarget alone. */
    fun newRoot(navTarget: NavTarget) = change { listOf(NavKey(navTarget)) }

    override fun onBackPressed() = pop()

    private fun change(operation: (List<NavKey<NavTarget>>) -> List<NavKey<NavTarget>>) {
        stack.update { elements ->
            val keys = operation(elements.map { it.key })
            keys.mapIndexed { index, key -> NavElement(key, isActive = index == keys.lastIndex) }
        }
        canPop.value = stack.value.size > 1
    }
}
