/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package io.element.android.libraries.matrix.impl.auth

class RustHomeServerLoginCompatibilityChecker
