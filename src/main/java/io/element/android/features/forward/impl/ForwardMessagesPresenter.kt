/*
 * Declares an empty class holding no state and defining no behaviour.
 */
package io.element.android.features.forward.impl

class ForwardMessagesPresenter
