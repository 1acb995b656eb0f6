package io.element.android.libraries.sessionstorage.impl

import android.content.Context
import io.element.android.libraries.sessionstorage.api.SessionStore
import io.element.android.libraries.sessionstorage.api.SessionStore.SessionData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** Keeps the signed-in sessions in the app's shared preferences, the latest one last. */
class DatabaseSessionStore(context: Context) : SessionStore {
    private val preferences = context.getSharedPreferences("weke_sessions", Context.MODE_PRIVATE)
    private val serializer = ListSerializer(SessionData.serializer())

    private fun sessions(): List<SessionData> =
        preferences.getString(KEY_SESSIONS, null)?.let { Json.decodeFromString(serializer, it) }.orEmpty()

    private val latest = MutableStateFlow(sessions().lastOrNull())

    /** The latest stored session, as it changes. */
    val latestSession: StateFlow<SessionData?> = latest.asStateFlow()

    override suspend fun getLatestSession(): SessionData? = synchronized(this) { sessions().lastOrNull() }

    /** Every stored session, the latest one last. */
    suspend fun getAllSessions(): List<SessionData> = synchronized(this) { sessions() }

    suspend fun getSession(sessionId: String): SessionData? = synchronized(this) { sessions().lastOrNull { it.userId == sessionId } }

    /** Stores [session] as the latest one, in place of an earlier session of the same user. */
    suspend fun addSession(session: SessionData) = synchronized(this) {
        val sessions = sessions().filterNot { it.userId == session.userId } + session
        preferences.edit().putString(KEY_SESSIONS, Json.encodeToString(serializer, sessions)).apply()
        latest.value = session
    }

    /** Removes the session of [sessionId]; the latest one is then the one stored before it, or none. */
    suspend fun removeSession(sessionId: String) = synchronized(this) {
        val sessions = sessions().filterNot { it.userId == sessionId }
        preferences.edit().putString(KEY_SESSIONS, Json.encodeToString(serializer, sessions)).apply()
        latest.value = sessions.lastOrNull()
    }

    private companion object {
        const val KEY_SESSIONS = "sessions"
    }
}
