/*
 * Declares a class with no members, state or behaviour of its own.
 */
package io.element.android.libraries.matrix.impl.permalink

class DefaultPermalinkBuilder
