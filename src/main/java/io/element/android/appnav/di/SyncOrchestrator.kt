/*
 * Declares SyncOrchestrator, whose MetroFactory alias names the four-provider holder class.
 */
package io.element.android.appnav.di

class SyncOrchestrator {
    typealias MetroFactory = `SyncOrchestrator$MetroFactory`
}
