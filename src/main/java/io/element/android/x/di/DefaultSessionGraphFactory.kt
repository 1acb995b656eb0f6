package io.element.android.x.di

/** Creates session graphs as children of the app graph it is given; [classId] picks the variant. */
class DefaultSessionGraphFactory(
    private val appGraph: Any,
    private val classId: Int,
) {
    typealias MetroFactory = `DefaultSessionGraphFactory$MetroFactory`
}
