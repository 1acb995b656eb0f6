package io.element.android.features.call.api.weke

/** Whether a call was received or placed. */
enum class WekeCallDirection {
    Incoming,
    Outgoing,
}
