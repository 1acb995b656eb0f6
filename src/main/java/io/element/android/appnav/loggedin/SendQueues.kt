/*
 * Declares SendQueues, whose MetroFactory alias names the two-provider merged factory.
 */
package io.element.android.appnav.loggedin

class SendQueues {
    typealias MetroFactory = `SendQueues$MetroFactory`
}
