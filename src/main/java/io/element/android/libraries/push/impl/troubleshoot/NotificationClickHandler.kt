package io.element.android.libraries.push.impl.troubleshoot

class NotificationClickHandler
