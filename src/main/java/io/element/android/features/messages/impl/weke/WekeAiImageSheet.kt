package io.element.android.features.messages.impl.weke

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weke.chat.R
import io.element.android.compound.theme.ElementTheme
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerEvent$WekeAiImage$Dismiss`
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerEvent$WekeAiImage$Generate`
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerEvent$WekeAiImage$Send`
import io.element.android.libraries.designsystem.theme.components.Text
import java.io.File

/**
 * The AI image sheet: a prompt and Generate; while generating a progress, then the image's
 * preview with Send, or the failure. Cancel, or closing the sheet, sends nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WekeAiImageSheet(state: MessageComposerState, modifier: Modifier = Modifier) {
    val prompt = remember { mutableStateOf("") }
    val aiImageState = state.aiImageState
    ModalBottomSheet(onDismissRequest = { state.eventSink(`MessageComposerEvent$WekeAiImage$Dismiss`) }, modifier = modifier) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(stringResource(R.string.weke_ai_image_sheet_title), color = ElementTheme.colors.textPrimary, style = ElementTheme.typography.fontHeadingMdBold)
            OutlinedTextField(prompt.value, { prompt.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.weke_ai_image_prompt)) })
            when (aiImageState) {
                WekeAiImageState.Generating -> CircularProgressIndicator(Modifier.padding(8.dp))
                is WekeAiImageState.Preview -> {
                    val bitmap = remember(aiImageState.uri) { aiImageState.uri.path?.let { File(it).readBytes() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) } }
                    WekeImage(bitmap, stringResource(R.string.weke_ai_image_preview))
                }
                WekeAiImageState.Error -> Text(stringResource(R.string.weke_ai_image_error), color = Color(0xFFD51928))
                else -> Unit
            }
            Row {
                TextButton(onClick = { state.eventSink(`MessageComposerEvent$WekeAiImage$Dismiss`) }) { Text(stringResource(R.string.weke_event_dismiss)) }
                TextButton(
                    onClick = { state.eventSink(`MessageComposerEvent$WekeAiImage$Generate`(prompt.value)) },
                    enabled = aiImageState != WekeAiImageState.Generating,
                ) { Text(stringResource(R.string.weke_ai_image_generate)) }
                if (aiImageState is WekeAiImageState.Preview) {
                    TextButton(onClick = { state.eventSink(`MessageComposerEvent$WekeAiImage$Send`) }) { Text(stringResource(R.string.weke_ai_image_send)) }
                }
            }
        }
    }
}

/** An image read from its bytes, or only its description when they can't be read as one. */
@Composable
fun WekeImage(bitmap: Bitmap?, description: String, modifier: Modifier = Modifier) {
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), description, modifier.size(160.dp))
    } else {
        Text(description, modifier, color = ElementTheme.colors.textSecondary)
    }
}
