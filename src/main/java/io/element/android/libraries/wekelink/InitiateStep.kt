package io.element.android.libraries.wekelink

/** Each state of the new device's side of the link. */
sealed interface InitiateStep {
    data object Creating : InitiateStep

    data class ShowQr(val qrText: String, val sessionId: String) : InitiateStep

    data class ShowCheckCode(val checkCode: String) : InitiateStep

    class Granted(val jwt: String, val pin: CharArray, val userId: String, val sessionId: String) : InitiateStep

    data class Failed(val reason: InitiateFailure) : InitiateStep
}

enum class InitiateFailure { EXPIRED, WRONG_SERVER, NETWORK, UNKNOWN }

enum class ApproveFailure { BAD_QR, EXPIRED, WRONG_ACCOUNT, NETWORK, MOVE_TIMEOUT, UNKNOWN }

/** A relay error: [code] is the relay's error code, or NETWORK when it could not be reached. */
class WekeLinkException(val code: String) : Exception(code)
