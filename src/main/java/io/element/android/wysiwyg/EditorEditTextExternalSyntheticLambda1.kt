/*
 * Runs one of thirty one-argument bodies chosen by classId: ids 0 to 28 each have a branch, and
 * any other id, negative ones included, runs the styling branch at the end. Every branch casts
 * captured, and arg where it reads it, to the types it expects, then either writes state, binds
 * statement parameters, forwards an event or returns a derived value. Several branches ignore arg,
 * and branch 24 ignores captured. Branches that produce nothing return Unit, so a caller can treat
 * every branch as returning a value.
 */
package io.element.android.wysiwyg

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.tracing.TraceApi29Impl
import app.cash.sqldelight.driver.android.AndroidStatement
import com.google.android.datatransport.runtime.`TransportImpl$$ExternalSyntheticLambda0`
import com.google.firebase.messaging.RemoteMessage
import io.element.android.features.poll.impl.create.CreatePollPresenter
import io.element.android.features.preferences.impl.labs.LabsViewKtLabsViewlambda100inlineditemsdefault4
import io.element.android.features.wekelink.impl.approve.WekeLinkApproveEvent
import io.element.android.features.wekelink.impl.approve.WekeLinkApproveState
import io.element.android.libraries.designsystem.swipe.SwipeableActionsState
import io.element.android.libraries.designsystem.utils.ForceOrientationKtForceOrientationlambda10inlinedonDispose1
import io.element.android.libraries.matrix.api.timeline.Timeline
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.matrix.session.SessionDataQueries
import io.element.android.libraries.mediaviewer.impl.local.pdf.PdfPage
import io.element.android.libraries.mediaviewer.impl.local.player.MediaPlayerControllerState
import io.element.android.libraries.mediaviewer.impl.viewer.MediaViewerState
import io.element.android.libraries.push.impl.db.PushHistory
import io.element.android.libraries.push.impl.db.PushRequest
import io.element.android.libraries.push.impl.db.PushRequestQueries
import io.element.android.libraries.push.impl.troubleshoot.NotificationTest
import io.element.android.libraries.roomselect.impl.RoomSelectViewKtSelectedRoomslambda00inlineditemsdefault3
import io.element.android.libraries.slashcommands.api.SlashCommandSuggestion
import io.element.android.libraries.slashcommands.impl.Command
import io.element.android.libraries.slashcommands.impl.DefaultSlashCommandService
import io.element.android.libraries.textcomposer.TextComposerKtExternalSyntheticLambda16
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsEvents
import io.element.android.libraries.troubleshoot.impl.TroubleshootNotificationsState
import io.element.android.libraries.troubleshoot.impl.history.PushHistoryState
import io.element.android.wysiwyg.compose.RichTextEditorKtExternalSyntheticLambda4
import io.element.android.wysiwyg.compose.RichTextEditorState
import io.element.android.wysiwyg.compose.RichTextEditorStyle
import io.element.android.wysiwyg.view.models.LinkAction
import io.sentry.SamplingContext
import kotlin.reflect.jvm.internal.impl.resolve.`OverridingUtil$7`
import kotlin.time.`InstantKt$$ExternalSyntheticLambda0`
import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.`FlowKt__DelayKt$timeoutInternal$1$1$1`
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import timber.log.Timber
import uniffi.matrix_sdk.PaginationStatus
import uniffi.wysiwyg_composer.ComposerAction
import uniffi.wysiwyg_composer.ActionState
import uniffi.wysiwyg_composer.MentionsState
import uniffi.wysiwyg_composer.MenuAction

/**
 * One-argument function object whose body is picked by classId. Each branch casts captured and arg
 * to the types it expects, so a mismatched pair throws ClassCastException instead of running the
 * wrong body.
 */
class EditorEditTextExternalSyntheticLambda1(
    val classId: Int,
    val captured: Any?,
) : (Any?) -> Any? {

    // Several one-argument lambdas share this class; classId selects which body runs.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // The result of the matched branch is the result of invoke, so branches that compute a
        // string, key, suggestion or object hand it straight back to the caller.
        return when (classId) {
            0 -> {
                // The listener may be null, in which case nothing is written. A non-null listener
                // must be a RichTextEditorKtExternalSyntheticLambda4, or the cast below throws
                // ClassCastException. Branches 25, 26 and 27 follow the same pattern.
                val listener = captured as EditorEditText.OnMentionsStateChangedListener?
                val mentionsState = arg as MentionsState?
                if (listener != null) {
                    (listener as RichTextEditorKtExternalSyntheticLambda4).captured.mentionsState = mentionsState
                }
                Unit
            }
            1 -> {
                val presenter = captured as CreatePollPresenter
                // Returns a new object built from the number 17 and the presenter; arg is not
                // read.
                `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(17, presenter)
            }
            2 -> {
                val state = captured as WekeLinkApproveState
                val bytes = arg as ByteArray
                // The scanned bytes are decoded as UTF-8, and malformed sequences become
                // replacement characters rather than an error, before the text is sent as a
                // Scanned event.
                state.eventSink.invoke(WekeLinkApproveEvent.Scanned(String(bytes, Charsets.UTF_8)))
                Unit
            }
            3 -> {
                val handler = captured as TextComposerKtExternalSyntheticLambda16
                val change = arg as PointerInputChange
                handler.invoke(change, change.positionChange().y)
                // Consuming the change marks it as handled, so other pointer handlers that check
                // consumption skip it; the handler has already received the vertical movement.
                change.consume()
                Unit
            }
            4 -> {
                val collection = captured as AbstractPersistentList<*>
                // Returns the captured list's element count as text; arg is ignored.
                collection.size.toString()
            }
            5 -> {
                val state = captured as SwipeableActionsState
                val delta = arg as Float
                val offsetState = state.offsetState
                val newOffset = offsetState.floatValue + delta
                // The drag is applied only while resetting on release or when the result stays
                // above zero. For example, from offset 10 a delta of -5 gives 5, but a delta of
                // -15 would give -5, so the offset stays at 10 unless isResettingOnRelease is
                // true.
                val applyDelta = state.isResettingOnRelease || newOffset > 0f
                offsetState.floatValue = offsetState.floatValue + (if (applyDelta) delta else 0f)
                Unit
            }
            6 -> {
                val activity = captured as Activity
                val window = activity.window
                val attributes = activity.window.attributes
                attributes.screenBrightness = 1f
                // Assigning the attributes back to the window is what makes the new brightness
                // take effect; changing the object alone does not.
                window.attributes = attributes
                // Returns a new object built from the activity and 1 after raising the window
                // brightness to its maximum of 1f.
                ForceOrientationKtForceOrientationlambda10inlinedonDispose1(activity, 1)
            }
            7 -> {
                val view = captured as View
                view.keepScreenOn = true
                // Returns a new object built from 19 and the view once keepScreenOn has been set.
                `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(19, view)
            }
            8 -> {
                val room = captured as JoinedRustRoom
                val cause = arg as Throwable?
                Timber.d("Observing membership changes for room " + room.baseRoom.roomId + " stopped, reason: " + cause)
                Unit
            }
            9 -> {
                val sdkStatus = captured as PaginationStatus
                // Only the captured SDK status is read. Idle maps to not paginating, and its
                // second value is the inverse of hitTimelineStart, so Idle with hitTimelineStart
                // true gives (false, false). Paginating maps to (true, true).
                when (sdkStatus) {
                    is PaginationStatus.Idle -> Timeline.PaginationStatus(false, !sdkStatus.hitTimelineStart)
                    is PaginationStatus.Paginating -> Timeline.PaginationStatus(true, true)
                    else -> {
                        `TransportImpl$$ExternalSyntheticLambda0`.m()
                        null
                    }
                }
            }
            10 -> {
                val query = captured as SessionDataQueries.SelectByUserIdQuery
                val statement = arg as AndroidStatement
                // Parameter indices start at 0 here and in branches 15 to 17, and their order must
                // match the placeholders of the statement being bound.
                statement.bindString(0, query.userId)
                Unit
            }
            11 -> {
                val player: Player = captured as ExoPlayer
                // arg is a fraction of the duration. For example, 0.25 of a 200000 ms track seeks to
                // 50000 ms; toLong truncates. A paused player is started before seeking.
                val position = ((arg as Float) * player.duration).toLong()
                if (!player.isPlaying) {
                    player.play()
                }
                player.seekTo(position)
                Unit
            }
            12 -> {
                val page = captured as PdfPage
                // The launched job is stored in loadJob on the page, so it can be reached through
                // the page later.
                page.loadJob = page.coroutineScope.launch(
                    block = `FlowKt__DelayKt$timeoutInternal$1$1$1`(page, null, 13) as suspend CoroutineScope.() -> Unit,
                )
                // Returns a new object built from 21 and the page.
                `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(21, page)
            }
            13 -> {
                val state = captured as MediaPlayerControllerState
                val receiver = arg as SemanticsPropertyReceiver
                // The progress fraction is scaled to a percentage and truncated, so 0.456 becomes
                // 45.6 and is announced as "45%".
                receiver.stateDescription = "${(state.progressAsFloat * 100f).toInt()}%"
                Unit
            }
            14 -> {
                val state = captured as MediaViewerState
                val index = arg as Int
                // Returns the pager key of the item at the given index; an index outside listData
                // throws IndexOutOfBoundsException.
                state.listData[index].pagerKey
            }
            15 -> {
                val history = captured as PushHistory
                val statement = arg as AndroidStatement
                // Binds all seven fields of the history row in the order 0 to 6, longs for the
                // date and the resolved flag, strings for the rest.
                statement.bindLong(0, history.pushDate)
                statement.bindString(1, history.providerInfo)
                statement.bindString(2, history.eventId)
                statement.bindString(3, history.roomId)
                statement.bindString(4, history.sessionId)
                statement.bindLong(5, history.hasBeenResolved)
                statement.bindString(6, history.comment)
                Unit
            }
            16 -> {
                val request = captured as PushRequest
                val statement = arg as AndroidStatement
                // Binds seven request fields, with status and retries bound as longs at indices 5
                // and 6.
                statement.bindLong(0, request.pushDate)
                statement.bindString(1, request.providerInfo)
                statement.bindString(2, request.eventId)
                statement.bindString(3, request.roomId)
                statement.bindString(4, request.sessionId)
                statement.bindLong(5, request.status)
                statement.bindLong(6, request.retries)
                Unit
            }
            17 -> {
                val query = captured as PushRequestQueries.SelectAllPendingForSessionQuery
                val statement = arg as AndroidStatement
                // The session id is bound first and the push date second.
                statement.bindString(0, query.sessionId)
                statement.bindLong(1, query.pushDate)
                Unit
            }
            18 -> {
                val test = captured as NotificationTest
                // Only the notification with this exact id and tag pair is cancelled.
                test.notificationDisplayer.cancelNotification(888, "DIAGNOSTIC")
                Unit
            }
            19 -> {
                val message = captured as RemoteMessage
                val key = arg as String
                // Formats one data entry as "key: value"; a key absent from the message data
                // yields, for example, "type: null".
                key + ": " + message.data[key]
            }
            // The preview is fully visible only while arg equals STREAMING; any other state, or
            // null, sets alpha to 0 and hides it.
            20 -> {
                (captured as PreviewView).alpha = if (arg == PreviewView.StreamState.STREAMING) 1f else 0f
                Unit
            }
            21 -> {
                val service = captured as DefaultSlashCommandService
                val command = arg as Command
                // Builds the suggestion from the command's own text and parameters, resolving the
                // description through the service's string provider.
                SlashCommandSuggestion(
                    command.command,
                    command.parameters,
                    service.stringProvider.getString(command.description),
                )
            }
            22 -> {
                val state = captured as TroubleshootNotificationsState
                val index = arg as Int
                // The index from arg is forwarded unchanged inside a QuickFix event.
                state.eventSink.invoke(TroubleshootNotificationsEvents.QuickFix(index))
                Unit
            }
            23 -> {
                val state = captured as PushHistoryState
                val content = arg as LazyListIntervalContent
                val pushHistoryItems = state.pushHistoryItems
                val keyFactory = `InstantKt$$ExternalSyntheticLambda0`(7)
                val size = pushHistoryItems.size
                val key = `OverridingUtil$7`(20, keyFactory, pushHistoryItems)
                val contentType = RoomSelectViewKtSelectedRoomslambda00inlineditemsdefault3(23, pushHistoryItems)
                val itemContent = LabsViewKtLabsViewlambda100inlineditemsdefault4(pushHistoryItems, state, 8)
                // Registers one lazy item per push history entry, with key, content type and item
                // content all built over the same pushHistoryItems list, so the count and the
                // lambdas stay in step.
                content.items(size, key, contentType, ComposableLambdaImpl(802480018, itemContent, true))
                Unit
            }
            24 -> {
                val jsonObject = arg as JsonObject
                // Returns whatever SamplingContext.string yields for the "id" key of the JSON
                // object; captured is not read.
                SamplingContext.string(jsonObject, "id")
            }
            25 -> {
                val listener = captured as EditorEditText.OnMenuActionChangedListener?
                val action = arg as MenuAction
                if (listener != null) {
                    // The whole map of action states replaces the editor state's actions in branch
                    // 26, while this branch replaces only menuAction.
                    val state = (listener as RichTextEditorKtExternalSyntheticLambda4).captured
                    state.menuAction = action
                }
                Unit
            }
            26 -> {
                val listener = captured as EditorEditText.OnActionStatesChangedListener?
                val map = arg as Map<ComposerAction, ActionState>
                if (listener != null) {
                    val state = (listener as RichTextEditorKtExternalSyntheticLambda4).captured
                    state.actions = map
                }
                Unit
            }
            27 -> {
                val listener = captured as EditorEditText.OnLinkActionChangedListener?
                val action = arg as LinkAction?
                if (listener != null) {
                    (listener as RichTextEditorKtExternalSyntheticLambda4).captured.linkAction = action
                }
                Unit
            }
            28 -> {
                val state = captured as RichTextEditorState
                // Only the flag is cleared; arg is ignored.
                state.isReadyToProcessActions = false
                Unit
            }
            else -> {
                // Reached for any classId not listed above, which applies the style to the edit
                // text.
                val style = captured as RichTextEditorStyle
                val text = arg as AppCompatEditText
                TraceApi29Impl.applyStyleInCompose(text, style)
                Unit
            }
        }
    }
}
