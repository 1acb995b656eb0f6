package io.element.android.features.startchat.impl

class DefaultStartChatEntryPoint
