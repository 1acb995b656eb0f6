/*
 * Declares DefaultBugReporter as a bare class with no members.
 */
package io.element.android.features.rageshake.impl.reporter

class DefaultBugReporter
