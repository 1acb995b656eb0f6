/*
 * Stores a text string and a Function1 onClick callback as public final fields, and has no methods
 * of its own.
 */
package io.element.android.libraries.designsystem.text;

import kotlin.jvm.functions.Function1;

public final class StringWithLinkKt$$ExternalSyntheticLambda0 {
    public final Function1 onClick;
    public final String text;

    public StringWithLinkKt$$ExternalSyntheticLambda0(String text, Function1 onClick) {
        this.onClick = onClick;
        this.text = text;
    }
}
