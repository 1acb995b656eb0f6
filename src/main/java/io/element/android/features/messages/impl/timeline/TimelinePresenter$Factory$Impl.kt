package io.element.android.features.messages.impl.timeline

class `TimelinePresenter$Factory$Impl`
