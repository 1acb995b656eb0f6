package io.element.android.features.roomaliasresolver.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.Node
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.di.DefaultForgetRoom

class RoomAliasResolverNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val forgetRoom: DefaultForgetRoom,
) : Node(buildContext, plugins)
