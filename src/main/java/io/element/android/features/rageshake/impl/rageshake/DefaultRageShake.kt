/*
 * Declares DefaultRageShake as a bare class with no members or parameters.
 */
package io.element.android.features.rageshake.impl.rageshake

class DefaultRageShake
