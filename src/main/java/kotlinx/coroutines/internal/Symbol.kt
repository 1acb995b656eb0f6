/*
 * Wraps a string symbol and an integer class id so that one object can fill three roles. It is an
 * emoji-processing callback that matches text spans against the symbol. It is a SQLite query whose
 * SQL text is the symbol. It is also a builder of a daily database-vacuum work request that uses
 * the symbol as the session id. A further method shares a user permalink built from the symbol,
 * and no method changes the two fields after construction.
 */
package kotlinx.coroutines.internal

import android.content.Context
import android.text.TextUtils

import androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback
import androidx.emoji2.text.TypefaceEmojiRasterizer
import androidx.navigation.startSharePlainTextIntent
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.workDataOf

import com.weke.chat.R

import io.element.android.libraries.matrix.impl.permalink.DefaultPermalinkBuilder
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.libraries.workmanager.api.WorkManagerRequestBuilder
import io.element.android.libraries.workmanager.api.WorkManagerRequestType
import io.element.android.libraries.workmanager.api.WorkManagerRequestWrapper
import io.element.android.libraries.workmanager.api.WorkManagerWorkerType
import io.sentry.util.LogUtils

import java.util.concurrent.TimeUnit

import timber.log.Timber

class Symbol(
    @JvmField val classId: Int,
    @JvmField val symbol: String,
    @Suppress("UNUSED_PARAMETER") marker: Boolean
) : EmojiProcessCallback<Symbol>, SupportSQLiteQuery, WorkManagerRequestBuilder
{
    // Takes the same two values in swapped order and always passes false for the unused marker.
    constructor(symbol: String, classId: Int) : this(classId, symbol, false)

    // Binds no arguments, so any placeholders in the symbol's SQL are left unbound.
    override fun bindTo(program: SupportSQLiteProgram): Unit
    {
    }

    override suspend fun build_IoAF18A(): List<WorkManagerRequestWrapper>
    {
        val input = workDataOf("session_id" to symbol)
        // Repeats once a day, and only while the device is idle and storage is not low. Network,
        // charging and battery level are not required.
        val request = PeriodicWorkRequestBuilder<VacuumDatabaseWorker>(1, TimeUnit.DAYS)
            .addTag(LogUtils.workManagerTag_a4Af_BQ(symbol, WorkManagerRequestType.DB_VACUUM))
            .setInputData(input)
            .setConstraints(
                Constraints(
                    requiredNetworkType = NetworkType.NOT_REQUIRED,
                    requiresCharging = false,
                    requiresDeviceIdle = true,
                    requiresBatteryNotLow = false,
                    requiresStorageNotLow = true
                )
            )
            .build()
        return listOf(
            WorkManagerRequestWrapper(request, WorkManagerWorkerType.Default)
        )
    }

    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, rasterizer: TypefaceEmojiRasterizer): Boolean
    {
        // On a match, the cache keeps its low two bits and gains bit 4, so 9 becomes 5 and 7 stays
        // 7. Returning false ends the scan, while true lets processing continue.
        if (TextUtils.equals(charSequence.subSequence(start, end), symbol))
        {
            rasterizer.mCache = rasterizer.mCache and 3 or 4
            return false
        }
        return true
    }

    override fun getResult(): Symbol
    {
        return this
    }

    override fun getSql(): String
    {
        return symbol
    }

    fun onShareUser(context: Context, permalinkBuilder: DefaultPermalinkBuilder) {
        // A failure is logged and not thrown, because onSuccess and exceptionOrNull each handle
        // one of the two outcomes.
        val permalinkResult = DefaultPermalinkBuilder.permalinkForUser(symbol)
        permalinkResult.onSuccess { url ->
            startSharePlainTextIntent(
                context = context,
                activityResultLauncher = null,
                chooserTitle = context.getString(R.string.action_share),
                text = url,
                noCompatibleAppErrorMessage = context.getString(R.string.error_no_compatible_app_found)
            )
        }
        val error = permalinkResult.exceptionOrNull()
        if (error != null)
        {
            Timber.e(error)
        }
    }

    override fun toString(): String
    {
        // Class id 0 wraps the symbol in angle brackets, so "abc" becomes "<abc>". Id 6 gives the
        // bare symbol, and any other id falls back to the default object string.
        return when (classId) {
            0 -> "<$symbol>"
            6 -> symbol
            else -> super.toString()
        }
    }
}
