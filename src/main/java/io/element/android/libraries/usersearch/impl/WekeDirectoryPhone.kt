package io.element.android.libraries.usersearch.impl

/** Phone numbers as the directory keys them: E.164, "+", a nonzero digit, then 7 to 14 digits. */
internal object WekeDirectoryPhone {
    private val separators = Regex("[\\s\\-().]")
    private val format = Regex("^\\+[1-9][0-9]{7,14}$")

    /**
     * [input] in E.164, or null when it is no phone number. Separators are dropped and "00" stands
     * for "+"; a local number drops its leading 0 and takes [dialCode] (e.g. "+49"), and without
     * one it is no phone number.
     */
    fun normalize(input: String, dialCode: String?): String? {
        val digits = separators.replace(input, "")
        return when {
            digits.startsWith("+") -> digits
            digits.startsWith("00") -> "+" + digits.substring(2)
            dialCode != null -> dialCode + digits.removePrefix("0")
            else -> null
        }?.takeIf { format.matches(it) }
    }
}
