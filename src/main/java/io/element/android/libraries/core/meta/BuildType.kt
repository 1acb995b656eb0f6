/*
 * An empty class with no constructor parameters, fields or methods.
 */
package io.element.android.libraries.core.meta

class BuildType
