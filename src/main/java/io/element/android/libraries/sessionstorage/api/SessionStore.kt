package io.element.android.libraries.sessionstorage.api

import kotlinx.serialization.Serializable

interface SessionStore {
    // What is stored for one signed-in session; homeserverUrl is the URL the app names.
    @Serializable
    data class SessionData(
        val userId: String,
        val accessToken: String,
        val deviceId: String,
        val homeserverUrl: String,
    )

    suspend fun getLatestSession(): SessionData?
}
