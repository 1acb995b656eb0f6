/*
 * Requests a code challenge for the phone or Telegram channel by passing the normalized number,
 * the selected channel and the attempt to RootPresenter, together with the state holders it
 * updates.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.runtime.MutableState
import io.element.android.appnav.root.RootPresenter

suspend fun WekeAuthPresenterPhoneChallenge(
    selected: WekeAuthChannel,
    normalized: String,
    presenter: RootPresenter,
    generation: MutableState<Int>,
    challengeId: MutableState<String?>,
    telegramUrl: MutableState<String?>,
    codeLocked: MutableState<Boolean>,
    step: MutableState<WekeAuthStep>,
    inputGeneration: MutableState<Int>,
    attempt: Int,
) {
    RootPresenter.`_access$present$requestChallenge`(presenter, generation, challengeId, telegramUrl, codeLocked, step, inputGeneration, selected, normalized, attempt)
}
