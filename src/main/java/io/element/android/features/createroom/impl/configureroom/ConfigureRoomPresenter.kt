/*
 * Declares an empty class that holds no state and no behaviour.
 */
package io.element.android.features.createroom.impl.configureroom

class ConfigureRoomPresenter
