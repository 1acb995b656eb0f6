package io.element.android.libraries.architecture

import com.bumble.appyx.core.plugin.Plugin

/** The inputs of a node, handed to it among its plugins. */
interface NodeInputs : Plugin
