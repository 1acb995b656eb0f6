/*
 * An Appyx ParentNode typed on Any. It keeps a DefaultPinCodeManager as a private field and
 * overrides nothing from ParentNode.
 */
package io.element.android.features.lockscreen.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.lockscreen.impl.pin.DefaultPinCodeManager

class LockScreenSettingsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val pinCodeManager: DefaultPinCodeManager,
) : ParentNode<Any>(buildContext, plugins)
