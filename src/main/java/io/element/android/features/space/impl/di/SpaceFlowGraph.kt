package io.element.android.features.space.impl.di

import io.element.android.libraries.architecture.NodeFactoriesBindings

// The graph of a space's flow, made by SpaceFlowGraph$Factory: it builds the space's screens.
interface SpaceFlowGraph : NodeFactoriesBindings
