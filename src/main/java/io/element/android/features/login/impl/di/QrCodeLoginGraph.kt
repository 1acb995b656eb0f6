package io.element.android.features.login.impl.di

/** The child graph of the QR-code login flow, created by the app graph. */
interface QrCodeLoginGraph
