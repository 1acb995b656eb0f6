/*
 * Keeps a coroutine scope, a dispatcher set and a cache directory as private constructor
 * properties, and declares no other members.
 */
package io.element.android.features.cachecleaner.impl

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import java.io.File

class DefaultCacheCleaner(
    private val scope: CoroutineScope,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val cacheDir: File,
)
