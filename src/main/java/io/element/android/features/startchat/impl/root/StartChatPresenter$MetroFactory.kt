/*
 * Builds a StartChatPresenter and reads the user repository from its provider again on every
 * invoke call.
 */
package io.element.android.features.startchat.impl.root

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.usersearch.impl.MatrixUserRepository

class `StartChatPresenter$MetroFactory`(private val userRepository: Provider<MatrixUserRepository>) : Factory<StartChatPresenter> {
    override fun invoke(): StartChatPresenter = StartChatPresenter(userRepository())
}
