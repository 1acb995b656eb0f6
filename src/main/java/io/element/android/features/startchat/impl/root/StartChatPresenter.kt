package io.element.android.features.startchat.impl.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import io.element.android.libraries.usersearch.impl.MatrixUserRepository
import io.element.android.libraries.usersearch.api.UserSearchResultState

class StartChatPresenter(private val userRepository: MatrixUserRepository) {
    typealias MetroFactory = `StartChatPresenter$MetroFactory`

    /** The search for [query]: null while it is blank, else the searching state, then the results. */
    @Composable
    fun presentSearch(query: String): UserSearchResultState? =
        produceState<UserSearchResultState?>(null, query) {
            value = null
            if (query.isNotBlank()) userRepository.search(query).collect { value = it }
        }.value
}
