/*
 * Stores every argument of one MessagesView call so the same call can be run again later as a
 * (Composer, Int) function. Each invoke sends the stored state, callbacks, modifier and content
 * back to MessagesView with the composer it is given, after recomputing both flag words.
 */
package io.element.android.features.messages.impl

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda that re-invokes MessagesView with the captured arguments and updated change flags.
class MessagesViewLambda(
    private val state: MessagesState,
    private val onBackClick: () -> Unit,
    private val onRoomDetailsClick: () -> Unit,
    private val onEventContentClick: (Any?, Any?) -> Unit,
    private val onUserDataClick: (Any?) -> Unit,
    private val onLinkClick: (Any?, Any?) -> Unit,
    private val onSendLocationClick: () -> Unit,
    private val onCreatePollClick: () -> Unit,
    private val onJoinCallClick: (Any?) -> Unit,
    private val onViewAllPinnedMessagesClick: () -> Unit,
    private val onViewKnockRequestsClick: () -> Unit,
    private val modifier: Modifier,
    private val content: ComposableLambdaImpl,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming Int p1 is ignored; both flag words come only from values captured at
     * construction.
     */
    override fun invoke(composer: Composer, p1: Int) {
        // The lowest bit is set on the stored changed flags before updateChangedFlags; the default
        // flags below skip that step.
        val changed = updateChangedFlags(changedFlags or 1)
        val defaults = updateChangedFlags(defaultFlags)
        // Composer, changed and defaults go last, after content, in that fixed order.
        MessagesView(
            state,
            onBackClick,
            onRoomDetailsClick,
            onEventContentClick,
            onUserDataClick,
            onLinkClick,
            onSendLocationClick,
            onCreatePollClick,
            onJoinCallClick,
            onViewAllPinnedMessagesClick,
            onViewKnockRequestsClick,
            modifier,
            content,
            composer,
            changed,
            defaults,
        )
    }
}
