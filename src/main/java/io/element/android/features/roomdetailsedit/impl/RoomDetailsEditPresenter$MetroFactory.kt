package io.element.android.features.roomdetailsedit.impl

import dev.zacsweers.metro.internal.Factory

// Read but never built by the code, so its dependencies are not told.
abstract class `RoomDetailsEditPresenter$MetroFactory` : Factory<RoomDetailsEditPresenter>
