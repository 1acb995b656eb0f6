/*
 * Declares an empty class with no constructor parameters or members.
 */
package io.element.android.features.ftue.impl.state

class DefaultFtueService
