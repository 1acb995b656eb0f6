/*
 * Holds the dependencies it is built with: a string provider, the session's client, the build's
 * name and version, and a permalink builder.
 */
package io.element.android.libraries.deeplink.impl.usecase

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/**
 * All four stay private, and the class declares no methods of its own.
 */
class DefaultInviteFriendsUseCase(
    private val stringProvider: AndroidStringProvider,
    private val matrixClient: RustMatrixClient,
    private val buildMeta: BuildMeta,
    private val permalinkBuilder: DefaultPermalinkBuilder,
)
