package io.element.android.features.messages.impl.timeline.di

// The presenter factories of timeline item contents, keyed by content class.
class TimelineItemPresenterFactories(private val factories: Map<Class<*>, Any>)
