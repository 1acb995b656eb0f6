/*
 * Every invoke builds a new LoggedInPresenter, which takes no arguments.
 */
package io.element.android.appnav.loggedin

import dev.zacsweers.metro.internal.Factory

class `LoggedInPresenter$MetroFactory` : Factory<Any> {
    override fun invoke(): Any = LoggedInPresenter()
}
