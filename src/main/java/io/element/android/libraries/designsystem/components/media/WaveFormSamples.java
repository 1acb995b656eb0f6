/*
 * Defines two sample waveforms as lists of floats. One rises in a straight line over 100 steps;
 * the other is a fixed pattern of 37 samples. Both are built once in the static initialiser and
 * exposed as public immutable fields.
 */
package io.element.android.libraries.designsystem.components.media;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt__IterablesKt;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;

import okhttp3.Handshake$Companion;

public abstract class WaveFormSamples {
    public static final ImmutableList allRangeWaveForm;
    /**
     * This is the persistent list returned by persistentListOf, and it is also the list that is
     * repeated below.
     */
    public static final AbstractPersistentList realisticWaveForm;

    static {
        // The capacity of 100 matches the loop count, so the list never has to grow.
        ArrayList allRange = new ArrayList(100);
        for (int i = 0; i < 100; i++) {
            // The division is in floats, giving 0.0, 0.01, up to 0.99. Because i stops at 99, the
            // value 1.0 is never reached.
            allRange.add(Float.valueOf(i / 100.0f));
        }
        allRangeWaveForm = Handshake$Companion.toImmutableList(allRange);
        // There are 37 samples, all between 0 and 1, with a single peak of exactly 1.0 at the 31st
        // position.
        realisticWaveForm = Handshake$Companion.persistentListOf(Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.003f), Float.valueOf(0.354f), Float.valueOf(0.353f), Float.valueOf(0.365f), Float.valueOf(0.79f), Float.valueOf(0.787f), Float.valueOf(0.167f), Float.valueOf(0.333f), Float.valueOf(0.975f), Float.valueOf(0.0f), Float.valueOf(0.102f), Float.valueOf(0.003f), Float.valueOf(0.531f), Float.valueOf(0.584f), Float.valueOf(0.317f), Float.valueOf(0.14f), Float.valueOf(0.475f), Float.valueOf(0.496f), Float.valueOf(0.561f), Float.valueOf(0.042f), Float.valueOf(0.263f), Float.valueOf(0.169f), Float.valueOf(0.829f), Float.valueOf(0.349f), Float.valueOf(0.01f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(1.0f), Float.valueOf(0.334f), Float.valueOf(0.321f), Float.valueOf(0.011f), Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.003f));
        // The realistic wave form repeated four times, flattened into one list
        ArrayList repeated = new ArrayList(4);
        // The same list is added four times, by reference rather than as copies, so flattening
        // gives 4 × 37 = 148 samples in the original order.
        for (int i = 0; i < 4; i++) {
            repeated.add(realisticWaveForm);
        }
        Handshake$Companion.toImmutableList(CollectionsKt__IterablesKt.flatten(repeated));
    }
}
