/*
 * An empty class with no constructor parameters, fields or methods.
 */
package io.element.android.libraries.cachestore.impl.impl

class CacheDatabaseImpl
