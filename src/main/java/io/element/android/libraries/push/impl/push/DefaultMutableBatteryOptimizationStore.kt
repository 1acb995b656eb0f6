/*
 * Keeps the DefaultPushDataStore given at construction and has no other members.
 */
package io.element.android.libraries.push.impl.push

import io.element.android.libraries.push.impl.store.DefaultPushDataStore

class DefaultMutableBatteryOptimizationStore(private val pushDataStore: DefaultPushDataStore)
