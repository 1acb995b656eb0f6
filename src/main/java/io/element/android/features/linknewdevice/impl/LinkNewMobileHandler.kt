/*
 * Declares LinkNewMobileHandler as a class with no members or constructor parameters.
 */
package io.element.android.features.linknewdevice.impl

class LinkNewMobileHandler
