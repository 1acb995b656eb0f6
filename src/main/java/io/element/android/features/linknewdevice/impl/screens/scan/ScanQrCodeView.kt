/*
 * Shows the QR scan screen: a top bar whose Cancel calls onCancel, and under it the live scanner
 * until state.scannedCode is set, then that code as text. Scanned bytes are decoded and handed to
 * state.onScanned. The view switches only when the caller feeds the result back as a new state.
 */
package io.element.android.features.linknewdevice.impl.screens.scan

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import standin.camera.QrCodeScanner

/**
 * TopAppBar is an experimental Material 3 API, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScanQrCodeView(state: ScanQrCodeState, onCancel: () -> Unit, modifier: Modifier = Modifier) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.weke_link_approve_scan)) },
                navigationIcon = { TextButton(onClick = onCancel) { Text(stringResource(R.string.weke_link_action_cancel)) } },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            val code = state.scannedCode
            if (code == null) {
                // Bytes that are not valid UTF-8 become replacement characters instead of raising
                // an error.
                QrCodeScanner(onScanned = { state.onScanned(String(it, Charsets.UTF_8)) })
            } else {
                Text(code)
            }
        }
    }
}
