package io.element.android.libraries.wekelink

/** What a link is for; [wire] is the value the QR's `m=` and the relay carry. */
enum class WekeLinkMode(val wire: String) {
    /** Moves the account from the old phone to the new one. */
    MOVE("move"),

    /** Signs a web session in beside the phone. */
    WEB("web"),
}
