package io.element.android.services.appnavstate.impl

class DefaultAppNavigationStateService
