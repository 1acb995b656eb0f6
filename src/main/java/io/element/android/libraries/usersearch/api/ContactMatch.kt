package io.element.android.libraries.usersearch.api

import io.element.android.libraries.matrix.api.user.MatrixUser

/** A contact whose phone number the directory knows, with the account it belongs to. */
data class ContactMatch(val contact: ContactPhone, val matrixUser: MatrixUser)
