/*
 * A Node that keeps the DefaultForgetRoom passed at construction as a private field and declares
 * no methods of its own.
 */
package io.element.android.features.roomaliasresolver.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom

class RoomAliasResolverNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val forgetRoom: DefaultForgetRoom,
) : Node(buildContext, plugins)
