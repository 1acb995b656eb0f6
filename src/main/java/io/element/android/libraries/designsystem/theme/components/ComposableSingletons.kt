/*
 * Holds a fixed table of ComposableLambdaImpl objects that are built once and afterwards only
 * read. All of them sit in the nested CheckboxKt singleton, where each field wraps one
 * lambda-class instance, picked out by an integer selector, together with an integer key and a
 * trailing false. No field reads another, so data flows only outward: a caller reads a field and
 * gets back the stored instance. The whole table is built together, in declaration order, the
 * first time CheckboxKt is touched.
 */
package io.element.android.libraries.designsystem.theme.components

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * ComposableSingletons holds no state of its own; it only scopes the nested object, so every
 * reference takes the form ComposableSingletons.CheckboxKt followed by a field name.
 */
object ComposableSingletons {

    // Shared composable lambdas, each keyed by its group hash.
    object CheckboxKt {
        /**
         * Each field name spells out its key: a negative key such as -210506775 gives
         * _lambda$_210506775, with a leading underscore and an underscore in place of the minus
         * sign, while a positive key gives lambda$ followed by its digits. All 63 fields follow
         * this rule, so a key and its name have to be changed together or they stop matching.
         */
        @JvmField
        val `_lambda$_210506775`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -210506775,
                `ButtonKt$$ExternalSyntheticLambda2`(27),
                false,
            )

        /**
         * ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12 is built with each selector
         * from 0 to 29 exactly once, thirty entries in all. Because every one of those fields uses
         * the same class, the selector is the only constructor argument that tells them apart.
         * This field takes 11, and the next two take 12 and 13.
         */
        @JvmField
        val `_lambda$_1513806155`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1513806155,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(11),
                false,
            )

        @JvmField
        val `_lambda$_208896128`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -208896128,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(12),
                false,
            )

        /**
         * 654397276 is positive, so the name is lambda$654397276 with no underscore. Selector 13
         * ends the opening run of 11, 12 and 13 for the CheckboxKt lambda class.
         */
        @JvmField
        val `lambda$654397276`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                654397276,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(13),
                false,
            )

        /**
         * ButtonKt$$ExternalSyntheticLambda2 backs only three fields, with selectors 27, 28 and
         * 29. This is the fifth field in the object: selector 27 sits on the first field and 29 on
         * the next one.
         */
        @JvmField
        val `lambda$38978983`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                38978983,
                `ButtonKt$$ExternalSyntheticLambda2`(28),
                false,
            )

        /**
         * After this field the ButtonKt class has used 27, 28 and 29. Reusing a selector already
         * taken by the same class would produce two fields with identical constructor arguments
         * apart from the key.
         */
        @JvmField
        val `_lambda$_192110209`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -192110209,
                `ButtonKt$$ExternalSyntheticLambda2`(29),
                false,
            )

        /**
         * From here the CheckboxKt lambda class runs through selectors 1 to 10 in order, one per
         * field, ending at the field keyed -444478774.
         */
        @JvmField
        val `_lambda$_304024694`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -304024694,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(1),
                false,
            )

        /**
         * All fields are assigned in declaration order during CheckboxKt's one-time
         * initialization. The JVM runs that step under its class-initialization lock on first
         * access to any member, so touching a single field constructs all 63 objects.
         */
        @JvmField
        val `lambda$1581564833`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1581564833,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(2),
                false,
            )

        @JvmField
        val `_lambda$_316533066`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -316533066,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(3),
                false,
            )

        @JvmField
        val `lambda$259131484`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                259131484,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(4),
                false,
            )

        @JvmField
        val `_lambda$_1757638863`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1757638863,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(5),
                false,
            )

        /**
         * Each value is created once and stored, so two reads of the same field give the same
         * reference and identity comparisons between reads hold. Building a new
         * ComposableLambdaImpl at each use would lose that.
         */
        @JvmField
        val `lambda$1578460431`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1578460431,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(6),
                false,
            )

        @JvmField
        val `lambda$492407460`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                492407460,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(7),
                false,
            )

        @JvmField
        val `_lambda$_446089421`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -446089421,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(8),
                false,
            )

        @JvmField
        val `_lambda$_1749388801`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1749388801,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(9),
                false,
            )

        @JvmField
        val `_lambda$_444478774`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -444478774,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(10),
                false,
            )

        /**
         * Selectors 14 to 17 continue the sequence that began with 11 to 13 at the top of the
         * object; 1 to 10 fill the fields in between.
         */
        @JvmField
        val `lambda$553337050`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                553337050,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(14),
                false,
            )

        @JvmField
        val `lambda$1258069176`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1258069176,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(15),
                false,
            )

        @JvmField
        val `lambda$1004741574`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1004741574,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(16),
                false,
            )

        @JvmField
        val `lambda$378136834`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                378136834,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(17),
                false,
            )

        /**
         * Selector 0 for the CheckboxKt lambda class appears here, after 17 and before 18, so
         * field order does not follow selector order. Fields are looked up by name, so a
         * declaration's position only changes the order in which the objects are built on first
         * access.
         */
        @JvmField
        val `_lambda$_495489661`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -495489661,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(0),
                false,
            )

        @JvmField
        val `lambda$1427640196`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1427640196,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(18),
                false,
            )

        @JvmField
        val `lambda$1996960029`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1996960029,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(19),
                false,
            )

        @JvmField
        val `lambda$427843202`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                427843202,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(20),
                false,
            )

        @JvmField
        val `_lambda$_1628157438`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1628157438,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(21),
                false,
            )

        @JvmField
        val `_lambda$_1169394174`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1169394174,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(22),
                false,
            )

        @JvmField
        val `lambda$10730114`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                10730114,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(23),
                false,
            )

        @JvmField
        val `lambda$999776834`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                999776834,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(24),
                false,
            )

        @JvmField
        val `lambda$1133894914`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1133894914,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(25),
                false,
            )

        @JvmField
        val `_lambda$_2097053794`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -2097053794,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(26),
                false,
            )

        @JvmField
        val `lambda$1605592134`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1605592134,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(27),
                false,
            )

        /**
         * ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0 is the third lambda
         * class stored here, and it also takes each selector from 0 to 29 exactly once. For a
         * stretch its entries are interleaved with the CheckboxKt ones: 7 is here and 11 is next,
         * followed by two CheckboxKt entries.
         */
        @JvmField
        val `_lambda$_1167218889`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1167218889,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(7),
                false,
            )

        @JvmField
        val `lambda$200702523`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                200702523,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(11),
                false,
            )

        /**
         * These two entries, 28 and 29, complete the CheckboxKt lambda class's full set of 0 to
         * 29. Every field after them uses the FilledTextFieldKt class.
         */
        @JvmField
        val `_lambda$_1467753682`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1467753682,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(28),
                false,
            )

        @JvmField
        val `_lambda$_1233390415`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1233390415,
                `ComposableSingletons$CheckboxKt$$ExternalSyntheticLambda12`(29),
                false,
            )

        /**
         * FilledTextFieldKt selectors 1 to 6 follow in order. Selector 7 is already on the field
         * keyed -1167218889, so the run picks up at 8 after the field keyed 1950905396.
         */
        @JvmField
        val `lambda$85333679`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                85333679,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(1),
                false,
            )

        @JvmField
        val `lambda$319696946`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                319696946,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(2),
                false,
            )

        @JvmField
        val `lambda$397818035`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                397818035,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(3),
                false,
            )

        @JvmField
        val `lambda$1638421040`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1638421040,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(4),
                false,
            )

        @JvmField
        val `lambda$1872784307`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1872784307,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(5),
                false,
            )

        @JvmField
        val `lambda$1950905396`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1950905396,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(6),
                false,
            )

        /**
         * Selectors 8, 9 and 10 fill the gap. Selector 11 is taken by the field keyed 200702523,
         * so the run resumes at 12 two fields below.
         */
        @JvmField
        val `_lambda$_1103458895`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1103458895,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(8),
                false,
            )

        @JvmField
        val `_lambda$_790974539`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -790974539,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(9),
                false,
            )

        @JvmField
        val `lambda$1160261233`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1160261233,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(10),
                false,
            )

        /**
         * From selector 12 the FilledTextFieldKt entries climb by one per field through 18, with
         * no more gaps until selector 0 is placed.
         */
        @JvmField
        val `lambda$1155622070`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1155622070,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(12),
                false,
            )

        @JvmField
        val `_lambda$_1190781536`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1190781536,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(13),
                false,
            )

        @JvmField
        val `_lambda$_2008831776`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -2008831776,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(14),
                false,
            )

        @JvmField
        val `lambda$2079294620`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                2079294620,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(15),
                false,
            )

        @JvmField
        val `lambda$1086777384`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1086777384,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(16),
                false,
            )

        @JvmField
        val `_lambda$_1370081824`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1370081824,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(17),
                false,
            )

        @JvmField
        val `_lambda$_139111518`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -139111518,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(18),
                false,
            )

        /**
         * Selector 0 for the FilledTextFieldKt class lands here, between 18 and 19, just as the
         * CheckboxKt class's 0 sits between its 17 and 18.
         */
        @JvmField
        val `lambda$1162575355`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1162575355,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(0),
                false,
            )

        /**
         * From 19 on, the remaining FilledTextFieldKt selectors run unbroken to 29, one field
         * each, in the same key-and-flag pattern as the rest.
         */
        @JvmField
        val `_lambda$_256864189`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -256864189,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(19),
                false,
            )

        @JvmField
        val `_lambda$_1279581720`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -1279581720,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(20),
                false,
            )

        @JvmField
        val `lambda$1366328574`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1366328574,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(21),
                false,
            )

        @JvmField
        val `lambda$1398691135`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1398691135,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(22),
                false,
            )

        @JvmField
        val `lambda$192969570`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                192969570,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(23),
                false,
            )

        @JvmField
        val `_lambda$_430516894`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -430516894,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(24),
                false,
            )

        @JvmField
        val `_lambda$_132670238`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                -132670238,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(25),
                false,
            )

        @JvmField
        val `lambda$537799074`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                537799074,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(26),
                false,
            )

        @JvmField
        val `lambda$1700622115`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1700622115,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(27),
                false,
            )

        @JvmField
        val `lambda$1589884699`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                1589884699,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(28),
                false,
            )

        /**
         * Selector 29 completes the FilledTextFieldKt set and brings the object to 63 fields: 3
         * from the ButtonKt class and 30 from each of the other two, every one ending with false.
         */
        @JvmField
        val `lambda$962002692`: ComposableLambdaImpl =
            ComposableLambdaImpl(
                962002692,
                `ComposableSingletons$FilledTextFieldKt$$ExternalSyntheticLambda0`(29),
                false,
            )
    }
}
