package io.element.android.features.space.impl.di

interface `SpaceFlowGraph$Factory`
