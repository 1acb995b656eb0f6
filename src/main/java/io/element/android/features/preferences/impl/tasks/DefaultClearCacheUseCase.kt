/*
 * Declares DefaultClearCacheUseCase as a class with no body or constructor parameters.
 */
package io.element.android.features.preferences.impl.tasks

class DefaultClearCacheUseCase
