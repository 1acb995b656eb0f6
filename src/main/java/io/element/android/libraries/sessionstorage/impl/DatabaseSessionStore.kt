package io.element.android.libraries.sessionstorage.impl

import android.content.Context
import io.element.android.libraries.sessionstorage.api.SessionStore
import io.element.android.libraries.sessionstorage.api.SessionStore.SessionData
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Keeps the signed-in sessions in the app's shared preferences, the latest one last. */
class DatabaseSessionStore(context: Context) : SessionStore {
    private val preferences = context.getSharedPreferences("weke_sessions", Context.MODE_PRIVATE)
    private val serializer = ListSerializer(SessionData.serializer())

    private fun sessions(): List<SessionData> =
        preferences.getString(KEY_SESSIONS, null)?.let { Json.decodeFromString(serializer, it) }.orEmpty()

    override suspend fun getLatestSession(): SessionData? = synchronized(this) { sessions().lastOrNull() }

    suspend fun getSession(sessionId: String): SessionData? = synchronized(this) { sessions().lastOrNull { it.userId == sessionId } }

    /** Stores [session] as the latest one, in place of an earlier session of the same user. */
    suspend fun addSession(session: SessionData) = synchronized(this) {
        val sessions = sessions().filterNot { it.userId == session.userId } + session
        preferences.edit().putString(KEY_SESSIONS, Json.encodeToString(serializer, sessions)).apply()
        Unit
    }

    private companion object {
        const val KEY_SESSIONS = "sessions"
    }
}
