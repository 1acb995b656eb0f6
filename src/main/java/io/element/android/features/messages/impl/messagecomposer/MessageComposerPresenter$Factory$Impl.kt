/*
 * A factory for MessageComposerPresenter. It keeps the user search source and the AI image client,
 * and each create adds a room and a session scope to return a new presenter.
 */
package io.element.android.features.messages.impl.messagecomposer

import io.element.android.features.messages.impl.weke.WekeAiImageClient
import io.element.android.libraries.matrix.impl.room.JoinedRustRoom
import io.element.android.libraries.usersearch.impl.MatrixUserListDataSource
import kotlinx.coroutines.CoroutineScope

class `MessageComposerPresenter$Factory$Impl`(
    private val userListDataSource: MatrixUserListDataSource,
    private val aiImageClient: WekeAiImageClient,
) {
    fun create(room: JoinedRustRoom, sessionCoroutineScope: CoroutineScope) =
        MessageComposerPresenter(room, sessionCoroutineScope, userListDataSource, aiImageClient)
}
