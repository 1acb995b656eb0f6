package io.element.android.features.home.impl

class DefaultHomeEntryPoint
