/*
 * Declares AccountProviderDataSource as a class with no members or constructor parameters.
 */
package io.element.android.features.login.impl.accountprovider

class AccountProviderDataSource
