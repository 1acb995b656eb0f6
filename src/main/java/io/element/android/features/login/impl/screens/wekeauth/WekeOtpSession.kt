package io.element.android.features.login.impl.screens.wekeauth

/** A verified one-time code: [token] is the JWT the homeserver login takes, for [userId]. */
data class WekeOtpSession(val token: String, val userId: String)
