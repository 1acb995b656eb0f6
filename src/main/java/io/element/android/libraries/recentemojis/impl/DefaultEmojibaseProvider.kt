package io.element.android.libraries.recentemojis.impl

class DefaultEmojibaseProvider
