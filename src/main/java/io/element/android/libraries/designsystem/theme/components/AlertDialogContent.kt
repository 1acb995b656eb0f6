/*
 * Draws a dialog's content from untyped arguments. AlertDialogContent_nnJ0DVA packs its twelve
 * content arguments into a DialogContent and runs the shared dialogContent composable with the
 * caller's composer. That composable casts each value back to its Compose type. It then lays the
 * slots out in a padded column inside a Surface, giving the icon, title and subtitle each their
 * own content color. A value of the wrong type fails its cast when it is drawn.
 */
@file:Suppress("UNCHECKED_CAST")

package io.element.android.libraries.designsystem.theme.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** What a dialog's content shows, in [AlertDialogContent_nnJ0DVA]'s argument order. */
private class DialogContent(
    val buttons: Any,
    val icon: Any?,
    val title: Any?,
    val subtitle: Any?,
    val content: Any?,
    val shape: Any,
    val containerColor: Any,
    val contentColor: Any,
    val iconContentColor: Any,
    val titleContentColor: Any,
    val textContentColor: Any,
    val applyPaddings: Boolean,
)

/**
 * A null slot stays null, so its section is skipped; a value that is not a composable function
 * fails the cast.
 */
private fun Any?.slot(): (@Composable () -> Unit)? = this as (@Composable () -> Unit)?

private val dialogContent: @Composable (DialogContent) -> Unit = { dialog ->
    Surface(shape = dialog.shape as Shape, color = dialog.containerColor as Color, contentColor = dialog.contentColor as Color) {
        // 24 dp of padding on each side when applyPaddings is true, otherwise 16 dp.
        Column(Modifier.padding(if (dialog.applyPaddings) 24.dp else 16.dp)) {
            // The icon, title and subtitle are each drawn only when present, under their own
            // LocalContentColor, so the text and icons inside take that color.
            dialog.icon.slot()?.let { CompositionLocalProvider(LocalContentColor provides dialog.iconContentColor as Color) { it() } }
            dialog.title.slot()?.let { CompositionLocalProvider(LocalContentColor provides dialog.titleContentColor as Color) { it() } }
            dialog.subtitle.slot()?.let { CompositionLocalProvider(LocalContentColor provides dialog.textContentColor as Color) { it() } }
            // The content slot gets no color of its own and keeps the surface's contentColor.
            dialog.content.slot()?.invoke()
            // The row fills the width and pushes the buttons to its end; a null buttons value
            // leaves the row empty.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) { dialog.buttons.slot()?.invoke() }
        }
    }
}

/**
 * The app's dialog content in its compiled shape: a surface of [shape] and [containerColor] with
 * the icon, title, subtitle and content slots above the buttons.
 */
fun AlertDialogContent_nnJ0DVA(
    buttons: Any,
    icon: Any?,
    title: Any?,
    subtitle: Any?,
    content: Any?,
    shape: Any,
    containerColor: Any,
    contentColor: Any,
    iconContentColor: Any,
    titleContentColor: Any,
    textContentColor: Any,
    applyPaddings: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    // The argument order must match DialogContent's constructor; the lambda is then run with this
    // call's composer and a changed value of 0.
    val dialog = DialogContent(buttons, icon, title, subtitle, content, shape, containerColor, contentColor, iconContentColor, titleContentColor, textContentColor, applyPaddings)
    (dialogContent as ComposableLambda).invoke(dialog, composer, 0)
}
