package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.MutableState
import io.element.android.appnav.root.RootPresenter

/**
 * Requests a fresh code for [identity], the email address or the phone number, depending on the
 * channel.
 */
suspend fun WekeAuthPresenterResend(
    selected: WekeAuthChannel,
    identity: String,
    presenter: RootPresenter,
    generation: MutableState<Int>,
    challengeId: MutableState<String?>,
    telegramUrl: MutableState<String?>,
    codeLocked: MutableState<Boolean>,
    step: MutableState<WekeAuthStep>,
    inputGeneration: MutableState<Int>,
    attempt: Int,
) {
    RootPresenter.`_access$present$requestChallenge`(presenter, generation, challengeId, telegramUrl, codeLocked, step, inputGeneration, selected, identity, attempt)
}
