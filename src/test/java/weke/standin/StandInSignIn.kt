package weke.standin

import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpClient
import io.element.android.features.login.impl.screens.wekeauth.WekeOtpSession
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import java.net.URI
import java.net.URLEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The one-time code the stand-in last sent to [identity], read from its outbox as the user reads their inbox. */
fun StandInServer.inbox(identity: String): String {
    val reply = URI("$url/_standin/outbox?identity=${URLEncoder.encode(identity, Charsets.UTF_8)}").toURL().readText()
    return Json.parseToJsonElement(reply).jsonObject.getValue("code").jsonPrimitive.content
}

/** Verifies [identity] by one-time code on [channel], as the sign-in screen does. */
suspend fun StandInServer.verify(channel: WekeAuthChannel, identity: String): WekeOtpSession {
    val otp = WekeOtpClient()
    val challenge = otp.requestCode(channel, identity)
    val code = inbox(identity)
    return if (channel == WekeAuthChannel.Email) otp.verifyEmail(identity, challenge.challengeId, code) else otp.verify(identity, challenge.challengeId, code)
}

/** Signs [identity] in by one-time code and logs [auth] in with its JWT, which stores the session. */
suspend fun StandInServer.signIn(
    auth: RustMatrixAuthenticationService,
    channel: WekeAuthChannel,
    identity: String,
    onClient: suspend (RustMatrixClient) -> Unit = {},
): UserId {
    val session = verify(channel, identity)
    auth.setHomeserver("https://homeserver.example").getOrThrow()
    return auth.loginWithJwt(session.token, onClient).getOrThrow()
}
