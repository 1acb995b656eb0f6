/*
 * Checks that cancelling fetchPhoneVisibility during its load clears the loading flag, so a later
 * refreshPhoneVisibility can still load. It signs a client in directly against a StandInServer,
 * saves show_phone true through WekeProfileClientImpl, and builds a HomePresenter around the same
 * Matrix client. The screen's state is plain mutableStateOf holders passed to both functions, so
 * the test reads the results straight from them.
 */
package io.element.android.features.preferences.impl.root

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import io.element.android.features.call.impl.weke.DefaultWekeCallHistory
import io.element.android.features.home.impl.HomePresenter
import io.element.android.features.userprofile.impl.WekeProfileClientImpl
import io.element.android.libraries.matrix.api.user.MatrixUser
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.matrix.rustcomponents.sdk.ClientBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import weke.standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PhoneVisibilityRequestsTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own started server, which
     * tearDown stops.
     */
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun `a cancelled load ends its loading, so a later retry loads`() = runBlocking {
        val client = ClientBuilder().homeserverUrl(server.url).build()
        client.customLoginWithJwt(server.issueJwt("@alice:chat.example"), "Phone", null)
        val matrixClient = RustMatrixClient(client)
        val profileClient = WekeProfileClientImpl(matrixClient).apply { setShowPhone(true, null) }
        val context = ApplicationProvider.getApplicationContext<io.element.android.x.ElementXApplication>()
        val presenter = HomePresenter(profileClient, DefaultWekeCallHistory(context), matrixClient, DatabaseSessionStore(context), elementCallEntryPoint = context.appGraph.elementCallEntryPoint())
        val user = mutableStateOf(MatrixUser(matrixClient.sessionId))
        val showPhone = mutableStateOf(false)
        val loading = mutableStateOf(false)
        // Three separate holders: List(3) runs its lambda once for each element.
        val (error, loaded, unconfirmed) = List(3) { mutableStateOf(false) }

        // UNDISPATCHED runs the fetch on this thread up to its first suspension, so the load is
        // already under way when cancelAndJoin cancels it and waits for it to end.
        launch(start = CoroutineStart.UNDISPATCHED) { fetchPhoneVisibility(presenter, user, showPhone, loading, error, loaded, unconfirmed) }.cancelAndJoin()
        assertEquals(false, loading.value)
        refreshPhoneVisibility(presenter, user, showPhone, loading, error, loaded, unconfirmed)
        // The retry must load the saved value: showPhone true, loaded true, error false.
        assertEquals(listOf(true, true, false), listOf(showPhone.value, loaded.value, error.value))
    }
}
