package io.element.android.services.analytics.api

// The analytics facade the features are given; implemented by DefaultAnalyticsService.
interface AnalyticsService
