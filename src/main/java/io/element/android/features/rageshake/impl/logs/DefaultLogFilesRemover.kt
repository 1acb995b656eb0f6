/*
 * Keeps the DefaultBugReporter passed in at construction and declares nothing else.
 */
package io.element.android.features.rageshake.impl.logs

import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter

class DefaultLogFilesRemover(
    private val bugReporter: DefaultBugReporter,
)
