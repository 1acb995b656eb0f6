package io.element.android.features.roomdetails.impl.di

// The room member details presenter factory that RoomMemberModule provides (an anonymous class there).
class `RoomMemberModule$provideRoomMemberDetailsPresenterFactory$1`
