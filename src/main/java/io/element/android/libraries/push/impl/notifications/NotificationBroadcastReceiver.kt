package io.element.android.libraries.push.impl.notifications

// Set by the graph's inject(); typed Any because it receives a parked holder
// (org.maplibre.android.maps.AnnotationManager).
class NotificationBroadcastReceiver {
    lateinit var notificationBroadcastReceiverHandler: Any
}
