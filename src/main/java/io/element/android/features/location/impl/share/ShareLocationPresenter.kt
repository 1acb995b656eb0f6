/*
 * Declares ShareLocationPresenter as a class with no members or constructor parameters.
 */
package io.element.android.features.location.impl.share

class ShareLocationPresenter
