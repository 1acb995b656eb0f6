package io.element.android.x.di

import io.element.android.features.login.impl.di.QrCodeLoginGraph

/** The QR-code login flow's child graph, bound to the app graph whose providers it reaches. */
class QrCodeLoginGraphImpl(private val parent: AppGraph.Impl) : QrCodeLoginGraph
