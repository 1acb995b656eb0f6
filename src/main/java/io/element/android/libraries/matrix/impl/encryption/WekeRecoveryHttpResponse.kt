package io.element.android.libraries.matrix.impl.encryption

/** One HTTP answer as WekeRecoveryConfigurationReader reads it: the status and the body text. */
data class WekeRecoveryHttpResponse(val statusCode: Int, val body: String)
