/*
 * Supplies fixed values and freshly built default objects to callers that pass only a classId;
 * branches are independent and share no state. Worker.getForegroundInfoAsync builds
 * WorkerLambda1(0, this) and runs it on the background executor, so branch 0 is what makes
 * expedited work fail for a Worker. Several branches throw because a CompositionLocal is missing.
 * The rest probe platform classes or system properties through reflection and return null or an
 * empty set when that fails.
 */
package androidx.work

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.Build
import android.os.CancellationSignal
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.tokens.TypographyTokensKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.window.core.ConsumerAdapter
import androidx.window.core.ExtensionsUtil
import androidx.window.layout.SafeWindowLayoutComponentProvider
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi1
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi2
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi6
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi9
import coil3.network.HttpException
import java.lang.reflect.Method
import java.util.BitSet
import java.util.LinkedHashMap
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.IntSerializer

/**
 * Runs one of several bundled function bodies, selected by [classId], that need no captured value.
 */
class WorkerLambda1(val classId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            // Worker gives no foreground info, so this branch throws on every call.
            0 -> throw IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`")
            1 -> return false
            2 -> return RippleConfiguration()
            3 -> return Shapes()
            4 -> return Dp(0f)
            5 -> return TypographyTokensKt.DefaultTextStyle
            6 -> return true
            7 -> return true
            8 -> return Typography()
            9 -> {
                ComposerKt.composeRuntimeError("Unexpected call to default provider")
                throw HttpException()
            }
            // error throws IllegalStateException with this message; branches 19 and 25 do the same
            // for other locals.
            10 -> error("CompositionLocal LocalHostDefaultProvider not present")
            11 -> return ForgetfulRetainedValuesStore
            12 -> return SaveableStateHolderImpl(LinkedHashMap())
            13 -> return null
            14 -> return null
            15 -> return null
            16 -> return Build.BRAND == "google"
            17 -> {
                // The property is read through reflection on android.os.SystemProperties; if that
                // fails for any reason, the empty string is used and the result is an empty set.
                val blocklistValue = try {
                    Class.forName("android.os.SystemProperties").getMethod(
                        "get",
                        String::class.java,
                        String::class.java
                    ).invoke(
                        null,
                        "ro.build.backported_fixes.alias_bitset.long_list",
                        ""
                    ) as String
                } catch (e: Exception) {
                    ""
                }
                // Parsing stops at the first entry that is not a number; earlier entries are kept.
                val aliasBitsLongs = mutableListOf<Long>()
                // An empty property splits into one empty entry, which fails to parse, so the list
                // stays empty.
                for (longStr in blocklistValue.split(',')) {
                    try {
                        aliasBitsLongs.add(longStr.toLong())
                    } catch (e: NumberFormatException) {
                        break
                    }
                }
                val aliasBitsLongArray = aliasBitsLongs.toLongArray()
                // Each Long contributes 64 bits in order, bit n of entry i becoming bit 64·i + n:
                // "5" sets bits 0 and 2, and "5,1" adds bit 64, giving {0, 2, 64}.
                val aliasBits = BitSet.valueOf(aliasBitsLongArray)
                // size() counts allocated bits, not set ones, and here serves as the capacity
                // hint; zero means no non-zero entry was parsed.
                val size = aliasBits.size()
                if (size == 0) {
                    return emptySet<Int>()
                }
                return buildSet(size) {
                    var offset = aliasBits.nextSetBit(0)
                    while (offset >= 0) {
                        this.add(offset)
                        // Stops at Int.MAX_VALUE so that offset + 1 cannot overflow into a
                        // negative start index.
                        if (offset == Int.MAX_VALUE) {
                            break
                        }
                        offset = aliasBits.nextSetBit(offset + 1)
                    }
                }
            }

            18 -> return CreationExtras.Empty
            19 -> error("CompositionLocal LocalLifecycleOwner not present")
            20 -> return null
            21 -> return null
            22, 23 -> {
                return Unit
            }

            24 -> return true
            25 -> error("CompositionLocal LocalSavedStateRegistryOwner not present")
            26 -> return HashSetSerializer(IntSerializer, 1)
            27 -> {
                try {
                    // The method is made accessible before it is returned; any failure, including
                    // a missing method, yields null.
                    val method = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    method.isAccessible = true
                    return method
                } catch (e: Throwable) {

                }
                return null
            }

            28 -> {
                try {
                    // Looks up beginTransaction on the return type of the method held in
                    // getThreadSessionMethod; if that method is null or any lookup fails, null is
                    // returned.
                    val getThreadSession = FrameworkSQLiteDatabase.`getThreadSessionMethod$delegate`.value as Method?
                    val threadSessionClass = getThreadSession?.returnType
                    return threadSessionClass?.getDeclaredMethod(
                        "beginTransaction",
                        Integer.TYPE,
                        SQLiteTransactionListener::class.java,
                        Integer.TYPE,
                        CancellationSignal::class.java,
                    )
                } catch (_: Throwable) {
                }
                return null
            }

            else -> {
                try {
                    val classLoader = WindowInfoTracker::class.java.classLoader
                    // Without a class loader or a window layout component there is no extensions
                    // backend, and null is returned.
                    val safeWindowComponentProvider = if (classLoader != null) {
                        SafeWindowLayoutComponentProvider(
                            classLoader,
                            ConsumerAdapter(classLoader, 0)
                        )
                    } else {
                        null
                    }
                    val windowLayoutComponent = if (safeWindowComponentProvider != null) {
                        safeWindowComponentProvider.windowLayoutComponent
                    } else {
                        null
                    }
                    return if (windowLayoutComponent != null) {
                            ConsumerAdapter(classLoader!!, 0).let { consumerAdapter ->
                            val safeVendorApiLevel = ExtensionsUtil.getSafeVendorApiLevel()
                            return when {
                                safeVendorApiLevel >= 9 -> ExtensionWindowBackendApi9(
                                    windowLayoutComponent,
                                    consumerAdapter
                                )
                                safeVendorApiLevel >= 6 -> ExtensionWindowBackendApi6(
                                    windowLayoutComponent,
                                    consumerAdapter
                                )
                                safeVendorApiLevel >= 2 -> ExtensionWindowBackendApi2(
                                    windowLayoutComponent,
                                    consumerAdapter
                                )
                                safeVendorApiLevel == 1 -> ExtensionWindowBackendApi1(
                                    windowLayoutComponent,
                                    consumerAdapter
                                )
                                else -> ExtensionWindowBackendApi0()
                            }
                        }
                    } else null
                } catch (t: Throwable) {
                    // Any throwable while probing the extensions, such as a missing class, returns
                    // null instead of reaching the caller.
                    return null
                }
            }
        }
    }

    /** The captured value is not used by any of these functions. */
    constructor(classId: Int, captured: Any?) : this(classId)
}
