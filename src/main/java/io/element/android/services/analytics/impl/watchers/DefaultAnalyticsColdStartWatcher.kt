package io.element.android.services.analytics.impl.watchers

class DefaultAnalyticsColdStartWatcher
