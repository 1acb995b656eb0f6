package io.element.android.libraries.matrix.impl.room

import io.element.android.libraries.matrix.api.room.BaseRoom

class JoinedRustRoom : BaseRoom
