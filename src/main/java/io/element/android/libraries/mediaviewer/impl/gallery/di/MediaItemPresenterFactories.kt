/*
 * Keeps a map whose key and value types are not checked and declares no methods.
 */
package io.element.android.libraries.mediaviewer.impl.gallery.di

class MediaItemPresenterFactories(private val factories: Map<*, *>)
