/*
 * Holds the immutable snapshot of the auth screen that the button content and the callbacks read.
 */
package io.element.android.features.login.impl.screens.wekeauth

import io.element.android.libraries.wekelink.InitiateStep

/**
 * eventSink is the only way back to the screen logic, and copies made with copy() keep the same
 * sink.
 */
data class WekeAuthState(
    val step: WekeAuthStep,
    val channel: WekeAuthChannel,
    val phone: String,
    val email: String,
    val telegramUrl: String?,
    val isNewUser: Boolean,
    val busy: Boolean,
    val error: String?,
    val codeLocked: Boolean,
    val inputGeneration: Int,
    val canCancel: Boolean,
    val moveStep: InitiateStep?,
    val eventSink: (WekeAuthEvent) -> Unit,
)
