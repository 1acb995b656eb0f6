package io.element.android.libraries.architecture

/** Six values held under the field names that the app's callers read and write. */
class SextupleHolder(
    @JvmField var serviceMethodCache: Any? = null,
    @JvmField var callFactory: Any? = null,
    @JvmField var baseUrl: Any? = null,
    @JvmField var converterFactories: Any? = null,
    @JvmField var callAdapterFactories: Any? = null,
    @JvmField var callbackExecutor: Any? = null,
)
