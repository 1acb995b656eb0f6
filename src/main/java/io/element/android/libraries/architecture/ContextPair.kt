package io.element.android.libraries.architecture

/** Two values held together under the field names that the app's callers read. */
class ContextPair(
    @JvmField var transactionContext: Any? = null,
    @JvmField var sampleRand: Any? = null,
)
