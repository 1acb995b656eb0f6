package io.element.android.libraries.matrix.api.user

import io.element.android.libraries.matrix.api.core.UserId

/** An account as the app shows it: its user id and, where its profile is known, display name and avatar. */
data class MatrixUser(
    val userId: UserId,
    val displayName: String? = null,
    val avatarUrl: String? = null,
)
