package io.element.android.libraries.permissions.impl

import io.element.android.libraries.permissions.api.PermissionsPresenter

// Assisted factory of the permissions presenter; holds the factory of its dependencies (a holder
// whose fields are its two providers).
class `DefaultPermissionsPresenter$Factory$Impl`(@JvmField val delegateFactory: Any) : PermissionsPresenter.Factory {
    override fun create(permission: String): PermissionsPresenter = DefaultPermissionsPresenter(permission)
}
