/*
 * A Node that keeps the CoroutineDispatchers given at construction as a private field and declares
 * no methods of its own.
 */
package io.element.android.features.securebackup.impl.reset.password

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

class ResetIdentityPasswordNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val coroutineDispatchers: CoroutineDispatchers,
) : Node(buildContext, plugins)
