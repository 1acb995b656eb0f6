package io.element.android.libraries.designsystem.theme.components.previews

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// The slots of the time picker dialog's preview (WekeEventSheetKtExternalSyntheticLambda12's
// other branch): the app has no content for them, so each draws nothing.
val `lambda$1673995474`: ComposableLambda = composableLambdaInstance(1673995474, false) { _: Any?, _: Int -> }
val `_lambda$_474405357`: ComposableLambda = composableLambdaInstance(-474405357, false) { _: Any?, _: Int -> }
val `lambda$1672161108`: ComposableLambda = composableLambdaInstance(1672161108, false) { _: Any?, _: Int -> }
