/*
 * Gives DefaultKnockRoom$MetroFactory the nested name DefaultKnockRoom.MetroFactory; the class
 * declares nothing else.
 */
package io.element.android.features.joinroom.impl.di

class DefaultKnockRoom {
    typealias MetroFactory = `DefaultKnockRoom$MetroFactory`
}
