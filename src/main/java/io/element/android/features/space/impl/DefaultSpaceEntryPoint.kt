/*
 * Declares a space entry point class with no members or behavior.
 */
package io.element.android.features.space.impl

class DefaultSpaceEntryPoint
