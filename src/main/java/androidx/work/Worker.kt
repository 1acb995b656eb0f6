package androidx.work

import android.content.Context
import androidx.camera.camera2.interop.`CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0`
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * A class to perform work synchronously on a background thread provided by the [WorkManager]
 * framework.
 * <p>
 * You should extend Worker if you want to do synchronous work on the background thread provided
 * for you.  You should override the [doWork] method, perform your work there, and
 * return an appropriate [androidx.work.ListenableWorker.Result] from that method.
 *
 * @see ListenableWorker to work asynchronously
 *
 */
abstract class Worker : ListenableWorker {
    /**
     * Creates a new instance of the Worker.
     *
     * @param appContext The application [Context]
     * @param workerParams Parameters to setup the internal state of this worker
     */
    constructor(appContext: Context, workerParams: WorkerParameters) : super(appContext, workerParams)

    /**
     * Expedited work is not supported: the task run on the background executor always throws an
     * [IllegalStateException].
     */
    final override fun getForegroundInfoAsync(): CallbackToFutureAdapter.SafeFuture<*> = ChangeList.getFuture(
        `CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0`(
            20,
            mWorkerParams.mBackgroundExecutor,
            WorkerLambda1(0, this)
        )
    )

    /**
     * Subclasses do their work synchronously here. startWork runs this on the background executor
     * from the worker parameters, and its return value completes the future that startWork
     * returns.
     */
    abstract fun doWork(): Result.Success?

    final override fun startWork(): CallbackToFutureAdapter.SafeFuture<*> = ChangeList.getFuture(
        `CaptureRequestOptions$Builder$Companion$$ExternalSyntheticLambda0`(
            20,
            mWorkerParams.mBackgroundExecutor,
            WorkerLambda0(0, this)
        )
    )
}
