/*
 * A presenter of PermissionsState, made for one permission string through the single-method
 * Factory.
 */
package io.element.android.libraries.permissions.api

import io.element.android.libraries.architecture.Presenter

interface PermissionsPresenter : Presenter<PermissionsState> {
    fun interface Factory {
        fun create(permission: String): PermissionsPresenter
    }
}
