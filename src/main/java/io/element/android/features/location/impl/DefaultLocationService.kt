/*
 * Declares DefaultLocationService as a class with no members or constructor parameters.
 */
package io.element.android.features.location.impl

class DefaultLocationService
