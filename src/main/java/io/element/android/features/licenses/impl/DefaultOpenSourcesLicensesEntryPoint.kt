/*
 * Declares DefaultOpenSourcesLicensesEntryPoint as a class with no members or constructor
 * parameters.
 */
package io.element.android.features.licenses.impl

class DefaultOpenSourcesLicensesEntryPoint
