/*
 * Declares ShowQrCodePresenter as a class with no members or constructor parameters.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

class ShowQrCodePresenter
