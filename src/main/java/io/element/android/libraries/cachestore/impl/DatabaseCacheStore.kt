/*
 * Keeps the cache database it is built with in a private property.
 */
package io.element.android.libraries.cachestore.impl

import io.element.android.libraries.cachestore.impl.impl.CacheDatabaseImpl

class DatabaseCacheStore(private val database: CacheDatabaseImpl)
