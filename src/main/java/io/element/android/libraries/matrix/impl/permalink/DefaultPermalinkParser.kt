/*
 * An empty type whose nested factory returns a new instance each time invoke is called.
 */
package io.element.android.libraries.matrix.impl.permalink

import dev.zacsweers.metro.internal.Factory

class DefaultPermalinkParser {
    class MetroFactory : Factory<DefaultPermalinkParser> {
        override fun invoke(): DefaultPermalinkParser = DefaultPermalinkParser()
    }
}
