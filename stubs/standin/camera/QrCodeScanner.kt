// Stand-in for the camera and the QR code reader (CameraX with a barcode decoder), which can't
// run here: the "scanned" code is the text given on the start's command line in the system
// property `weke.scan` (for example -Dweke.scan='weke://link/v1?id=...'). Without it, nothing is
// ever scanned.
package standin.camera

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

const val SCAN_PROPERTY = "weke.scan"

/** The camera preview; once shown, it hands over the bytes of the one code it "reads". */
@Composable
fun QrCodeScanner(onScanned: (ByteArray) -> Unit, modifier: Modifier = Modifier) {
    val latestOnScanned = rememberUpdatedState(onScanned)
    Box(modifier.fillMaxWidth().height(240.dp)) { Text("Camera") }
    LaunchedEffect(Unit) {
        System.getProperty(SCAN_PROPERTY)?.takeIf { it.isNotEmpty() }?.let { latestOnScanned.value(it.toByteArray(Charsets.UTF_8)) }
    }
}
