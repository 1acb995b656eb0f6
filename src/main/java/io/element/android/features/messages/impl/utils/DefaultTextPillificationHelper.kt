package io.element.android.features.messages.impl.utils

import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkParser
import io.element.android.libraries.textcomposer.mentions.MentionSpanProvider

class DefaultTextPillificationHelper(
    private val mentionSpanProvider: MentionSpanProvider,
    private val permalinkParser: DefaultPermalinkParser,
    private val permalinkBuilder: DefaultPermalinkBuilder,
)
