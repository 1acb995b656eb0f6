/*
 * Renders text as a square QR image. qrBitmap encodes the text with ZXing into a bit matrix at one
 * pixel per module and paints it into a bitmap. QrCodeImage caches that bitmap per text and scales
 * it up without smoothing.
 */
package io.element.android.features.login.impl.screens.wekeauth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Shows [qrText] as a QR code, black on white. */
@Composable
fun QrCodeImage(qrText: String, modifier: Modifier = Modifier) {
    // Encoding runs again only when qrText changes, not on every recomposition.
    val bitmap = remember(qrText) { qrBitmap(qrText) }
    // FilterQuality.None keeps module edges hard when the small bitmap is stretched to the layout
    // size.
    Image(
        bitmap = bitmap,
        contentDescription = "QR code",
        modifier = modifier.aspectRatio(1f),
        filterQuality = FilterQuality.None,
    )
}

private fun qrBitmap(text: String): ImageBitmap {
    // A requested size of 0 by 0 lets ZXing use the code's own size, quiet zone included; an empty
    // text makes encode throw.
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0)
    val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    for (y in 0 until matrix.height) {
        for (x in 0 until matrix.width) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
    }
    return bitmap.asImageBitmap()
}
