/*
 * Declares ChangeRolesPresenter as a bare class with no members.
 */
package io.element.android.features.rolesandpermissions.impl.roles

class ChangeRolesPresenter
