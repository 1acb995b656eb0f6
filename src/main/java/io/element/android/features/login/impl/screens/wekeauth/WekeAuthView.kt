/*
 * Renders a multi-step Compose sign-in screen and holds the loop that prepares the account's key
 * backup. WekeAuthView switches on state.step and draws the matching step. Text the user types is
 * either kept in remembered local state and handed to a WekeAuthState callback on submit, or read
 * from and written back to WekeAuthState itself. The phone and Telegram steps share one selected
 * country, chosen through WekeCountryPicker, a searchable dropdown. prepareWekeAccount runs on
 * RustEncryptionService and loops until it has restored an existing backup or created a new one,
 * getting each PIN through a suspend callback. stepForChannel maps a chosen channel to the step
 * where its details are entered.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.element.android.libraries.wekelink.InitiateFailure
import io.element.android.libraries.wekelink.InitiateStep.Creating
import io.element.android.libraries.wekelink.InitiateStep.Failed
import io.element.android.libraries.wekelink.InitiateStep.Granted
import io.element.android.libraries.wekelink.InitiateStep.ShowCheckCode
import io.element.android.libraries.wekelink.InitiateStep.ShowQr
import io.element.android.x.intent.SafeUriHandler
import com.weke.chat.R
import java.util.Locale
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext
import io.element.android.libraries.matrix.api.encryption.RecoveryException
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService
import io.element.android.features.login.impl.screens.wekeauth.WekeCountriesKt.wekeCountries

/**
 * Stateless with respect to flow: every step change, error and busy flag comes from state, and
 * every button only forwards to a state callback, so navigation logic lives in the presenter, not
 * here.
 */
@Composable
fun WekeAuthView(
    state: WekeAuthState,
    modifier: Modifier,
) {
    // Inputs keyed on inputGeneration are cleared whenever the presenter bumps the generation.
    val phoneNumber = remember(state.inputGeneration) { mutableStateOf("") }
    // Unlike phone, PIN and code, the invite code and display name are not keyed on
    // inputGeneration, so a generation bump does not clear them while this composable stays in the
    // composition.
    val inviteCode = remember { mutableStateOf("") }
    val displayName = remember { mutableStateOf("") }
    // Both PIN fields are keyed on inputGeneration, so the presenter can wipe a rejected or
    // mismatched PIN just by bumping the generation.
    val pin = remember(state.inputGeneration) { mutableStateOf("") }
    val pinConfirmation = remember(state.inputGeneration) { mutableStateOf("") }
    val code = remember(state.inputGeneration) { mutableStateOf("") }
    // Computed once per composition: the device locale's region is upper-cased with Locale.ROOT so
    // the comparison does not depend on locale casing rules, e.g. a "de_DE" locale gives "DE". If
    // no wekeCountries entry matches, the "US" entry is used, and first throws if that entry is
    // missing.
    val defaultCountry = remember {
        val countryCode = Locale.getDefault().country.uppercase(Locale.ROOT)
        wekeCountries.firstOrNull { it.code == countryCode } ?: wekeCountries.first { it.code == "US" }
    }
    // One selection is shared by the Phone and Telegram steps, so a country picked on one step is
    // still selected on the other.
    val selectedCountry = remember { mutableStateOf(defaultCountry) }
    // The cast requires the surrounding composition to provide a SafeUriHandler as
    // LocalUriHandler; any other handler makes this line throw ClassCastException.
    val safeUriHandler = LocalUriHandler.current as SafeUriHandler
    // Keyed on telegramUrl so that a new URL from the presenter clears a previous "could not open"
    // error.
    val telegramOpenFailed = remember(state.telegramUrl) { mutableStateOf(false) }

    // On the Channel step the handler is disabled and system back falls through to the default
    // behaviour; on every other step the presenter decides where back goes.
    BackHandler(enabled = state.step != WekeAuthStep.Channel) {
        state.onBackPressed()
    }

    // Vertical scrolling plus imePadding keeps the lower fields and buttons reachable when the
    // keyboard covers part of the screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .imePadding()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The when is exhaustive over WekeAuthStep, so adding a step fails to compile until it
        // gets a branch here.
        when (state.step) {
            WekeAuthStep.Channel -> {
                Image(
                    painter = painterResource(id = R.drawable.onboarding_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.height(16.dp))
                Text(text = "Welcome to Weke Chat", style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                Text(text = stringResource(id = R.string.screen_weke_auth_choose_method), textAlign = TextAlign.Center)
                Spacer(Modifier.height(24.dp))
                Button(onClick = state::onEmailClicked, modifier = Modifier.fillMaxWidth()) {
                    Text("Continue with email")
                }
                Spacer(Modifier.height(8.dp))
                Button(onClick = state::onTelegramClicked, modifier = Modifier.fillMaxWidth()) {
                    Text("Continue with Telegram")
                }
                Spacer(Modifier.height(8.dp))
                Button(onClick = state::onPhoneClicked, modifier = Modifier.fillMaxWidth()) {
                    Text("Continue with phone")
                }
            }

            WekeAuthStep.Phone -> {
                Image(
                    painter = painterResource(id = R.drawable.onboarding_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp),
                    contentScale = ContentScale.Fit,
                )
                Spacer(Modifier.height(16.dp))
                Text("Welcome to Weke Chat", style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                Text(
                    "Enter your phone number to get started. We'll text you a code.",
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(24.dp))
                // The picker only changes the shared selectedCountry; its dial code is shown as
                // the field prefix and is passed separately from the typed digits on submit.
                WekeCountryPicker(selectedCountry.value, onCountrySelected = { selectedCountry.value = it })
                Spacer(Modifier.height(12.dp))
                // The phone number lives in local state keyed on inputGeneration, unlike the
                // Telegram step, which reads and writes state.phone.
                OutlinedTextField(
                    value = phoneNumber.value,
                    onValueChange = { phoneNumber.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Phone number") },
                    prefix = { Text(selectedCountry.value.dialCode) },
                    supportingText = state.error?.let { error -> { Text(error) } },
                    isError = state.error != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                )
                Spacer(Modifier.height(20.dp))
                // The view does no validation: the selected country and the raw typed number go to
                // the presenter as they are.
                Button(
                    onClick = { state.onPhoneSubmitted(selectedCountry.value, phoneNumber.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                ) {
                    // While busy the button is disabled and its label changes, so a second tap
                    // cannot send the number twice.
                    Text(if (state.busy) "Please wait…" else "Continue")
                }
                TextButton(onClick = state::onMoveClicked, enabled = !state.busy) {
                    Text("Move from your old phone")
                }
            }

            WekeAuthStep.Email -> {
                Text(
                    text = stringResource(id = R.string.screen_weke_auth_email_title),
                    style = MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(8.dp))
                Text(text = stringResource(id = R.string.screen_weke_auth_email_separate_account), textAlign = TextAlign.Center)
                Spacer(Modifier.height(24.dp))
                // The email is held by the presenter through state.email and onEmailChanged, so it
                // is not cleared by inputGeneration and is reused in the Code step's subtitle.
                OutlinedTextField(
                    value = state.email,
                    onValueChange = state::onEmailChanged,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                    label = { Text("Email") },
                    supportingText = state.error?.let { error -> { Text(error) } },
                    isError = state.error != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    singleLine = true,
                )
                Spacer(Modifier.height(20.dp))
                Button(
                    onClick = state::onEmailSubmitted,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                ) {
                    Text(if (state.busy) "Please wait…" else "Continue")
                }
            }

            WekeAuthStep.Telegram -> {
                Text(
                    text = stringResource(id = R.string.screen_weke_auth_telegram_title),
                    style = MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(8.dp))
                Text(text = stringResource(id = R.string.screen_weke_auth_telegram_phone_account), textAlign = TextAlign.Center)
                Spacer(Modifier.height(20.dp))
                WekeCountryPicker(selectedCountry.value, onCountrySelected = { selectedCountry.value = it })
                Spacer(Modifier.height(12.dp))
                // The number is bound to state.phone, which the Code step also shows in its
                // phone-channel subtitle.
                OutlinedTextField(
                    value = state.phone,
                    onValueChange = state::onPhoneChanged,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                    label = { Text("Phone number") },
                    prefix = { Text(selectedCountry.value.dialCode) },
                    supportingText = state.error?.let { error -> { Text(error) } },
                    isError = state.error != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    singleLine = true,
                )
                Spacer(Modifier.height(20.dp))
                // Only the country is passed, because the presenter already holds the number
                // through onPhoneChanged.
                Button(
                    onClick = { state.onTelegramSubmitted(selectedCountry.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                ) {
                    Text(if (state.busy) "Please wait…" else "Continue")
                }
            }

            WekeAuthStep.MoveIn -> {
                Text(text = "Move from your old phone", style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                // moveStep is nullable; null and Creating both show only a spinner, and every
                // other InitiateStep kind gets its own branch.
                when (val moveStep = state.moveStep) {
                    is ShowCheckCode -> {
                        Text(
                            "Check that your old phone shows this code:",
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(16.dp))
                        // The check code is shown large so the user can compare it by eye with the
                        // code on the old phone before entering the PIN there.
                        Text(text = moveStep.checkCode, fontSize = 56.sp, textAlign = TextAlign.Center)
                        Spacer(Modifier.height(16.dp))
                        Text(
                            "Then enter your PIN on the old phone.",
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                    }

                    is Granted -> {
                        CircularProgressIndicator()
                        Spacer(Modifier.height(12.dp))
                        Text("Signing you in…", style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                    }

                    is ShowQr -> {
                        Text(
                            "On your old phone open Settings › Move to a new phone and scan this code.",
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(16.dp))
                        // Shows moveStep.qrText as a QR code for the old phone to scan.
                        QrCodeImage(moveStep.qrText, Modifier.fillMaxWidth())
                    }

                    is Failed -> {
                        // The when covers each InitiateFailure value, so a new failure reason must
                        // get a message here before this compiles.
                        val msg = when (moveStep.reason) {
                            InitiateFailure.EXPIRED -> "That code expired. Let's make a new one."
                            InitiateFailure.WRONG_SERVER -> "That old phone uses a different Weke Chat. Please check the app."
                            InitiateFailure.NETWORK -> "Can't reach Weke Chat right now. Check your connection."
                            InitiateFailure.UNKNOWN -> "Something went wrong. Please try again."
                        }
                        Text(msg, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                        Spacer(Modifier.height(20.dp))
                        // Retry is left to the presenter, which is expected to start a new move
                        // attempt and update moveStep.
                        Button(
                            onClick = state::onMoveRetry,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !state.busy,
                        ) {
                            Text("Try again")
                        }
                    }

                    null, Creating -> {
                        CircularProgressIndicator()
                    }
                }
            }

            WekeAuthStep.Invite -> {
                Text(text = "Got an invite?", style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                Text(
                    "Weke Chat is invite-only for now. Enter the code a friend or family member shared with you.",
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(24.dp))
                OutlinedTextField(
                    value = inviteCode.value,
                    onValueChange = { inviteCode.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Invite code") },
                    placeholder = { Text("Enter code") },
                    supportingText = state.error?.let { error -> { Text(error) } },
                    isError = state.error != null,
                )
                Spacer(Modifier.height(20.dp))
                // The invite code is sent untrimmed; any cleanup or check is the presenter's job.
                Button(
                    onClick = { state.onInviteSubmitted(inviteCode.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                ) {
                    Text(if (state.busy) "Please wait…" else "Continue")
                }
            }

            WekeAuthStep.Name -> {
                Text(text = "What's your name?", style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                Text(
                    "This is how friends and family will see you.",
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(24.dp))
                OutlinedTextField(
                    value = displayName.value,
                    onValueChange = { displayName.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Your name") },
                    supportingText = state.error?.let { error -> { Text(error) } },
                    isError = state.error != null,
                )
                Spacer(Modifier.height(20.dp))
                // Disabled while busy, but unlike the other submit buttons its label never
                // switches to a waiting text.
                Button(
                    onClick = { state.onNameSubmitted(displayName.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                ) {
                    Text("Continue")
                }
            }

            // isNewUser selects between creating a PIN (with confirmation) and entering an
            // existing one; the same fields are reused for both.
            WekeAuthStep.Pin -> {
                Text(
                    text = if (state.isNewUser) "Create a recovery PIN" else "Enter your recovery PIN",
                    style = MaterialTheme.typography.headlineMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    if (state.isNewUser) "If you ever get a new phone, this PIN brings back your messages. Keep it to yourself — without it, your history can't be recovered." else "Welcome back! Enter the recovery PIN you created when you joined to unlock your messages.",
                    style = MaterialTheme.typography.bodyMedium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(24.dp))
                OutlinedTextField(
                    value = pin.value,
                    onValueChange = { pin.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(if (state.isNewUser) "New PIN" else "PIN") },
                    supportingText = state.error?.let { error -> { Text(error) } },
                    isError = state.error != null,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                )
                // The confirmation field is shown only for new users, yet onPinSubmitted always
                // receives pinConfirmation, so the presenter must decide whether to check it.
                if (state.isNewUser) {
                    Spacer(Modifier.height(12.dp))
                    OutlinedTextField(
                        value = pinConfirmation.value,
                        onValueChange = { pinConfirmation.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text("Confirm PIN") },
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    )
                }
                Spacer(Modifier.height(20.dp))
                Button(
                    onClick = { state.onPinSubmitted(pin.value, pinConfirmation.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy,
                ) {
                    Text("Continue")
                }
            }

            WekeAuthStep.Code -> {
                Text(text = "Enter your code", style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                // The subtitle depends on the channel: the email address is put into a resource
                // string, Telegram gets fixed instructions, and phone shows state.phone.
                val subtitle = when (state.channel) {
                    WekeAuthChannel.Email -> stringResource(id = R.string.screen_weke_auth_email_code, state.email)
                    WekeAuthChannel.Telegram -> stringResource(id = R.string.screen_weke_auth_telegram_instructions)
                    WekeAuthChannel.Phone -> "We sent a 6-digit code to ${state.phone}."
                }
                Text(subtitle, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
                // Cancel is offered only on the email channel, and state.canCancel can disable it.
                if (state.channel == WekeAuthChannel.Email) {
                    TextButton(onClick = state::onCancel, enabled = state.canCancel) {
                        Text("Cancel")
                    }
                }
                // A Telegram URL is ignored on the email and phone channels, so a stale URL cannot
                // show the button there.
                val telegramUrl = state.telegramUrl?.takeIf { state.channel == WekeAuthChannel.Telegram }
                if (telegramUrl != null) {
                    // runCatching catches any exception from openUri; a failure sets the flag and
                    // a later successful open clears it.
                    TextButton(onClick = {
                        telegramOpenFailed.value = runCatching { safeUriHandler.openUri(telegramUrl) }.isFailure
                    }) {
                        Text("Open Telegram")
                    }
                    if (telegramOpenFailed.value) {
                        Text(
                            text = stringResource(id = R.string.error_weke_auth_open_telegram),
                            color = MaterialTheme.colorScheme.error,
                        )
                    }
                }
                Spacer(Modifier.height(24.dp))
                // Each keystroke updates the local copy and notifies the presenter, which can
                // react before submit, for example by clearing an error or locking the field.
                OutlinedTextField(
                    value = code.value,
                    onValueChange = {
                        code.value = it
                        state.onCodeChanged(it)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.codeLocked && !state.busy,
                    label = { Text("Code") },
                    supportingText = state.error?.let { error -> { Text(error) } },
                    isError = state.error != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Spacer(Modifier.height(20.dp))
                // Enabled only when neither busy nor codeLocked; the code sent is the local copy,
                // which is cleared when inputGeneration changes.
                Button(
                    onClick = { state.onCodeSubmitted(code.value) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.busy && !state.codeLocked,
                ) {
                    Text(if (state.busy) "Please wait…" else "Continue")
                }
                // Resend ignores codeLocked, so a new code can be requested even while entry of
                // the current one is locked.
                TextButton(onClick = state::onResend, enabled = !state.busy) {
                    Text("Resend code")
                }
            }

            // The spinner shows while busy; Retry appears only once work has stopped with an
            // error, so a retry cannot start while a run is still in progress.
            WekeAuthStep.Preparing -> {
                Text(text = stringResource(id = R.string.screen_weke_auth_preparing), style = MaterialTheme.typography.headlineMedium)
                Spacer(Modifier.height(16.dp))
                if (state.busy) {
                    CircularProgressIndicator()
                }
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center) }
                if (!state.busy && state.error != null) {
                    Button(onClick = state::onRetry) {
                        Text("Retry")
                    }
                }
            }
        }
    }
}

/**
 * A searchable dropdown: while expanded the field shows and edits the query, and while collapsed
 * it shows the selected country's name. Selecting an item reports it, clears the query and
 * collapses the menu. Dismissing without a selection keeps the query, so reopening shows the same
 * filter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WekeCountryPicker(
    selected: WekeCountry,
    onCountrySelected: (WekeCountry) -> Unit,
) {
    var query by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
    ) {
        // menuAnchor ties the text field to the dropdown so tapping it toggles expanded through
        // onExpandedChange.
        OutlinedTextField(
            value = if (expanded) query else selected.name,
            onValueChange = { query = it },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth(),
            singleLine = true,
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
        ) {
            // Matching is a case-insensitive substring test on the name, e.g. a query "ger" keeps
            // an entry named "Germany"; the order of wekeCountries is kept.
            wekeCountries
                .filter { it.name.contains(query, ignoreCase = true) }
                .forEach { country ->
                    DropdownMenuItem(
                        text = { Text(country.name) },
                        onClick = {
                            onCountrySelected(country)
                            query = ""
                            expanded = false
                        },
                    )
                }
        }
    }
}

/**
 * Sets up or restores the key backup, asking the user for a recovery PIN until it succeeds.
 * [askForPin] receives whether a new PIN has to be created and the error of the previous attempt.
 */
suspend fun RustEncryptionService.prepareWekeAccount(
    askForPin: suspend (isNewUser: Boolean, error: WekePreparationError?) -> String,
    onError: suspend (WekePreparationError) -> Unit,
) {
    // Once set, this flag is never cleared, so after any point where a backup is known to exist
    // the loop stays on the restore path and skips the existence query.
    var backupKnownToExist = false
    // Passed to the next askForPin call: it becomes RecoveryFailed after a wrong PIN and is set to
    // null when setup turns into a restore.
    var previousError: WekePreparationError? = null
    // The loop ends only by returning after a successful recover or enableRecovery, or by an
    // exception: cancellation is rethrown, and exceptions from askForPin or onError are not
    // caught.
    while (true) {
        // Many failure paths jump straight back here, so this check stops the loop at the start of
        // each pass once the coroutine is cancelled.
        coroutineContext.ensureActive()
        val backupExists = if (backupKnownToExist) {
            true
        } else {
            // getOrThrow turns a failed Result into an exception. CancellationException is
            // rethrown first so cancellation is never reported as BackupUnavailable. After onError
            // the query is retried at once; how fast that repeats depends on how long onError
            // suspends.
            try {
                doesRecoveryExistOnServer().getOrThrow()
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (exception: Exception) {
                onError(WekePreparationError.BackupUnavailable)
                continue
            }
        }
        // The first argument tells the caller whether a new PIN must be created: true only when no
        // backup was found.
        val pin = askForPin(!backupExists, previousError)
        // askForPin may suspend for a long time waiting on the user, so cancellation is checked
        // again before the PIN is used.
        coroutineContext.ensureActive()
        // Restore path: a failed recover marks the backup as known, records RecoveryFailed and
        // asks for the PIN again.
        if (backupExists) {
            try {
                recover(pin).getOrThrow()
                return
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (exception: Exception) {
                backupKnownToExist = true
                previousError = WekePreparationError.RecoveryFailed
                continue
            }
        }
        try {
            // A backup may have been created elsewhere while the user was choosing a PIN.
            if (doesRecoveryExistOnServer().getOrThrow()) {
                // The user is asked again, now with isNewUser false and no error, and the PIN just
                // chosen is dropped. Example: the first query finds no backup, the user types a
                // new PIN, this query now finds one, so the next pass calls askForPin(false, null)
                // and recovers.
                backupKnownToExist = true
                previousError = null
                continue
            }
            // Only reached when the recheck just above found no backup.
            enableRecovery(pin).getOrThrow()
            return
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (exception: Exception) {
            // After a failed setup the server is queried again to tell a backup created in the
            // meantime from a real setup failure; if this query itself fails, BackupUnavailable is
            // reported and the pass restarts.
            val existsNow = try {
                doesRecoveryExistOnServer().getOrThrow()
            } catch (cancellationException: CancellationException) {
                throw cancellationException
            } catch (checkException: Exception) {
                onError(WekePreparationError.BackupUnavailable)
                continue
            }
            // If a backup now exists the loop switches to restore without an error. Otherwise
            // ExistingBackup is reported when enableRecovery failed with BackupExistsOnServer even
            // though the server reports none, and SetupFailed for any other failure; the next pass
            // then queries the server again.
            if (existsNow) {
                backupKnownToExist = true
                previousError = null
            } else {
                onError(
                    if (exception is RecoveryException.BackupExistsOnServer) {
                        WekePreparationError.ExistingBackup
                    } else {
                        WekePreparationError.SetupFailed
                    }
                )
            }
        }
    }
}

/**
 * The when is exhaustive over WekeAuthChannel, so each channel maps to exactly one entry step and
 * adding a channel fails to compile until it is mapped here.
 */
fun WekeAuthChannel.stepForChannel(): WekeAuthStep = when (this) {
    WekeAuthChannel.Phone -> WekeAuthStep.Phone
    WekeAuthChannel.Email -> WekeAuthStep.Email
    WekeAuthChannel.Telegram -> WekeAuthStep.Telegram
}
