// Stand-in for the Appyx navigation library (com.bumble.appyx:core): only the members the app calls.
package com.bumble.appyx.core.navigation.model.permanent

import com.bumble.appyx.core.navigation.NavElement
import com.bumble.appyx.core.navigation.NavKey
import com.bumble.appyx.core.navigation.NavModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A fixed set of targets, all active for the whole life of the parent. Back never changes it. */
class PermanentNavModel<NavTarget : Any>(navTargets: Set<NavTarget>) : NavModel<NavTarget> {

    val state: StateFlow<List<NavElement<NavTarget>>> =
        MutableStateFlow(navTargets.map { NavElement(NavKey(it), isActive = true) })

    /** Where flows derived from state are shared. */
    val scope = CoroutineScope(Dispatchers.Unconfined)

    override val elements: StateFlow<List<NavElement<NavTarget>>> get() = state

    override val canHandleBackPress: StateFlow<Boolean> = MutableStateFlow(false)

    override fun onBackPressed() {
    }
}
