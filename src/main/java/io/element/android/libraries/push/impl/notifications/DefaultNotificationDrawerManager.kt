package io.element.android.libraries.push.impl.notifications

class DefaultNotificationDrawerManager
