/*
 * Turns screen callbacks into one-shot action objects. Each extension builds an action from the
 * state, a fresh mutableStateOf holder for any input, and a numeric id, then invokes it at once.
 * Ids are distinct only within one action class, so 0 means something different in each.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.mutableStateOf

// The screen's callbacks, each sent through the action that carries its id.

fun WekeAuthState.onCancel() = WekeAuthClickAction(this, 0)()

fun WekeAuthState.onPhoneClicked() = WekeAuthClickAction(this, 1)()

fun WekeAuthState.onMoveRetry() = WekeAuthClickAction(this, 2)()

fun WekeAuthState.onMoveClicked() = WekeAuthClickAction(this, 3)()

fun WekeAuthState.onEmailClicked() = WekeAuthClickAction(this, 4)()

fun WekeAuthState.onBackPressed() = WekeAuthClickAction(this, 5)()

fun WekeAuthState.onTelegramClicked() = WekeAuthClickAction(this, 6)()

fun WekeAuthState.onResend() = WekeAuthClickAction(this, 7)()

fun WekeAuthState.onRetry() = WekeAuthClickAction(this, 8)()

fun WekeAuthState.onEmailSubmitted() = WekeAuthClickAction(this, 9)()

fun WekeAuthState.onEmailChanged(email: String) = WekeAuthDraftChange(this, 0)(email)

fun WekeAuthState.onPhoneChanged(phone: String) = WekeAuthDraftChange(this, 1)(phone)

/**
 * Each call wraps its input in a new state holder, so submissions never share a holder.
 */
fun WekeAuthState.onTelegramSubmitted(country: WekeCountry) = WekeAuthInputAction(this, mutableStateOf(country), 0)()

fun WekeAuthState.onInviteSubmitted(code: String) = WekeAuthInputAction(this, mutableStateOf(code), 1)()

fun WekeAuthState.onNameSubmitted(name: String) = WekeAuthInputAction(this, mutableStateOf(name), 2)()

fun WekeAuthState.onCodeSubmitted(code: String) = WekeAuthInputAction(this, mutableStateOf(code), 3)()

/** A code is sent as soon as all six digits are in. */
fun WekeAuthState.onCodeChanged(code: String) {
    // Fires on each call that sees exactly six digits: "123456" submits, while "12345", "1234567"
    // and "12a456" do not. The same code arriving twice submits twice.
    if (code.length == 6 && code.all(Char::isDigit)) onCodeSubmitted(code)
}

fun WekeAuthState.onPinSubmitted(pin: String, confirmation: String) =
    WekeAuthPairedInputAction(this, mutableStateOf(pin), mutableStateOf(confirmation), 0)()

/**
 * The holders go in number first, then country, the reverse of this function's parameter order.
 */
fun WekeAuthState.onPhoneSubmitted(country: WekeCountry, number: String) =
    WekeAuthPairedInputAction(this, mutableStateOf(number), mutableStateOf(country), 1)()
