package io.element.android.libraries.usersearch.api

import io.element.android.libraries.matrix.api.user.MatrixUser

/** One user found by a search; [isUnresolved] when no profile was found for the searched id. */
data class UserSearchResult(val matrixUser: MatrixUser, val isUnresolved: Boolean)
