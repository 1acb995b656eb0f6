/*
 * Pairs a contact with a Matrix user, which may be null.
 */
package io.element.android.features.messages.impl.weke

import io.element.android.libraries.matrix.api.user.MatrixUser

data class WekeContactCardState(
    val contact: WekeContact,
    val resolvedUser: MatrixUser?,
)
