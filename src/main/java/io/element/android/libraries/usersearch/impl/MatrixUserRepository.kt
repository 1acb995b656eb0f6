package io.element.android.libraries.usersearch.impl

import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.usersearch.api.UserSearchResult
import io.element.android.libraries.usersearch.api.UserSearchResultState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MatrixUserRepository(
    private val client: RustMatrixClient,
    private val dataSource: MatrixUserListDataSource,
) {
    /**
     * Searches users for [searchTerm]: the searching state at once, then the results. A full user
     * id other than the signed-in user's gets its own entry when no result has it.
     */
    fun search(searchTerm: String): Flow<UserSearchResultState> = flow {
        emit(UserSearchResultState(results = emptyList(), isSearching = true))
        val isUserId = fullUserId.matches(searchTerm) && !client.isMe(UserId(searchTerm))
        emit(fetchSearchResults(searchTerm, isUserId))
    }

    private val fullUserId = Regex("^@[^:\\s]+:\\S+$")

    private suspend fun fetchSearchResults(searchTerm: String, isUserId: Boolean): UserSearchResultState {
        // Debounce before querying the user directory
        delay(250)
        // At most 10 users are requested; dropping the current user can leave fewer, and the
        // prepended entry can make 11.
        val users = dataSource.search(searchTerm, 10)
            .filterNot { client.isMe(it.userId) }
            .map {
                UserSearchResult(it, false)
            }
            .toMutableList()
        // Only a search for a user ID gets an extra entry, and only when no result's user ID exactly
        // equals the raw term.
        return if (isUserId && users.find { it.matrixUser.userId.value == searchTerm } == null) {
            // The searched ID is not among the results: put its profile first, or an unresolved entry if none
            val matrixUser = dataSource.getProfile(UserId(searchTerm))
            if (matrixUser != null) {
                users.add(0, UserSearchResult(matrixUser, false))
            } else {
                // The flag is true only for this entry, built from the bare term when no profile
                // was found.
                users.add(
                    0,
                    UserSearchResult(
                        MatrixUser(userId = UserId(searchTerm)),
                        true
                    )
                )
            }
            UserSearchResultState(
                results = users,
                isSearching = false
            )
        } else {
            UserSearchResultState(
                results = users,
                isSearching = false
            )
        }
    }
}
