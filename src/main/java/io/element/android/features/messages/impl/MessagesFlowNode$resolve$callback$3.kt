package io.element.android.features.messages.impl

import com.bumble.appyx.core.plugin.Plugin

/** The callback MessagesFlowNode hands the forward screen, as a plugin of that node. */
class `MessagesFlowNode$resolve$callback$3` : Plugin
