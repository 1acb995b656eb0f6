/*
 * Declares RecoveryKeyTools as a bare class with no members.
 */
package io.element.android.features.securebackup.impl.tools

class RecoveryKeyTools
