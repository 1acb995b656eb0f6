/*
 * Declares an empty class holding no state and defining no behaviour.
 */
package io.element.android.features.createroom.impl

class DefaultCreateRoomEntryPoint
