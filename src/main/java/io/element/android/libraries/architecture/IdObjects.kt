package io.element.android.libraries.architecture

/** App objects with no dependencies, each told apart by the id its creator passes. */
class IdObject(@JvmField val classId: Int)

class IdService(@JvmField val classId: Int)

class IdKey(@JvmField val classId: Int)

/** As [IdObject], for the ids that also take one dependency. */
class IdCause @JvmOverloads constructor(@JvmField val classId: Int, @JvmField val dependency: Any? = null)

/** As [IdObject]: the token the factories hand to LoggedInFlowNode (19), FtueFlowNode (17) and PreferencesFlowNode (18). */
class IdCompanion(val id: Int)
