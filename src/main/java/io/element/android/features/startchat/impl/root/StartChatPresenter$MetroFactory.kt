package io.element.android.features.startchat.impl.root

import dev.zacsweers.metro.internal.Factory

class `StartChatPresenter$MetroFactory` : Factory<StartChatPresenter> {
    override fun invoke(): StartChatPresenter = StartChatPresenter()
}
