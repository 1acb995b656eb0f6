/*
 * Holds a fixed set of composable lambda instances as static fields of one singleton object, so
 * every reader of a field gets the same ComposableLambdaImpl. Each entry is built from an integer
 * key, a lambda object from one of a few factory classes, and false. A Kotlin object runs its
 * initializers, fields and init block alike, in declaration order. It does this once, when the
 * class is first initialized, so no call order needs to be respected. Nothing here is reassigned
 * after that.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.element.android.libraries.textcomposer.`ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`
import io.element.android.wysiwyg.`EditorTextWatcher$$ExternalSyntheticLambda0`

/**
 * The name contains dollar signs, so it must stay backquoted in Kotlin. Renaming it changes the
 * JVM class name that any caller naming this class resolves against.
 */
object `ComposableSingletons$TextKt` {
    @JvmField
    val `_lambda$_1851682286`: ComposableLambdaImpl = ComposableLambdaImpl(-1851682286, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(12), false)

    @JvmField
    val `lambda$2143266262`: ComposableLambdaImpl = ComposableLambdaImpl(2143266262, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(13), false)

    @JvmField
    val `_lambda$_1973402892`: ComposableLambdaImpl = ComposableLambdaImpl(-1973402892, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(2), false)

    @JvmField
    val `_lambda$_1531742827`: ComposableLambdaImpl = ComposableLambdaImpl(-1531742827, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(7), false)

    /**
     * Because initializers run in textual order, this block executes after the four fields above
     * and before lambda$595591353 is assigned.
     */
    init {
        // Instance is created but not kept.
        ComposableLambdaImpl(-1017819312, `EditorTextWatcher$$ExternalSyntheticLambda0`(12), false)
    }

    @JvmField
    val `lambda$595591353`: ComposableLambdaImpl = ComposableLambdaImpl(595591353, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(14), false)

    @JvmField
    val `lambda$1048240709`: ComposableLambdaImpl = ComposableLambdaImpl(1048240709, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(15), false)

    @JvmField
    val `lambda$2015693672`: ComposableLambdaImpl = ComposableLambdaImpl(2015693672, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(16), false)

    @JvmField
    val `lambda$882331915`: ComposableLambdaImpl = ComposableLambdaImpl(882331915, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(17), false)

    @JvmField
    val `lambda$551969981`: ComposableLambdaImpl = ComposableLambdaImpl(551969981, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(18), false)

    @JvmField
    val `lambda$1977308663`: ComposableLambdaImpl = ComposableLambdaImpl(1977308663, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(19), false)

    @JvmField
    val `lambda$781010730`: ComposableLambdaImpl = ComposableLambdaImpl(781010730, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(20), false)

    @JvmField
    val `_lambda$_1994752871`: ComposableLambdaImpl = ComposableLambdaImpl(-1994752871, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(3), false)

    @JvmField
    val `_lambda$_283474504`: ComposableLambdaImpl = ComposableLambdaImpl(-283474504, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(4), false)

    @JvmField
    val `_lambda$_1252611000`: ComposableLambdaImpl = ComposableLambdaImpl(-1252611000, `EditorTextWatcher$$ExternalSyntheticLambda0`(10), false)

    @JvmField
    val `lambda$59447086`: ComposableLambdaImpl = ComposableLambdaImpl(59447086, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(21), false)

    @JvmField
    val `lambda$1670960759`: ComposableLambdaImpl = ComposableLambdaImpl(1670960759, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(5), false)

    @JvmField
    val `lambda$1087990616`: ComposableLambdaImpl = ComposableLambdaImpl(1087990616, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(6), false)

    @JvmField
    val `_lambda$_823106138`: ComposableLambdaImpl = ComposableLambdaImpl(-823106138, `EditorTextWatcher$$ExternalSyntheticLambda0`(11), false)

    @JvmField
    val `lambda$521041404`: ComposableLambdaImpl = ComposableLambdaImpl(521041404, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(22), false)

    @JvmField
    val `lambda$1041484492`: ComposableLambdaImpl = ComposableLambdaImpl(1041484492, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(23), false)

    @JvmField
    val `lambda$214768298`: ComposableLambdaImpl = ComposableLambdaImpl(214768298, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(24), false)

    @JvmField
    val `lambda$104813846`: ComposableLambdaImpl = ComposableLambdaImpl(104813846, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(25), false)

    @JvmField
    val `_lambda$_2105624962`: ComposableLambdaImpl = ComposableLambdaImpl(-2105624962, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(0), false)

    @JvmField
    val `_lambda$_577518594`: ComposableLambdaImpl = ComposableLambdaImpl(-577518594, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(26), false)

    @JvmField
    val `lambda$2009220333`: ComposableLambdaImpl = ComposableLambdaImpl(2009220333, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(27), false)

    @JvmField
    val `_lambda$_1936956879`: ComposableLambdaImpl = ComposableLambdaImpl(-1936956879, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(28), false)

    @JvmField
    val `lambda$1895625342`: ComposableLambdaImpl = ComposableLambdaImpl(1895625342, `ComposableSingletons$SliderKt$$ExternalSyntheticLambda4`(29), false)

    @JvmField
    val `_lambda$_1952759304`: ComposableLambdaImpl = ComposableLambdaImpl(-1952759304, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(1), false)

    @JvmField
    val `_lambda$_89576955`: ComposableLambdaImpl = ComposableLambdaImpl(-89576955, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(2), false)

    @JvmField
    val `_lambda$_238319710`: ComposableLambdaImpl = ComposableLambdaImpl(-238319710, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(3), false)

    @JvmField
    val `lambda$1781045474`: ComposableLambdaImpl = ComposableLambdaImpl(1781045474, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(4), false)

    @JvmField
    val `_lambda$_2139188574`: ComposableLambdaImpl = ComposableLambdaImpl(-2139188574, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(5), false)

    @JvmField
    val `_lambda$_732856990`: ComposableLambdaImpl = ComposableLambdaImpl(-732856990, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(6), false)

    @JvmField
    val `lambda$853615010`: ComposableLambdaImpl = ComposableLambdaImpl(853615010, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(7), false)

    @JvmField
    val `_lambda$_1138177928`: ComposableLambdaImpl = ComposableLambdaImpl(-1138177928, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(8), false)

    @JvmField
    val `lambda$525032669`: ComposableLambdaImpl = ComposableLambdaImpl(525032669, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(9), false)

    @JvmField
    val `lambda$1996053282`: ComposableLambdaImpl = ComposableLambdaImpl(1996053282, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(10), false)

    @JvmField
    val `_lambda$_842876400`: ComposableLambdaImpl = ComposableLambdaImpl(-842876400, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(11), false)

    @JvmField
    val `_lambda$_1471275424`: ComposableLambdaImpl = ComposableLambdaImpl(-1471275424, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(12), false)

    @JvmField
    val `_lambda$_1751907424`: ComposableLambdaImpl = ComposableLambdaImpl(-1751907424, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(13), false)

    @JvmField
    val `_lambda$_1513492408`: ComposableLambdaImpl = ComposableLambdaImpl(-1513492408, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(14), false)

    @JvmField
    val `_lambda$_1857027628`: ComposableLambdaImpl = ComposableLambdaImpl(-1857027628, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(15), false)

    @JvmField
    val `lambda$1966181024`: ComposableLambdaImpl = ComposableLambdaImpl(1966181024, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(16), false)

    @JvmField
    val `_lambda$_382645374`: ComposableLambdaImpl = ComposableLambdaImpl(-382645374, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(17), false)

    @JvmField
    val `lambda$1585888284`: ComposableLambdaImpl = ComposableLambdaImpl(1585888284, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(18), false)

    @JvmField
    val `_lambda$_369529642`: ComposableLambdaImpl = ComposableLambdaImpl(-369529642, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(19), false)

    @JvmField
    val `lambda$1938891106`: ComposableLambdaImpl = ComposableLambdaImpl(1938891106, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(20), false)

    @JvmField
    val `_lambda$_127470878`: ComposableLambdaImpl = ComposableLambdaImpl(-127470878, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(21), false)

    @JvmField
    val `_lambda$_1088375041`: ComposableLambdaImpl = ComposableLambdaImpl(-1088375041, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(0), false)

    @JvmField
    val `_lambda$_1219535529`: ComposableLambdaImpl = ComposableLambdaImpl(-1219535529, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(22), false)

    @JvmField
    val `_lambda$_1530670526`: ComposableLambdaImpl = ComposableLambdaImpl(-1530670526, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(23), false)

    @JvmField
    val `lambda$1515830493`: ComposableLambdaImpl = ComposableLambdaImpl(1515830493, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(29), false)

    @JvmField
    val `_lambda$_1437645505`: ComposableLambdaImpl = ComposableLambdaImpl(-1437645505, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(11), false)

    @JvmField
    val `_lambda$_968253585`: ComposableLambdaImpl = ComposableLambdaImpl(-968253585, `IconKt$$ExternalSyntheticLambda5`(3), false)

    @JvmField
    val `lambda$376981069`: ComposableLambdaImpl = ComposableLambdaImpl(376981069, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(8), false)

    @JvmField
    val `_lambda$_952344487`: ComposableLambdaImpl = ComposableLambdaImpl(-952344487, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(24), false)

    @JvmField
    val `lambda$1376636055`: ComposableLambdaImpl = ComposableLambdaImpl(1376636055, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(25), false)

    @JvmField
    val `_lambda$_361800725`: ComposableLambdaImpl = ComposableLambdaImpl(-361800725, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(26), false)

    @JvmField
    val `lambda$2114399246`: ComposableLambdaImpl = ComposableLambdaImpl(2114399246, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(9), false)

    @JvmField
    val `_lambda$_1145047139`: ComposableLambdaImpl = ComposableLambdaImpl(-1145047139, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(27), false)

    @JvmField
    val `_lambda$_986752640`: ComposableLambdaImpl = ComposableLambdaImpl(-986752640, `ComposableSingletons$TextKt$$ExternalSyntheticLambda0`(28), false)

    @JvmField
    val `_lambda$_2041210452`: ComposableLambdaImpl = ComposableLambdaImpl(-2041210452, `IconKt$$ExternalSyntheticLambda5`(1), false)

    @JvmField
    val `lambda$368816809`: ComposableLambdaImpl = ComposableLambdaImpl(368816809, `ComposableSingletons$TextComposerKt$$ExternalSyntheticLambda2`(10), false)

    @JvmField
    val `_lambda$_1177810758`: ComposableLambdaImpl = ComposableLambdaImpl(-1177810758, `IconKt$$ExternalSyntheticLambda5`(2), false)

    @JvmField
    val `_lambda$_917546784`: ComposableLambdaImpl = ComposableLambdaImpl(-917546784, `IconKt$$ExternalSyntheticLambda5`(4), false)
}
