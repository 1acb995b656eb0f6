/*
 * Declares IncomingVerificationPresenter, a class with no declared members.
 */
package io.element.android.features.verifysession.impl.incoming

class IncomingVerificationPresenter
