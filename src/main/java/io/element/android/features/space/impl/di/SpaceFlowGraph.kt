package io.element.android.features.space.impl.di

// The graph of a space's flow, made by SpaceFlowGraph$Factory.
interface SpaceFlowGraph
