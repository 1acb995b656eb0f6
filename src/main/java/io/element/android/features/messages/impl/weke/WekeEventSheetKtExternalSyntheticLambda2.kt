/*
 * Zero-argument actions over one MutableState, chosen by classId. Most branches set the state to
 * true or false, toggle it, or set it to SelectedSection.MEMBERS. The rest read it as a
 * PollFormState, RoomInfo or nullable String and return a derived value: poll validity, whether
 * another answer fits, the answer rows, avatar actions, a member count or an encryption flag. Each
 * branch assumes the state holds the type it casts to.
 */
package io.element.android.features.messages.impl.weke

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import io.element.android.features.poll.impl.create.Answer
import io.element.android.features.poll.impl.create.PollFormState
import io.element.android.features.roomdetails.impl.members.SelectedSection
import io.element.android.libraries.matrix.api.room.RoomInfo
import io.element.android.libraries.matrix.ui.media.AvatarAction
import okhttp3.Handshake

class WekeEventSheetKtExternalSyntheticLambda2(
    val state: MutableState<Any?>,
    // Selects which of the merged lambda bodies this instance runs
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (classId) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = true
            3 -> state.value = false
            4 -> state.value = false
            5 -> state.value = true
            // Wraps the current form in a new state object, so later writes to that new state do
            // not change this one.
            6 -> return mutableStateOf(state.value as PollFormState)
            7 -> {
                val value = state.value as PollFormState
                val answers = value.answers
                var valid = false
                // A poll needs a question and at least two answers, none of them blank
                if (!value.question.isBlank() && answers.size >= 2) {
                    valid = true
                    val iterator = answers.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().isBlank()) {
                            valid = false
                            break
                        }
                    }
                }
                return valid
            }
            // Stays true up to 19 answers; at 20 answers the result is false.
            8 -> return (state.value as PollFormState).answers.size < 20
            9 -> {
                val value = state.value as PollFormState
                val answers = value.answers
                val list = ArrayList<Answer>(answers.size)
                for (s in answers) {
                    // The flag is the same for every row: three answers give true on each row, and
                    // two answers give false on both.
                    list.add(Answer(s, answers.size > 2))
                }
                return Handshake.Companion.toImmutableList(list)
            }
            10 -> state.value = true
            11 -> state.value = false
            12 -> state.value = true
            13 -> state.value = true
            14 -> state.value = false
            15 -> state.value = false
            16 -> state.value = true
            17 -> state.value = false
            18 -> state.value = true
            19 -> state.value = false
            20 -> state.value = false
            21 -> state.value = false
            22 -> {
                // Remove is offered only when the state holds a non-null string, so a null state
                // yields just [TakePhoto, ChoosePhoto].
                val remove = if ((state.value as String?) != null) AvatarAction.Remove else null
                return Handshake.Companion.toImmutableList(
                    arrayOf<AvatarAction?>(AvatarAction.TakePhoto, AvatarAction.ChoosePhoto, remove).filterNotNull()
                )
            }
            23 -> state.value = false
            24 -> state.value = true
            25 -> return (state.value as RoomInfo).joinedMembersCount
            // Comparing with true turns a null isEncrypted into false.
            26 -> return (state.value as RoomInfo).isEncrypted == true
            27 -> state.value = !(state.value as Boolean)
            28 -> state.value = false
            else -> state.value = SelectedSection.MEMBERS
        }
        return Unit
    }
}
