/*
 * Holds three drawable resource IDs, taken from the app's R class, as a fixed-order list of
 * Integer.
 */
package io.element.android.libraries.designsystem.icons;

import com.weke.chat.R;

import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

public abstract class IconsListKt {
    public static final List iconsOther = CollectionsKt__CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.ic_notification), Integer.valueOf(R.drawable.pin), Integer.valueOf(R.drawable.ic_winner)});
}
