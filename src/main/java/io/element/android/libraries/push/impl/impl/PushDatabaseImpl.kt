/*
 * Declares an empty class with no constructor parameters, state or methods.
 */
package io.element.android.libraries.push.impl.impl

class PushDatabaseImpl
