/*
 * A class with no members and no constructor parameters.
 */
package io.element.android.features.messages.impl.actionlist

class DefaultActionListPresenter
