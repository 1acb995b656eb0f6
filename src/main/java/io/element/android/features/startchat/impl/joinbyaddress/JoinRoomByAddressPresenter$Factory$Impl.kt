/*
 * An empty type; JoinRoomByAddressNode holds one as its presenter factory.
 */
package io.element.android.features.startchat.impl.joinbyaddress

class `JoinRoomByAddressPresenter$Factory$Impl`
