/*
 * Launches MainActivity with no stored session and checks that the sign-in screen appears. It
 * waits up to 10 seconds for the email button, then asserts the welcome text and the phone button.
 */
package io.element.android.appnav

import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import io.element.android.x.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun `the start with no stored session reaches the sign-in screen`() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Continue with email").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Welcome to Weke Chat").assertExists()
        rule.onNodeWithText("Continue with phone").assertExists()
    }
}
