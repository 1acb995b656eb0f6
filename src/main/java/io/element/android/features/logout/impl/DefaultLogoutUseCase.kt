package io.element.android.features.logout.impl

class DefaultLogoutUseCase {
    typealias MetroFactory = `DefaultLogoutUseCase$MetroFactory`
}
