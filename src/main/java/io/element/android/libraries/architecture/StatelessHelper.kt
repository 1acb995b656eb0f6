package io.element.android.libraries.architecture

/** An app object with no state or dependencies, created fresh where a caller needs one. */
class StatelessHelper
