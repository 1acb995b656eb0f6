package io.element.android.libraries.matrix.api.user

/** The accounts the homeserver's user directory found for a search term. */
data class MatrixSearchUserResults(val results: List<MatrixUser>)
