/*
 * An interface that declares no members for its implementers to provide.
 */
package io.element.android.libraries.matrix.api

interface MatrixClientProvider
