package io.element.android.libraries.matrix.api.room

interface BaseRoom
