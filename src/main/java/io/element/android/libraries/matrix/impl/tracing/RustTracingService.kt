/*
 * Keeps the BuildMeta passed to its constructor in a private property and declares nothing else.
 */
package io.element.android.libraries.matrix.impl.tracing

import io.element.android.libraries.core.meta.BuildMeta

class RustTracingService(private val buildMeta: BuildMeta)
