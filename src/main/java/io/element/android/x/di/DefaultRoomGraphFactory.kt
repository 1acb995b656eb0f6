package io.element.android.x.di

class DefaultRoomGraphFactory
