/*
 * Declares the outgoing verification presenter's factory type, without any members.
 */
package io.element.android.features.verifysession.impl.outgoing

class `OutgoingVerificationPresenter$Factory$Impl`
