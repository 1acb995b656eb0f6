package com.posthog

/**
 * An app holder parked on the analytics SDK's companion, picked by [id]: the factories hand one
 * to LoggedInFlowNode (19), FtueFlowNode (17) and PreferencesFlowNode (18).
 */
class `PostHog$Companion`(val id: Int)
