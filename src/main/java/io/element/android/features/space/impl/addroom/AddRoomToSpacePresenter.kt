/*
 * Declares a type with no members; AddRoomToSpaceNode holds one as its presenter.
 */
package io.element.android.features.space.impl.addroom

class AddRoomToSpacePresenter
