package io.element.android.features.login.impl.screens.wekeauth

/** The sign-in screen's steps. */
enum class WekeAuthStep { Channel, Phone, Email, Telegram, Code, Preparing, Pin, MoveIn, Invite, Name }

/** How the one-time code reaches the user. */
enum class WekeAuthChannel { Phone, Email, Telegram }

/** The PIN typed on the PIN step; [confirm] is the repeated PIN, null when recovering an existing account. */
class WekePinSubmission(val pin: String, val confirm: String?)
