/*
 * An empty class here, with no constructor parameters, fields or methods.
 */
package io.element.android.features.messages.impl.pinned

class DefaultPinnedEventsTimelineProvider
