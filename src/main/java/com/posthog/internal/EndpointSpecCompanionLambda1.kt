/*
 * Maps each kind number to one small function of a single argument. The functions read batching
 * limits or uuids from analytics config and events, return constants, set JSON builder options,
 * change Compose semantics, or convert recovery, onboarding, knock-request and power-level data.
 * Each branch casts the argument to the type it expects, so a mismatched argument throws
 * ClassCastException. Branches that only cause side effects return Unit, and any kind not listed
 * falls to the last JSON builder branch.
 */
package com.posthog.internal

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.`TabRowKt$$ExternalSyntheticLambda26`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import io.element.android.appnav.di.SyncStateAction
import io.element.android.features.ftue.api.state.FtueState
import io.element.android.features.ftue.impl.state.InternalFtueState
import io.element.android.features.home.impl.model.RoomListRoomSummary
import io.element.android.features.knockrequests.api.KnockRequestPermissions
import io.element.android.features.knockrequests.impl.data.KnockRequestWrapper
import io.element.android.libraries.architecture.AsyncData
import io.element.android.libraries.matrix.api.encryption.RecoveryState
import io.element.android.libraries.matrix.api.room.RoomMember
import io.element.android.libraries.matrix.impl.room.powerlevels.RustRoomPermissions
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Handshake
import org.matrix.rustcomponents.sdk.RoomPowerLevels
import timber.log.Timber

/**
 * Several lambdas sharing one class; [kind] selects which body runs.
 */
class EndpointSpecCompanionLambda1(private val kind: Int) : (Any?) -> Any? {
    @OptIn(ExperimentalSerializationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? =
        when (kind) {
            // Kinds 0, 9, 10, 11, 12 and 16 ignore the argument and return a fixed value.
            0 -> 50
            1 -> (o as PostHogEvent).uuid
            2 -> (o as PostHogConfig).maxBatchSize
            3 -> (o as PostHogConfig).flushAt
            4 -> (o as PostHogConfig).maxQueueSize
            5 -> (o as PostHogConfig).flushIntervalSeconds
            6 -> "Event " + (o as PostHogEvent).event
            7 -> (o as PostHogEvent).isFatalExceptionEvent()
            8 -> (o as PostHogEvent).uuid
            9 -> 20
            10 -> 1000
            11 -> 30
            12 -> "log"
            13 -> (o as PostHogConfig).maxBatchSize
            14 -> {
                // StopSync gives a three-second duration; any other action gives a zero duration.
                if (o as SyncStateAction == SyncStateAction.StopSync) {
                    3.toDuration(DurationUnit.SECONDS)
                } else {
                    0.toDuration(DurationUnit.SECONDS)
                }
            }
            15 -> {
                val builder = o as JsonBuilder
                // Properties holding their default values are still written out, while null
                // properties are left out of the output.
                builder.encodeDefaults = true
                builder.explicitNulls = false
                Unit
            }
            16 -> true
            17 -> {
                // Waiting-for-sync and unknown are still loading; only INCOMPLETE gives
                // Success(true), and the settled ENABLED and DISABLED states both give
                // Success(false).
                when (o as RecoveryState) {
                    RecoveryState.WAITING_FOR_SYNC, RecoveryState.UNKNOWN -> AsyncData.Loading(null)
                    RecoveryState.INCOMPLETE -> AsyncData.Success(true)
                    RecoveryState.ENABLED, RecoveryState.DISABLED -> AsyncData.Success(false)
                }
            }
            18 -> {
                (o as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            19 -> {
                // One-to-one mapping of each internal onboarding state to the public state of the
                // same name.
                when (o as InternalFtueState) {
                    is InternalFtueState.Unknown -> FtueState.Unknown
                    is InternalFtueState.Incomplete -> FtueState.Incomplete
                    is InternalFtueState.Complete -> FtueState.Complete
                }
            }
            20 -> {
                (o as SemanticsPropertyReceiver).heading()
                Unit
            }
            21 -> {
                val content = o as LazyListIntervalContent
                // Adds 16 items, each composable lambda built with its own index from 0 to 15; key
                // and content type are passed as null.
                for (index in 0 until 16) {
                    val itemContent = composableLambdaInstance(
                        -1943054212,
                        true,
                        `TabRowKt$$ExternalSyntheticLambda26`(index, 1),
                    )
                    content.item(null, null, itemContent as @Composable LazyItemScope.() -> Unit)
                }
                Unit
            }
            22 -> {
                Timber.d("Long click on invite room")
                Unit
            }
            23 -> {
                Timber.d("Long click on knocked room")
                Unit
            }
            // The ordinal depends on the declaration order of the display type enum, so reordering
            // its constants changes this value.
            24 -> (o as RoomListRoomSummary).displayType.ordinal
            25 -> {
                (o as SemanticsPropertyReceiver).heading()
                Unit
            }
            26 -> {
                val data = o as AsyncData<*>
                // When dataOrNull() returns null the list is empty, giving an empty immutable
                // list; otherwise only requests not yet seen are kept, in their original order.
                val requests = data.dataOrNull() as List<KnockRequestWrapper>? ?: emptyList()
                Handshake.Companion.toImmutableList(requests.filter { !it.isSeen })
            }
            27 -> {
                val permissions = o as RustRoomPermissions
                val inner: RoomPowerLevels = permissions.inner
                // The own user's invite, kick and ban abilities are passed to the permissions
                // value in that order.
                KnockRequestPermissions(inner.canOwnUserInvite(), inner.canOwnUserKick(), inner.canOwnUserBan())
            }
            // True only for the Owner role; every other role gives false.
            28 -> (o as RoomMember.Role) is RoomMember.Role.Owner
            else -> {
                // Unknown keys are skipped when decoding, and nulls are omitted when encoding.
                val builder = o as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                Unit
            }
        }
}
