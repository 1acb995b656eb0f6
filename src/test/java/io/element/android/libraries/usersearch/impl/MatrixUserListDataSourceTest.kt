/*
 * Checks how MatrixUserListDataSource finds accounts against a StandInServer: one account signs in
 * by phone, another by email and does the searching. A number in any formatting must resolve to
 * the phone account, an unknown number to nothing, and a user id goes to the user directory.
 * WekeServer.PROPERTY is set while the test instance is built, before any client or sign-in.
 */
package io.element.android.libraries.usersearch.impl

import androidx.test.core.app.ApplicationProvider
import io.element.android.features.login.impl.screens.wekeauth.WekeAuthChannel
import io.element.android.libraries.matrix.api.core.UserId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import io.element.android.libraries.network.WekeServer
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weke.standin.StandInServer
import weke.standin.signIn

@RunWith(RobolectricTestRunner::class)
class MatrixUserListDataSourceTest {
    private val server = StandInServer().start().also { System.setProperty(WekeServer.PROPERTY, it.url) }
    private val store = DatabaseSessionStore(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() = server.stop()

    /** Signs [identity] in with the code from the stand-in's outbox and returns its client. */
    private suspend fun signIn(channel: WekeAuthChannel, identity: String): RustMatrixClient {
        // The client reaches this function only through the callback; !! throws if server.signIn
        // returns without calling it.
        var client: RustMatrixClient? = null
        server.signIn(RustMatrixAuthenticationService(store), channel, identity) { client = it }
        return client!!
    }

    @Test
    fun `a phone number search finds the account that signed in with that number`() = runBlocking {
        val phoneAccount = signIn(WekeAuthChannel.Phone, "+14155550123").sessionId
        val searcher = signIn(WekeAuthChannel.Email, "friend@example.org")
        val dataSource = MatrixUserListDataSource(searcher, store, WekeDirectoryClient(), WekeContactMatchCache())

        // A number with brackets and a dash still matches the account that signed in with that
        // number; a number no one signed in with gives an empty list. Both searches are capped at
        // 10 results.
        assertEquals(listOf(phoneAccount), dataSource.search("+1 (415) 555-0123", 10).map { it.userId })
        assertEquals(emptyList<UserId>(), dataSource.search("+1 415 555 0199", 10).map { it.userId })
        // Any other term goes to the homeserver's user directory.
        assertEquals(listOf(phoneAccount), dataSource.search(phoneAccount.value, 10).map { it.userId })
    }
}
