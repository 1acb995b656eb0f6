package io.element.android.libraries.usersearch.api

/** The users found for a search term, and whether the search is still running. */
data class UserSearchResultState(val results: List<UserSearchResult>, val isSearching: Boolean)
