package io.element.android.libraries.usersearch.api

/** A phone number from the user's contacts, in E.164 form ("+" and digits) when it could be read as one. */
data class ContactPhone(val phoneE164: String)
