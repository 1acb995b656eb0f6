/*
 * Declares DefaultElementClassicConnection as a class with no members or constructor parameters.
 */
package io.element.android.features.login.impl.classic

class DefaultElementClassicConnection
