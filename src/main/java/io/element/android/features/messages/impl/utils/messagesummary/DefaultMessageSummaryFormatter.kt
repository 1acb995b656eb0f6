package io.element.android.features.messages.impl.utils.messagesummary

class DefaultMessageSummaryFormatter
