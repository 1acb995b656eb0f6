package io.element.android.features.messages.impl.messagecomposer

class `MessageComposerPresenter$Factory$Impl`
