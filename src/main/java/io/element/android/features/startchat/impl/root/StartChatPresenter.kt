package io.element.android.features.startchat.impl.root

class StartChatPresenter
