/*
 * A class that keeps the Rust session verification service it receives at construction.
 */
package io.element.android.features.verifysession.impl.incoming

import io.element.android.libraries.matrix.impl.verification.RustSessionVerificationService

class IncomingVerificationStateMachine(
    private val sessionVerificationService: RustSessionVerificationService,
)
