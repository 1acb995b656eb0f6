/*
 * Calls the captured `f$0` once and returns a result chosen by `$r8$classId`. Ids 0, 6 and the
 * rest return true. Id 1 maps the number through TopTitleAlphaEasing, 2 returns its complement, 3
 * tests it against 0.5, and 4 and 5 clamp it into 0..1.
 */
package androidx.compose.material3

// Shared by several lambdas; `$r8$classId` selects the body that runs.
class `ScrimKt$$ExternalSyntheticLambda5`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`: Function0<*>
) : Function0<Any> {
    override operator fun invoke(): Any {
        val lower = 0.0f
        val upper = 1.0f
        when (`$r8$classId`) {
            0 -> {
                `f$0`.invoke()
                return true
            }

            1 -> {
                return TopTitleAlphaEasing.transform((`f$0`.invoke() as Number).toFloat())
            }

            2 -> {
                // 0.25 gives 0.75; input outside 0..1 is not clamped, so 1.5 gives -0.5.
                return 1f - (`f$0`.invoke() as Number).toFloat()
            }

            3 -> {
                return (`f$0`.invoke() as Number).toFloat() < 0.5f
            }

            4 -> {
                val value = (`f$0`.invoke() as Number).toFloat()
                // Clamp example: -0.3 gives 0, 1.7 gives 1 and 0.4 stays; NaN fails both
                // comparisons and comes back as NaN.
                val clamped = if (!(value < lower)) {
                    value
                } else lower
                return if (!(clamped > upper)) clamped else upper
            }

            5 -> {
                val value = (`f$0`.invoke() as Number).toFloat()
                val clamped = if (!(value < lower)) {
                    value
                } else lower
                return if (!(clamped > upper)) clamped else upper
            }

            6 -> {
                `f$0`.invoke()
                return true
            }

            else -> {
                `f$0`.invoke()
                return true
            }
        }
    }
}
