/*
 * Runs one of two blocking jobs picked by classId, casting the three captured values to the types
 * each branch expects. Branch 0 reads a work item's tags and spec from the database. The else
 * branch wraps a Callable in ProcessorExternalSyntheticLambda0 branch 25 and submits it to another
 * executor.
 */
package androidx.work.impl

import androidx.compose.foundation.`ImageKt$$ExternalSyntheticLambda0`
import androidx.room.util.DBUtil

import com.google.firebase.concurrent.DelegatingScheduledExecutorService
import com.softsynth.shared.time.ScheduledQueue

import java.util.ArrayList
import java.util.concurrent.Callable

class ProcessorExternalSyntheticLambda1(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int
) : Callable<Any?> {
    override fun call(): Any? {
        when (this.classId) {
            0 -> {
                val finalProcessor = first as Processor
                val finalTags = second as ArrayList<Any?>
                val finalId = third as String
                val finalSpecDao = finalProcessor.mWorkDatabase
                val finalTagDao = finalSpecDao.workTagDao()
                // The tags found for the id are appended to the caller's list rather than
                // replacing its contents.
                finalTags.addAll(DBUtil.performBlocking(finalTagDao.__db, true, false, `ImageKt$$ExternalSyntheticLambda0`(finalId, 21)) as kotlin.collections.List<String?>)
                // The spec for the same id is the value returned from call().
                return finalSpecDao.workSpecDao().getWorkSpec(finalId)
            }

            else -> {
                // The delegate runs the callable later; call() returns the delegate's own Future,
                // and the callable's outcome goes to the future held by the third value.
                val finalCopyState = first as DelegatingScheduledExecutorService
                val finalCount = second as Callable<*>
                val it: ScheduledQueue? = third as ScheduledQueue?
                return finalCopyState.delegate.submit(ProcessorExternalSyntheticLambda0(classId = 25, first = finalCount, second = it))
            }
        }
    }
}
