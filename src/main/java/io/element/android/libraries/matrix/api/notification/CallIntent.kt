package io.element.android.libraries.matrix.api.notification

/** What a call was started for. */
enum class CallIntent { AUDIO, VIDEO }
