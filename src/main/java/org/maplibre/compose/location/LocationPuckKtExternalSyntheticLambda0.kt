// The UnifiedPush branch is the connector's own distributor-store code, reaching its internals.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package org.maplibre.compose.location

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import io.element.android.features.messages.impl.UserEventPermissions
import io.element.android.features.messages.impl.messagecomposer.MessageComposerEvent
import io.element.android.features.messages.impl.messagecomposer.`MessageComposerEvent$WekeEvent$Create`
import io.element.android.features.messages.impl.messagecomposer.MessageComposerState
import io.element.android.features.messages.impl.timeline.TimelinePresenter
import io.element.android.features.messages.impl.timeline.TimelineRoomInfo
import io.element.android.features.messages.impl.typing.TypingNotificationState
import io.element.android.features.roomcall.api.RoomCallState
import io.element.android.libraries.matrix.api.media.AudioInfo
import io.element.android.libraries.matrix.api.notification.CallIntent
import io.element.android.libraries.matrix.api.room.CallIntentConsensus
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.media.map
import io.element.android.libraries.matrix.impl.timeline.RustTimeline
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Cookie
import org.maplibre.spatialk.units.DMS
import org.maplibre.spatialk.units.Rotation
import org.matrix.rustcomponents.sdk.UploadParameters
import org.matrix.rustcomponents.sdk.UploadSource
import org.unifiedpush.android.connector.internal.DBStore

/**
 * A Function0 whose invoke runs one of seven computations chosen by classId: branches 0 to 5 plus
 * a catch-all. The five untyped slots mean something different for each id. Each branch casts its
 * slots back to the types it needs, so a value of the wrong type fails with ClassCastException
 * when invoke runs, not when the object is built.
 */
public class LocationPuckKtExternalSyntheticLambda0(
    public val first: Any?,
    public val second: Any?,
    public val third: Any?,
    public val fourth: Any?,
    public val fifth: Any?,
    public val classId: Int,
) : Function0<Any?> {

    /**
     * Builds id 1, but stores the arguments in a different order from the one they are passed in.
     * roomInfo goes to first, presenter to second and the permissions state to fifth, which is the
     * order branch 1 reads them back.
     */
    public constructor(
        presenter: TimelinePresenter,
        roomCallState: RoomCallState,
        typingNotificationState: TypingNotificationState,
        roomInfo: MutableState<RoomInfo>,
        userEventPermissionsState: MutableState<UserEventPermissions>,
    ) : this(roomInfo, presenter, roomCallState, typingNotificationState, userEventPermissionsState, 1)

    /**
     * Builds id 2, with nameState and descriptionState stored in first and second, ahead of the
     * composer state, startAt and options; branch 2 reads these slots in that layout.
     */
    public constructor(
        messageComposerState: MessageComposerState,
        startAt: Long?,
        options: Int?,
        nameState: MutableState<String>,
        descriptionState: MutableState<String>,
    ) : this(nameState, descriptionState, messageComposerState, startAt, options, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (classId) {
            // Draws the bearing arc as an ImageVector on a square canvas. The arc starts at the
            // point one radius right of center. Example: a radius of 10 dp and a stroke of 2 dp at
            // density 2 give a 24 dp canvas, a 48 px viewport, a center at (24, 24) px and radii
            // of 20 px.
            0 -> {
                val densityState = first as State<*>
                val radiusState = second as State<*>
                val rotationState = third as State<*>
                val strokeWidthState = fourth as State<*>
                val colorState = fifth as State<*>
                val density = densityState.value as Density
                // radiusX and radiusY both come from radiusState, so the arc is always circular.
                val radiusX = with(density) { (radiusState.value as Dp).toPx() }
                val radiusY = with(density) { (radiusState.value as Dp).toPx() }
                val radii = Offset(radiusX, radiusY)
                // The arc spans twice the given rotation, in radians
                val angle = ((rotationState.value as Rotation).valueInDegrees / DMS.Degrees.degreesPerUnit * 2.0 * PI / 180.0).toFloat()
                // The stroke width is added on both sides of the diameter, so the canvas leaves
                // room for the stroke beyond the radius in every direction.
                val width = (strokeWidthState.value as Dp).value * 2f + (radiusState.value as Dp).value * 2f
                val height = (strokeWidthState.value as Dp).value * 2f + (radiusState.value as Dp).value * 2f
                val centerDensity = densityState.value as Density
                // The center is converted to px with the same density as the viewport, so path
                // coordinates and viewport share px units.
                val center = Offset(
                    with(centerDensity) { Dp(width / 2f).toPx() },
                    with(centerDensity) { Dp(height / 2f).toPx() },
                )
                val arcStart = center + Offset(radii.x, 0f)
                val angleRad = angle.toDouble()
                // With the traced numbers, the end point is (24 + 20·cos(π/2), 24 + 20·sin(π/2)) =
                // (24, 44). Because y grows downward, a positive angle moves clockwise on screen
                // from the start point (44, 24).
                val arcEnd = center + Offset(radii.x * cos(angleRad).toFloat(), radii.y * sin(angleRad).toFloat())
                val viewportWidth = with(densityState.value as Density) { Dp(width).toPx() }
                val viewportHeight = with(densityState.value as Density) { Dp(height).toPx() }
                val builder = ImageVector.Builder(
                    defaultWidth = Dp(width),
                    defaultHeight = Dp(height),
                    viewportWidth = viewportWidth,
                    viewportHeight = viewportHeight,
                )
                val stroke = SolidColor(colorState.value as Color)
                val strokeWidth = with(densityState.value as Density) { (strokeWidthState.value as Dp).toPx() }
                val pathNodes = ArrayList<PathNode>(32)
                pathNodes.add(PathNode.MoveTo(arcStart.x, arcStart.y))
                // The large-arc flag is set only when the angle exceeds π, which means a rotation
                // over 90°. The sweep flag follows the sign of the angle, so a negative rotation
                // draws the arc the other way round.
                pathNodes.add(
                    PathNode.ArcTo(
                        radii.x,
                        radii.y,
                        0f,
                        angleRad > PI,
                        angle > 0f,
                        arcEnd.x,
                        arcEnd.y,
                    )
                )
                builder.addPath(
                    pathData = pathNodes,
                    fill = null,
                    stroke = stroke,
                    strokeLineWidth = strokeWidth,
                )
                builder.build()
            }
            // Builds a TimelineRoomInfo from the current room, permission and call values. Each
            // .value is read when invoke runs, and predecessorRoom() is asked of the room on every
            // call, so the result reflects the state at call time.
            1 -> {
                val presenter = second as TimelinePresenter
                val roomCallState = third as RoomCallState
                val typingNotificationState = fourth as TypingNotificationState
                val roomInfo = first as State<*>
                val userEventPermissions = fifth as State<*>
                val name = (roomInfo.value as RoomInfo).name
                val isDm = (roomInfo.value as RoomInfo).isDm
                val canSendMessage = (userEventPermissions.value as UserEventPermissions).canSendMessage
                val canSendReaction = (userEventPermissions.value as UserEventPermissions).canSendReaction
                val pinnedEventIds: ImmutableList<*> = (roomInfo.value as RoomInfo).pinnedEventIds
                val predecessorRoom = presenter.room.baseRoom.predecessorRoom()
                TimelineRoomInfo(
                    isDm,
                    name,
                    canSendMessage,
                    canSendReaction,
                    roomCallState,
                    pinnedEventIds,
                    typingNotificationState,
                    predecessorRoom,
                )
            }
            // Sends a create event only when both startAt and options are non-null; otherwise
            // nothing is sent and Unit is returned. A blank description, such as "  ", becomes
            // null, while the name is passed as it stands even when it is blank.
            2 -> {
                val messageComposerState = third as MessageComposerState
                val startAt = fourth as Long?
                val options = fifth as Int?
                val nameState = first as State<*>
                val descriptionState = second as State<*>
                val eventSink = messageComposerState.eventSink
                val name = nameState.value as String
                if (startAt != null) {
                    val description = descriptionState.value as String
                    val nonBlankDescription = if (!description.isBlank()) description else null
                    if (options != null) {
                        eventSink(`MessageComposerEvent$WekeEvent$Create`(options, startAt, name, nonBlankDescription))
                    }
                }
                Unit
            }
            // The order of the checks decides the state. When isAvailable is false the result is
            // Unavailable, even if the room has a call. Otherwise the result is OnGoing when the
            // room has a call, and StandBy when it does not.
            3 -> {
                val isAvailable = first as State<*>
                val roomInfo = second as State<*>
                val canJoinCallState = third as State<*>
                val isUserInTheCallState = fourth as State<*>
                val isUserLocallyInTheCallState = fifth as State<*>
                if (!(isAvailable.value as Boolean)) {
                    RoomCallState.Unavailable
                } else if ((roomInfo.value as RoomInfo).hasRoomCall) {
                    val canJoinCall = canJoinCallState.value as Boolean
                    val isUserInTheCall = isUserInTheCallState.value as Boolean
                    val isUserLocallyInTheCall = isUserLocallyInTheCallState.value as Boolean
                    // A call counts as audio only when a full or partial consensus names
                    // CallIntent.AUDIO; with no consensus, isAudioCall is false.
                    val isAudioCall = when (val consensus = (roomInfo.value as RoomInfo).activeCallIntentConsensus) {
                        is CallIntentConsensus.Full -> consensus.callIntent == CallIntent.AUDIO
                        is CallIntentConsensus.Partial -> consensus.callIntent == CallIntent.AUDIO
                        is CallIntentConsensus.None -> false
                    }
                    RoomCallState.OnGoing(canJoinCall, isAudioCall, isUserInTheCall, isUserLocallyInTheCall)
                } else {
                    // StandBy reads only canJoinCall and whether the room is a DM; the in-call
                    // flags are ignored here.
                    RoomCallState.StandBy(canJoinCallState.value as Boolean, (roomInfo.value as RoomInfo).isDm)
                }
            }
            // Inside the coroutine, hide suspends until it returns, and only then do
            // onUserSelected and onDone run, in that order. The branch returns Unit at once,
            // before that work is done. If the coroutine is cancelled before or during hide,
            // neither callback runs.
            4 -> {
                val scope = first as CoroutineScope
                val sheetState = second as SheetState
                val onUserSelected = third as (MatrixUser) -> Unit
                val user = fourth as MatrixUser
                val onDone = fifth as () -> Unit
                scope.launch {
                    sheetState.hide()
                    onUserSelected(user)
                    onDone()
                }
                Unit
            }
            // Sends the file as a voice message. UploadParameters takes the file path as its
            // source and the caption as its fifth argument, with nulls in between. Whatever
            // sendVoiceMessage returns becomes the branch's result.
            5 -> {
                val timeline = first as RustTimeline
                val file = second as File
                val caption = third as String?
                val audioInfo = fourth as AudioInfo
                val waveform = fifth as List<Float>
                timeline.inner.sendVoiceMessage(
                    UploadParameters(UploadSource.File(file.path), null, null, null, caption),
                    audioInfo.map(),
                    waveform,
                )
            }
            else -> {
                // Every classId other than 0 to 5 lands here. It makes the given distributor a row
                // with fallback_from NULL and reports through found whether that row already
                // existed. It then collects, and removes, every other row whose fallback_from is
                // also NULL. Rows that still carry a fallback_from value are kept.
                val distributor = first as String
                val selectionArgs = arrayOf(distributor)
                val found = second as Ref.BooleanRef
                val database = third as SQLiteDatabase
                val fallbackChain = fourth as Ref.ObjectRef<Any?>
                val store = fifth as DBStore.DistributorStore
                // moveToFirst is true only when at least one row matches, and use closes the
                // cursor even if the read throws.
                val exists = database.query(
                    "distributors",
                    arrayOf("fallback_from"),
                    "distributor = ?",
                    selectionArgs,
                    null,
                    null,
                    null,
                ).use { cursor -> cursor.moveToFirst() }
                found.element = exists
                // An existing row keeps its ack and date_insertion values; only fallback_from is
                // cleared.
                if (exists) {
                    val values = ContentValues()
                    values.putNull("fallback_from")
                    database.update("distributors", values, "distributor = ?", arrayOf(distributor))
                } else {
                    // A new row starts with ack 0 and the current time in milliseconds.
                    // CONFLICT_REPLACE replaces any row that clashes with it on insert.
                    val values = ContentValues()
                    values.put("distributor", distributor)
                    values.put("ack", 0)
                    values.put("date_insertion", System.currentTimeMillis())
                    values.putNull("fallback_from")
                    database.insertWithOnConflict("distributors", null, values, SQLiteDatabase.CONFLICT_REPLACE)
                }
                // The chain must be read before the delete below, because both use the same
                // condition. Read afterwards, it would match no rows.
                fallbackChain.element = store.getFallbackToChain(
                    "distributor != ? AND fallback_from is NULL",
                    selectionArgs,
                    database,
                )
                // The selection excludes the given distributor, so its own row survives even
                // though its fallback_from is NULL.
                database.delete("distributors", "distributor != ? AND fallback_from is NULL", selectionArgs)
            }
        }
    }
}

/** The rotation in degrees, as branch 0 reads it. */
private val Rotation.valueInDegrees: Double get() = toDouble(DMS.Degrees) * DMS.Degrees.degreesPerUnit
