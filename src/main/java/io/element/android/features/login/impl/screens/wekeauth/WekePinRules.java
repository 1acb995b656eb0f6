/*
 * Holds a fixed set of repeated or sequential four- to six-digit strings treated as weak PINs.
 */
package io.element.android.features.login.impl.screens.wekeauth;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class WekePinRules {
    /**
     * Membership uses String equality, so "1234" matches but "01234" does not.
     */
    public static final Set weak = ArraysKt.toSet(new String[]{"0000", "1111", "1234", "00000", "12345", "000000", "111111", "123456", "654321"});
}
