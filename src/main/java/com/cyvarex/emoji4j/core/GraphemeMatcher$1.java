/*
 * Wraps one int, limit, and reads it differently per interface: as a digit-count bound in a parse
 * error message, as a delay in milliseconds for an animation that jumps from its initial to its
 * target value, as a maximum side length when scaling a Size, and as a key into a TypeAttributes
 * arrayMap. The constructors set classId to 4, to a caller-given value or to 0, and only
 * errorMessage reads it.
 */
package com.cyvarex.emoji4j.core;

import android.util.Size;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList;

import com.cyvarex.emoji4j.core.grapheme.Emoji;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

import kotlinx.datetime.internal.format.parser.NumberConsumptionError;

/**
 * Shared holder of a single integer value, whose meaning depends on the
 * interface it is used through; {@code classId} selects the variant.
 */
public final class GraphemeMatcher$1 implements VectorizedDurationBasedAnimationSpec, NumberConsumptionError {

		public final int classId;

		private final int limit;

		public GraphemeMatcher$1(KClass kClass, int limit) {
		    classId = 4;
		    this.limit = limit;
		}

		@Override
		public String errorMessage() {
		    // Only classId 5 yields the "at least" wording; 4, 0 and every other value fall to "at
		    // most".
		    switch (classId) {
		        case 5:
		            return "expected at least " + limit + " digits";
		        default:
		            return "expected at most " + limit + " digits";
		    }
		}

		@Override
		public int getDelayMillis() {
		    return limit;
		}

		@Override
		public int getDurationMillis() {
		    return 0;
		}

		/**
		 * Scales the size so that its longer side is at most {@code limit},
		 * keeping the aspect ratio.
		 */
		public Size getOutputSize(Size size) {
		    // Example: 1920x1080 with limit 1280 gives longSide 1920, shortSide 1080, min 1280 and
		    // ratio about 1.778, so the result is 1280 by roundToInt(720), that is 1280x720; a
		    // limit above the long side leaves the long side as it is.
		    int longSide = size.getWidth() > size.getHeight() ? size.getWidth() : size.getHeight();
		    int shortSide = size.getWidth() > size.getHeight() ? size.getHeight() : size.getWidth();
		    int min = Math.min(longSide, limit);
		    float ratio = (float) longSide / shortSide;
		    if (size.getWidth() > size.getHeight()) {
		        return new Size(min, ChangeList.roundToInt(min / ratio));
		    }
		    return new Size(ChangeList.roundToInt(min / ratio), min);
		}

		public Object getValue(Object thisRef, KProperty property) {
		    TypeAttributes attributes = (TypeAttributes) thisRef;
		    return attributes.arrayMap.get(limit);
		}

		@Override
		public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue,
		        AnimationVector targetValue, AnimationVector initialVelocity) {
		    // The long literal makes the multiplication long, so a large limit cannot overflow
		    // int; with limit 300 the value stays initialValue before 300,000,000 ns and becomes
		    // targetValue from then on.
		    if (playTimeNanos < limit * 1000000L) {
		        return initialValue;
		    }
		    return targetValue;
		}

		@Override
		public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue,
		        AnimationVector targetValue, AnimationVector initialVelocity) {
		    return initialVelocity;
		}

		public GraphemeMatcher$1(int limit, int classId) {
		    this.classId = classId;
		    this.limit = limit;
		}

		public GraphemeMatcher$1(int start, int limit, String text, Emoji grapheme) {
		    classId = 0;
		    this.limit = limit;
		}
}
