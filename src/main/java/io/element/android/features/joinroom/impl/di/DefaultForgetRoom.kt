/*
 * Declares DefaultForgetRoom as a class with no members, supertype or constructor parameters.
 */
package io.element.android.features.joinroom.impl.di

class DefaultForgetRoom
