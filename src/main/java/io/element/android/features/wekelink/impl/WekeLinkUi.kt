/*
 * Thin wrappers over Compose and Material 3: each composable forwards its arguments to the library
 * function under a fixed JVM name, so callers bind to these names rather than the library's own.
 * Two non-composable helpers work on the Composer directly, queuing blocks to run on the emitted
 * node the way Compose's Updater does. The helpers share no state; each call goes straight through
 * to the library.
 */
@file:JvmName("WekeLinkUi")

package io.element.android.features.wekelink.impl

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Composables and helpers that the compiled-form Java views of the device link call by plain
// names (the real ones have hyphen-mangled names or are inline).

@Composable
@JvmName("Scaffold_TvnljyQ")
fun WekeScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
    containerColor, contentColor, contentWindowInsets, content,
)

/**
 * Passes the modifier and the headline, supporting, leading and trailing slots to Material 3's
 * ListItem by name.
 */
@Composable
@JvmName("ListItem")
fun WekeListItem(
    headlineContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    tonalElevation: Any? = null,
    enabled: Boolean = true,
    alwaysClickable: Boolean = false,
    onClick: (() -> Unit)? = null,
) = androidx.compose.material3.ListItem(
    headlineContent = headlineContent,
    modifier = modifier,
    supportingContent = supportingContent,
    leadingContent = leadingContent,
    trailingContent = trailingContent,
)

/**
 * Forwards all four parameters by name; with none given, the caller gets the library's default
 * indeterminate spinner, since no progress value is passed.
 */
@Composable
@JvmName("CircularProgressIndicator_h1eT_Ww")
fun WekeCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = ProgressIndicatorDefaults.circularColor,
    trackColor: Color = ProgressIndicatorDefaults.circularIndeterminateTrackColor,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) = CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = strokeWidth, trackColor = trackColor)

/**
 * Centres lines within the Text's own bounds; where the block itself sits is up to the enclosing
 * layout.
 */
@Composable
@JvmName("CenteredText")
fun WekeCenteredText(text: String) = Text(text = text, textAlign = TextAlign.Center)

/**
 * A text-styled button whose whole label is one Text of the given string; clicks go straight to
 * onClick.
 */
@Composable
@JvmName("Button")
fun WekeButton(text: String, onClick: () -> Unit) = TextButton(onClick = onClick) { Text(text) }

/** A space of [height] dp, then the string [resId]: the two steps before a button's label. */
@Composable
@JvmName("spacedString")
fun spacedString(height: Float, resId: Int): String {
    // Emitted into the caller's current layout as a side effect, so the gap lands before whatever
    // the caller emits next; height 8f gives an 8.dp gap.
    Spacer(Modifier.height(height.dp))
    // Looked up from the current resources during composition, so the returned label follows
    // locale changes on recomposition.
    return stringResource(resId)
}

/**
 * The Float is read as dp and applied to every side, so paddingAll(16f) pads 16.dp all round.
 */
@JvmName("padding_3ABfNKs")
fun Modifier.paddingAll(all: Float): Modifier = padding(all.dp)

/** What Updater.set does for a node being emitted: apply the value when it is new. */
@JvmName("set_impl")
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) {
    // While inserting there is no stored value, so the block always runs the first time; later it
    // runs only when the value differs by equals, e.g. setting 5 and then 5 again applies once.
    if (composer.inserting || composer.rememberedValue() != value) {
        // Stored before applying so that the next composition compares against this value.
        composer.updateRememberedValue(value)
        // Queued to run on the current node when the composer applies its changes, not at this
        // moment.
        composer.apply(value, block)
    }
}

/** What Updater.reconcile does: run the block on the node at every composition. */
@JvmName("reconcile_impl")
fun <T> updaterReconcile(composer: Composer, block: T.() -> Unit) {
    // Nothing is remembered, so unlike updaterSet the block is queued at every composition, with
    // Unit as its unused value.
    composer.apply<Unit, T>(Unit) { this.block() }
}
