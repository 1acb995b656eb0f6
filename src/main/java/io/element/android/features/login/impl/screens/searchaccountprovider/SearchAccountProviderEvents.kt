/*
 * Defines the single event carrying raw text typed into the provider search.
 */
package io.element.android.features.login.impl.screens.searchaccountprovider

sealed interface SearchAccountProviderEvents {
    data class UserInput(val input: String) : SearchAccountProviderEvents
}
