/*
 * Returns one of many no-argument values chosen by classId, with nothing captured, so the result
 * depends only on that id. Some ids build a fresh object on each call, such as a composer model,
 * serializers, a barcode reader or a service, while others return constants, Unit, null or the
 * shared instance of a cache. The composer branch calls into the native library with a status
 * object and checks that status before the returned handle is wrapped. Any id above 28, or a
 * negative one, builds an editor state with empty initial HTML.
 */
package io.element.android.wysiwyg

import androidx.lifecycle.ProcessLifecycleOwner
import io.element.android.libraries.push.impl.pushgateway.PushGatewayDevice
import io.element.android.libraries.slashcommands.impl.Command
import io.element.android.libraries.textcomposer.mentions.NoOpMentionSpanUpdater
import io.element.android.libraries.textcomposer.model.MarkdownTextEditorState
import io.element.android.libraries.usersearch.impl.WekeContactMatchCache
import io.element.android.libraries.usersearch.impl.WekeDirectoryClient
import io.element.android.services.analytics.noop.NoopAnalyticsService
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import io.element.android.wysiwyg.compose.RichTextEditorDefaults
import io.element.android.wysiwyg.compose.RichTextEditorState
import io.element.android.wysiwyg.display.TextDisplay
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.StringSerializer
import uniffi.wysiwyg_composer.ComposerModel
import uniffi.wysiwyg_composer.UniffiLib
import uniffi.wysiwyg_composer.UniffiNullRustCallStatusErrorHandler
import uniffi.wysiwyg_composer.UniffiRustCallStatus
import uniffi.wysiwyg_composer.uniffiCheckCallStatus
import zxingcpp.BarcodeReader

class EditorEditTextExternalSyntheticLambda7(
    val classId: Int,
) : () -> Any? {

    // Several no-argument lambdas share this class; classId selects which body runs.
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val status = UniffiRustCallStatus()
                // The status object is filled by the native call and must be checked before the
                // handle is wrapped.
                val handle = UniffiLib.INSTANCE.uniffi_uniffi_wysiwyg_composer_fn_func_new_composer_model(status)
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
                ComposerModel(handle)
            }
            1 -> true
            2 -> true
            3 -> "STANDARD"
            4 -> HashSetSerializer(PushGatewayDevice.serializer(), 1)
            5 -> HashSetSerializer(StringSerializer, 1)
            6 -> HashMapSerializer(StringSerializer, StringSerializer, 1)
            7 -> BarcodeReader()
            // A new list is built on every call, holding each command whose isAllowedInThread is
            // false, in declaration order.
            8 -> Command.entries.filterNot { it.isAllowedInThread }
            9 -> Unit
            10 -> TextDisplay.Pill
            // Ids 11 to 17 all return Unit, just as 9, 19 and 21 do.
            11, 12, 13, 14, 15, 16, 17 -> Unit
            18 -> NoOpMentionSpanUpdater
            19 -> Unit
            20 -> MarkdownTextEditorState(null, false)
            21 -> Unit
            22 -> DefaultBuildVersionSdkIntProvider()
            23 -> WekeDirectoryClient()
            // A new directory client is created on every call, unlike id 24, which always returns
            // the same shared cache.
            24 -> WekeContactMatchCache.shared
            25 -> NoopAnalyticsService()
            // Returns the lifecycle of the whole application process, not of a single screen.
            26 -> ProcessLifecycleOwner.get().lifecycle
            27 -> null
            28 -> TextDisplay.Pill
            else -> RichTextEditorState(
                initialHtml = "",
                initialFocus = false,
                initialSelection = RichTextEditorDefaults.initialSelection,
            )
        }
    }
}
