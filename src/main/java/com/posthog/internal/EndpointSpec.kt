package com.posthog.internal

/**
 * The thirteen providers a MessagesNode is built from, parked on the analytics SDK's endpoint
 * spec. The node factory (LogoutNode_AssistedFactory, id 24) reads each field as the provider of
 * one constructor argument, in this order.
 */
class EndpointSpec(
    @JvmField val recordsLabel: Any,
    @JvmField val storagePrefix: Any,
    @JvmField val initialCap: Any,
    @JvmField val initialFlushAt: Any,
    @JvmField val maxQueueSize: Any,
    @JvmField val flushIntervalSeconds: Any,
    @JvmField val decode: Any,
    @JvmField val describe: Any,
    @JvmField val send: Any,
    @JvmField val isRetriableStatusCode: Any,
    @JvmField val isFatalRecord: Any,
    @JvmField val recordUuid: Any,
    @JvmField val encode: Any,
)
