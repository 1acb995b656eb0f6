/*
 * Holds a fixed set of composable lambda wrappers in static fields, so callers share one instance
 * per key instead of building a new one each time. Each field wraps, in a ComposableLambdaImpl, an
 * instance of one of five lambda classes built with an integer selector, together with an integer
 * key and false as the last argument. Kotlin runs the property initializers and the two init
 * blocks once, in the order they appear, when the object is first accessed. Nothing here reads or
 * changes any field afterwards, so each field keeps the wrapper it was given at that first access.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.element.android.features.userprofile.shared.`UserProfileViewKt$$ExternalSyntheticLambda19`
import io.element.android.libraries.textcomposer.`ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`

// Shared composable lambdas, each keyed by its group hash.
object `ComposableSingletons$ScaffoldKt` {
    @JvmField
    val `lambda$839914993` = ComposableLambdaImpl(839914993, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(0), false)

    @JvmField
    val `lambda$969126589` = ComposableLambdaImpl(969126589, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(13), false)

    /**
     * Keys are all distinct within this object. Positive and negative keys alternate with no
     * pattern, so a key cannot be inferred from its selector or from its position in the list.
     */
    @JvmField
    val `_lambda$_1832945630` = ComposableLambdaImpl(-1832945630, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(14), false)

    @JvmField
    val `_lambda$_605889601` = ComposableLambdaImpl(-605889601, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(15), false)

    /**
     * The last argument is false for every wrapper in this object, including the two built inside
     * the init blocks.
     */
    @JvmField
    val `lambda$1499495749` = ComposableLambdaImpl(1499495749, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(16), false)

    @JvmField
    val `_lambda$_1789161375` = ComposableLambdaImpl(-1789161375, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(17), false)

    @JvmField
    val `_lambda$_558267801` = ComposableLambdaImpl(-558267801, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(18), false)

    @JvmField
    val `_lambda$_474824710` = ComposableLambdaImpl(-474824710, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(19), false)

    @JvmField
    val `lambda$751627642` = ComposableLambdaImpl(751627642, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(20), false)

    @JvmField
    val `lambda$1548923898` = ComposableLambdaImpl(1548923898, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(21), false)

    @JvmField
    val `lambda$826957626` = ComposableLambdaImpl(826957626, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(22), false)

    @JvmField
    val `_lambda$_549765310` = ComposableLambdaImpl(-549765310, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(23), false)

    @JvmField
    val `lambda$1301109754` = ComposableLambdaImpl(1301109754, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(24), false)

    @JvmField
    val `lambda$1973120193` = ComposableLambdaImpl(1973120193, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(25), false)

    @JvmField
    val `lambda$1980306719` = ComposableLambdaImpl(1980306719, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(26), false)

    @JvmField
    val `lambda$316198859` = ComposableLambdaImpl(316198859, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(27), false)

    @JvmField
    val `lambda$1063528357` = ComposableLambdaImpl(1063528357, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(28), false)

    @JvmField
    val `_lambda$_1476747951` = ComposableLambdaImpl(-1476747951, `ComposableSingletons$ListSectionHeaderKt$$ExternalSyntheticLambda0`(29), false)

    /**
     * From here the NavigationBar lambda class supplies most entries. Across the fields and the
     * first init block it takes every selector from 0 to 29 exactly once, but not in ascending
     * order.
     */
    @JvmField
    val `lambda$1569059545` = ComposableLambdaImpl(1569059545, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(1), false)

    @JvmField
    val `_lambda$_971216763` = ComposableLambdaImpl(-971216763, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(2), false)

    @JvmField
    val `lambda$1361029405` = ComposableLambdaImpl(1361029405, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(3), false)

    @JvmField
    val `_lambda$_78124815` = ComposableLambdaImpl(-78124815, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(4), false)

    @JvmField
    val `lambda$101494906` = ComposableLambdaImpl(101494906, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(5), false)

    @JvmField
    val `_lambda$_655172478` = ComposableLambdaImpl(-655172478, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(6), false)

    @JvmField
    val `_lambda$_487574662` = ComposableLambdaImpl(-487574662, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(7), false)

    // Built but never stored.
    init {
        // This block runs between the initializer above and the one below. It consumes
        // NavigationBar selector 8 and UserProfileView selector 27, so neither selector appears on
        // any field.
        ComposableLambdaImpl(-1093809073, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(8), false)
        ComposableLambdaImpl(97719853, `UserProfileViewKt$$ExternalSyntheticLambda19`(27), false)
    }

    @JvmField
    val `lambda$1793325764` = ComposableLambdaImpl(1793325764, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(9), false)

    @JvmField
    val `_lambda$_201976958` = ComposableLambdaImpl(-201976958, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(10), false)

    @JvmField
    val `lambda$1050277334` = ComposableLambdaImpl(1050277334, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(11), false)

    /**
     * This is one of three uses of the UserProfileView lambda class. Its selectors run
     * consecutively: 27 in the init block above, 28 here and 29 further down.
     */
    @JvmField
    val `lambda$1210655545` = ComposableLambdaImpl(1210655545, `UserProfileViewKt$$ExternalSyntheticLambda19`(28), false)

    @JvmField
    val `_lambda$_931369411` = ComposableLambdaImpl(-931369411, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(12), false)

    @JvmField
    val `_lambda$_297234144` = ComposableLambdaImpl(-297234144, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(13), false)

    @JvmField
    val `lambda$1539755842` = ComposableLambdaImpl(1539755842, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(14), false)

    @JvmField
    val `_lambda$_374457595` = ComposableLambdaImpl(-374457595, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(15), false)

    @JvmField
    val `_lambda$_1814788289` = ComposableLambdaImpl(-1814788289, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(16), false)

    @JvmField
    val `lambda$443858083` = ComposableLambdaImpl(443858083, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(17), false)

    /**
     * This is the last UserProfileView entry, placed between two NavigationBar fields like the
     * other one, with selector 29.
     */
    @JvmField
    val `_lambda$_1446101323` = ComposableLambdaImpl(-1446101323, `UserProfileViewKt$$ExternalSyntheticLambda19`(29), false)

    @JvmField
    val `lambda$1746083714` = ComposableLambdaImpl(1746083714, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(18), false)

    /**
     * Selector 0 sits here between 18 and 20, while 19 appears later after the TextComposer entry.
     * Source order therefore does not follow selector order.
     */
    @JvmField
    val `_lambda$_1099312727` = ComposableLambdaImpl(-1099312727, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(0), false)

    @JvmField
    val `lambda$1219813126` = ComposableLambdaImpl(1219813126, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(20), false)

    @JvmField
    val `lambda$298550816` = ComposableLambdaImpl(298550816, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(21), false)

    @JvmField
    val `_lambda$_109531075` = ComposableLambdaImpl(-109531075, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(22), false)

    @JvmField
    val `lambda$1225305569` = ComposableLambdaImpl(1225305569, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(23), false)

    @JvmField
    val `lambda$817223678` = ComposableLambdaImpl(817223678, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(24), false)

    /**
     * This is the only entry built from the TextComposer lambda class, which is imported from the
     * textcomposer package. The ListSectionHeader, NavigationBar and Slider classes are used
     * without an import.
     */
    @JvmField
    val `lambda$2053475396` = ComposableLambdaImpl(2053475396, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(1), false)

    /**
     * Selector 19 fills the gap left earlier in the NavigationBar sequence, which resumes at 25 on
     * the next field.
     */
    @JvmField
    val `lambda$1166128797` = ComposableLambdaImpl(1166128797, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(19), false)

    @JvmField
    val `_lambda$_311616032` = ComposableLambdaImpl(-311616032, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(25), false)

    @JvmField
    val `_lambda$_940146272` = ComposableLambdaImpl(-940146272, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(26), false)

    @JvmField
    val `lambda$345888352` = ComposableLambdaImpl(345888352, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(27), false)

    @JvmField
    val `lambda$207390620` = ComposableLambdaImpl(207390620, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(28), false)

    @JvmField
    val `lambda$1944993448` = ComposableLambdaImpl(1944993448, `ComposableSingletons$NavigationBarKt$$ExternalSyntheticLambda3`(29), false)

    /**
     * The Slider lambda class fills the remaining entries with selectors 1 to 11. Selector 4 is
     * consumed only in the init block below.
     */
    @JvmField
    val `_lambda$_1422333600` = ComposableLambdaImpl(-1422333600, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(1), false)

    @JvmField
    val `lambda$1416928733` = ComposableLambdaImpl(1416928733, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(2), false)

    @JvmField
    val `lambda$1775472420` = ComposableLambdaImpl(1775472420, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(3), false)

    // Built but never stored.
    init {
        // Like the earlier init block, this one runs in source order, after lambda$1775472420 is
        // set and before _lambda$_398836767.
        ComposableLambdaImpl(-126258479, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(4), false)
    }

    @JvmField
    val `_lambda$_398836767` = ComposableLambdaImpl(-398836767, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(5), false)

    @JvmField
    val `lambda$1497090400` = ComposableLambdaImpl(1497090400, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(6), false)

    @JvmField
    val `_lambda$_2099654207` = ComposableLambdaImpl(-2099654207, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(7), false)

    @JvmField
    val `_lambda$_1025840310` = ComposableLambdaImpl(-1025840310, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(8), false)

    @JvmField
    val `_lambda$_1516585770` = ComposableLambdaImpl(-1516585770, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(9), false)

    @JvmField
    val `_lambda$_1776144954` = ComposableLambdaImpl(-1776144954, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(10), false)

    /**
     * This is the last initializer. Once it completes, first access of the object finishes, and
     * every field above holds its wrapper for as long as the class stays loaded.
     */
    @JvmField
    val `_lambda$_92484614` = ComposableLambdaImpl(-92484614, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(11), false)
}
