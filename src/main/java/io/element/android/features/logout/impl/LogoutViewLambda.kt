/*
 * Wraps an (Any) -> Unit sink as a no-argument callback that sends one fixed value picked by
 * classId when invoked. The values include logout, deactivation, rageshake, bug-report and
 * verification events, Booleans, a String and CallIntent values. It keeps no state, so every
 * invoke sends the same value again.
 */
package io.element.android.features.logout.impl

import io.element.android.features.logout.api.direct.DirectLogoutEvents
import io.element.android.features.messages.impl.timeline.TimelineEvent
import io.element.android.features.rageshake.api.detection.RageshakeDetectionEvent
import io.element.android.features.rageshake.impl.bugreport.BugReportEvents
import io.element.android.features.roomdetails.impl.RoomDetailsAction
import io.element.android.features.verifysession.impl.incoming.IncomingVerificationViewEvents
import io.element.android.features.verifysession.impl.outgoing.OutgoingVerificationViewEvents
import io.element.android.libraries.matrix.api.notification.CallIntent

/**
 * Because function accepts Any, the receiver is responsible for handling whichever value type its
 * classId sends.
 */
public class LogoutViewLambda(
  private val classId: Int,
  private val `function`: (Any) -> Unit
) : () -> Unit {
  public override operator fun invoke() {
    // Any classId outside 0 to 28, negative ones included, sends
    // OutgoingVerificationViewEvents.StartSasVerification.
    when (classId) {
      // classIds 0 and 5 send identical Logout(false) events, while 3 sends Logout(true).
      0 -> function(LogoutEvents.Logout(false))
      1 -> function(AccountDeactivationEvents.CloseDialogs)
      2 -> function(AccountDeactivationEvents.DeactivateAccount(false))
      3 -> function(LogoutEvents.Logout(true))
      4 -> function(LogoutEvents.CloseDialogs)
      5 -> function(LogoutEvents.Logout(false))
      // Branches 6 to 8 mirror branches 0, 3 and 4, using DirectLogoutEvents instead of
      // LogoutEvents.
      6 -> function(DirectLogoutEvents.Logout(false))
      7 -> function(DirectLogoutEvents.Logout(true))
      8 -> function(DirectLogoutEvents.CloseDialogs)
      // These send plain Booleans: 9 and 13 send true, while 10 and 12 send false.
      9 -> function(true)
      10 -> function(false)
      11 -> function(TimelineEvent.StopLiveLocationShare)
      12 -> function(false)
      13 -> function(true)
      14 -> function(RageshakeDetectionEvent.Dismiss)
      15 -> function(RageshakeDetectionEvent.Disable)
      16 -> function(BugReportEvents.SendBugReport)
      17 -> function(BugReportEvents.ClearError)
      // 18 and 22 both send CallIntent.AUDIO, and 19 and 23 both send CallIntent.VIDEO.
      18 -> function(CallIntent.AUDIO)
      19 -> function(CallIntent.VIDEO)
      20 -> function(RoomDetailsAction.AddTopic)
      21 -> function("")
      22 -> function(CallIntent.AUDIO)
      23 -> function(CallIntent.VIDEO)
      24 -> function(IncomingVerificationViewEvents.StartVerification)
      25 -> function(IncomingVerificationViewEvents.IgnoreVerification)
      26 -> function(IncomingVerificationViewEvents.GoBack)
      27 -> function(IncomingVerificationViewEvents.ConfirmVerification)
      28 -> function(IncomingVerificationViewEvents.DeclineVerification)
      else -> function(OutgoingVerificationViewEvents.StartSasVerification)
    }
  }
}
