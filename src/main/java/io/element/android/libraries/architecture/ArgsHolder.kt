package io.element.android.libraries.architecture

/** Holds, in order, the dependencies a caller hands on as one object. */
class ArgsHolder(vararg args: Any?) {
    @JvmField val args: List<Any?> = args.toList()
}
