/*
 * Declares LoggedInPresenter, an empty class its MetroFactory builds with no arguments.
 */
package io.element.android.appnav.loggedin

class LoggedInPresenter
