package io.element.android.libraries.roomselect.impl

class RoomSelectSearchDataSource {
    typealias MetroFactory = `RoomSelectSearchDataSource$MetroFactory`
}
