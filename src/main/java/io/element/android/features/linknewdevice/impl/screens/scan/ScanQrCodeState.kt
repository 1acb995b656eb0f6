package io.element.android.features.linknewdevice.impl.screens.scan

/** The scan screen: the code read so far (null until one is read) and where a read code goes. */
data class ScanQrCodeState(
    val scannedCode: String?,
    val onScanned: (String) -> Unit,
)
