/*
 * Holds a fixed set of composable lambda objects as top-level fields. Each field is built once
 * when this file's class is initialized, and every reader then gets that same object. Every field
 * wraps a lambda instance in ComposableLambdaImpl together with an integer key and a false flag.
 * The lambda instance is chosen by the class it is made from and the small integer passed to that
 * class's constructor. Three classes supply the lambdas: the one named after this file (selectors
 * 0 to 29), one from the user profile view (selector 26) and one named after ListItem (selectors 0
 * to 11). The JvmName escapes its dollar so Kotlin doesn't read it as a string template, and
 * JvmField lets callers read each value as a plain static field with no getter.
 */
@file:JvmName("ComposableSingletons\$IconKt")

package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.element.android.features.userprofile.shared.`UserProfileViewKt$$ExternalSyntheticLambda19`

/**
 * The key is the number in the field's name, where a leading underscore stands for a minus sign,
 * so this key is -1863686563. Compose uses the key to identify the lambda's group, and no two
 * fields in this file share a key.
 */
@JvmField
val `_lambda$_1863686563`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1863686563,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        1
    ), false
)

@JvmField
val `_lambda$_1362069598`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1362069598,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        2
    ), false
)

@JvmField
val `lambda$866883515`: ComposableLambdaImpl = ComposableLambdaImpl(
    866883515,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        3
    ), false
)

@JvmField
val `_lambda$_927088583`: ComposableLambdaImpl = ComposableLambdaImpl(
    -927088583,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        4
    ), false
)

@JvmField
val `_lambda$_1129807912`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1129807912,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        5
    ), false
)

@JvmField
val `lambda$616914528`: ComposableLambdaImpl = ComposableLambdaImpl(
    616914528,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        6
    ), false
)

/**
 * This field takes its lambda from the user profile view's class with selector 26. That instance
 * is separate from selector 26 of this file's own class, which _lambda$_949838115 holds.
 */
@JvmField
val `lambda$915554314`: ComposableLambdaImpl = ComposableLambdaImpl(
    915554314,
    `UserProfileViewKt$$ExternalSyntheticLambda19`(
        26
    ), false
)

@JvmField
val `_lambda$_821582674`: ComposableLambdaImpl = ComposableLambdaImpl(
    -821582674,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        7
    ), false
)

@JvmField
val `lambda$1633535298`: ComposableLambdaImpl = ComposableLambdaImpl(
    1633535298,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        8
    ), false
)

@JvmField
val `lambda$356549442`: ComposableLambdaImpl = ComposableLambdaImpl(
    356549442,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        9
    ), false
)

@JvmField
val `_lambda$_1698342462`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1698342462,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        10
    ), false
)

@JvmField
val `lambda$946746776`: ComposableLambdaImpl = ComposableLambdaImpl(
    946746776,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        11
    ), false
)

@JvmField
val `_lambda$_1737004593`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1737004593,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        12
    ), false
)

@JvmField
val `_lambda$_1084996201`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1084996201,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        13
    ), false
)

@JvmField
val `lambda$837610447`: ComposableLambdaImpl = ComposableLambdaImpl(
    837610447,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        14
    ), false
)

@JvmField
val `_lambda$_1267077562`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1267077562,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        15
    ), false
)

@JvmField
val `_lambda$_1752238066`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1752238066,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        16
    ), false
)

@JvmField
val `_lambda$_899669279`: ComposableLambdaImpl = ComposableLambdaImpl(
    -899669279,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        17
    ), false
)

@JvmField
val `lambda$657757744`: ComposableLambdaImpl = ComposableLambdaImpl(
    657757744,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        18
    ), false
)

@JvmField
val `_lambda$_1934486920`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1934486920,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        19
    ), false
)

@JvmField
val `_lambda$_1605791210`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1605791210,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        20
    ), false
)

@JvmField
val `_lambda$_228807294`: ComposableLambdaImpl = ComposableLambdaImpl(
    -228807294,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        21
    ), false
)

/**
 * Through this point, selectors for this file's own class run from 1 to 22 in field order. Below
 * the helper function they continue with 0 and then 23 onward.
 */
@JvmField
val `_lambda$_501317266`: ComposableLambdaImpl = ComposableLambdaImpl(
    -501317266,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        22
    ), false
)

/**
 * Returns the Boolean held in the given MutableState unchanged. When this runs during composition,
 * Compose records the read, so a later write to that state can recompose the reader. The name
 * carries the number 601066873, which is also the key of lambda$601066873.
 */
fun `lambda_601066873$lambda$0$1`(state: MutableState<Boolean>): Boolean {
    return state.value
}

/**
 * Selector 0 appears here, out of numeric order. This has no effect because each field names its
 * own selector, and no field's value depends on another field.
 */
@JvmField
val `lambda$634258355`: ComposableLambdaImpl = ComposableLambdaImpl(
    634258355,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        0
    ), false
)

@JvmField
val `lambda$404481600`: ComposableLambdaImpl = ComposableLambdaImpl(
    404481600,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        23
    ), false
)

@JvmField
val `lambda$601066873`: ComposableLambdaImpl = ComposableLambdaImpl(
    601066873,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        24
    ), false
)

@JvmField
val `_lambda$_1415052484`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1415052484,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        25
    ), false
)

@JvmField
val `_lambda$_949838115`: ComposableLambdaImpl = ComposableLambdaImpl(
    -949838115,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        26
    ), false
)

@JvmField
val `lambda$419271298`: ComposableLambdaImpl = ComposableLambdaImpl(
    419271298,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        27
    ), false
)

@JvmField
val `_lambda$_1852872137`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1852872137,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        28
    ), false
)

@JvmField
val `_lambda$_1730664432`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1730664432,
    `ComposableSingletons$IconKt$$ExternalSyntheticLambda0`(
        29
    ), false
)

/**
 * From here to the end, each lambda comes from the ListItem-named class, with selectors 0 to 11
 * given one per field in order. These selectors belong to a different class, so they don't clash
 * with the same numbers used above.
 */
@JvmField
val `lambda$940238476`: ComposableLambdaImpl = ComposableLambdaImpl(
    940238476,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(0), false
)

@JvmField
val `lambda$1631836450`: ComposableLambdaImpl = ComposableLambdaImpl(
    1631836450,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(1), false
)

@JvmField
val `lambda$1064140300`: ComposableLambdaImpl = ComposableLambdaImpl(
    1064140300,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(2), false
)

@JvmField
val `_lambda$_184774196`: ComposableLambdaImpl = ComposableLambdaImpl(
    -184774196,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(3), false
)

@JvmField
val `_lambda$_2007761676`: ComposableLambdaImpl = ComposableLambdaImpl(
    -2007761676,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(4), false
)

@JvmField
val `_lambda$_145118328`: ComposableLambdaImpl = ComposableLambdaImpl(
    -145118328,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(5), false
)

@JvmField
val `_lambda$_2126151544`: ComposableLambdaImpl = ComposableLambdaImpl(
    -2126151544,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(6), false
)

@JvmField
val `_lambda$_1009788088`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1009788088,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(7), false
)

@JvmField
val `lambda$353850696`: ComposableLambdaImpl = ComposableLambdaImpl(
    353850696,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(8), false
)

@JvmField
val `lambda$923526152`: ComposableLambdaImpl = ComposableLambdaImpl(
    923526152,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(9), false
)

@JvmField
val `lambda$2075548204`: ComposableLambdaImpl = ComposableLambdaImpl(
    2075548204,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(10), false
)

/**
 * This is the last field, and 11 is the highest ListItem selector used. A new field needs a key
 * that no other field uses. So far, no selector is repeated within the same class.
 */
@JvmField
val `_lambda$_1443214648`: ComposableLambdaImpl = ComposableLambdaImpl(
    -1443214648,
    `ComposableSingletons$ListItemKt$$ExternalSyntheticLambda2`(11), false
)
