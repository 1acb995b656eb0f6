/*
 * An Appyx ParentNode typed on Any, built from a build context and plugins. It keeps an appGraph
 * of type Any and the CoroutineDispatchers as private fields and overrides nothing.
 */
package io.element.android.features.login.impl.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.core.coroutine.CoroutineDispatchers

class QrCodeLoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val appGraph: Any,
    private val coroutineDispatchers: CoroutineDispatchers,
) : ParentNode<Any>(buildContext, plugins)
