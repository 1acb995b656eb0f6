/*
 * Declares an empty class with no constructor parameters, state or methods.
 */
package io.element.android.libraries.matrix.ui.media

class DefaultImageLoaderHolder
