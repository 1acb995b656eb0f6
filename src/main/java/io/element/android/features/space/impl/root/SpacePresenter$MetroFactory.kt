/*
 * Provides three different results behind one Factory type, chosen by classId. Every provider
 * defaults to null, so the caller must pass the providers that its id reads. Id 0 reads all eight,
 * id 1 only stores them, and any other id reads none.
 */
package io.element.android.features.space.impl.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.invite.api.SeenInvitesStore
import io.element.android.features.invite.api.acceptdecline.AcceptDeclineInviteState
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.libraries.architecture.OctupleHolder
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.room.BaseRoom
import io.element.android.libraries.matrix.api.room.join.JoinRoom
import io.element.android.libraries.matrix.api.spaces.SpaceRoomList
import io.element.android.libraries.matrix.api.spaces.SpaceService
import kotlinx.coroutines.CoroutineScope

/**
 * Merged factory: [classId] 0 builds a [SpacePresenter] from the eight providers in its
 * constructor order; 1 gives the eight providers themselves in an [OctupleHolder] (the join room
 * flow's presenter factory); 2 builds a [DefaultInvitePeoplePresenter], which takes none.
 */
class `SpacePresenter$MetroFactory`(
    private val spaceRoomList: Provider<*>? = null,
    private val room: Provider<*>? = null,
    private val client: Provider<*>? = null,
    private val seenInvitesStore: Provider<*>? = null,
    private val joinRoom: Provider<*>? = null,
    private val acceptDeclineInvitePresenter: Provider<*>? = null,
    private val sessionCoroutineScope: Provider<*>? = null,
    private val spaceService: Provider<*>? = null,
    private val classId: Int = 0,
) : Factory<Any> {
    /**
     * The cast to Presenter<AcceptDeclineInviteState> cannot check its type argument because of
     * erasure, so only the Presenter part is checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (classId) {
        // Each invoke() calls every provider once, in constructor order. A null provider fails at
        // its !! with a NullPointerException, and a value of the wrong type fails at its cast. So
        // with the default classId of 0, all eight providers must be passed.
        0 -> SpacePresenter(
            spaceRoomList!!() as SpaceRoomList,
            room!!() as BaseRoom,
            client!!() as MatrixClient,
            seenInvitesStore!!() as SeenInvitesStore,
            joinRoom!!() as JoinRoom,
            acceptDeclineInvitePresenter!!() as Presenter<AcceptDeclineInviteState>,
            sessionCoroutineScope!!() as CoroutineScope,
            spaceService!!() as SpaceService,
        )
        // Stores the providers themselves, nulls included, so nothing is created here. Any classId
        // other than 0 and 1 (for example 2 or -1) falls to the else branch.
        1 -> OctupleHolder(spaceRoomList, room, client, seenInvitesStore, joinRoom, acceptDeclineInvitePresenter, sessionCoroutineScope, spaceService)
        else -> DefaultInvitePeoplePresenter()
    }
}
