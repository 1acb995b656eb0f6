/*
 * An empty class with no constructor parameters, fields or methods.
 */
package io.element.android.libraries.designsystem.utils.snackbar

class SnackbarDispatcher
