/*
 * Declares RootNode as an empty class with no constructor parameters or members.
 */
package io.element.android.features.login.impl.screens.classic.root

class RootNode
