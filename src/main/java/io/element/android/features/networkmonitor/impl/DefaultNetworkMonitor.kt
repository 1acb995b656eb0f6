/*
 * An empty class implementing the memberless network monitor interface.
 */
package io.element.android.features.networkmonitor.impl

import io.element.android.features.networkmonitor.api.NetworkMonitor

class DefaultNetworkMonitor : NetworkMonitor
