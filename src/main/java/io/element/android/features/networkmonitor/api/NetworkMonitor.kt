/*
 * An interface with no members, so any class may implement it.
 */
package io.element.android.features.networkmonitor.api

interface NetworkMonitor
