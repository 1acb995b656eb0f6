/*
 * Runs one of thirty small tasks on run(), picked by classId, each using the two values captured
 * at construction. Each branch casts first and second to the types it expects, so a classId paired
 * with the wrong values fails with a ClassCastException only when run() is called. The branches
 * share no state through this object: each works only on the objects it was given, and takes their
 * locks where it needs them. Branch 25 is built by ProcessorExternalSyntheticLambda1 to run a
 * Callable and complete a future with its outcome.
 */
package androidx.work.impl

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.location.Location
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.os.StrictMode
import android.util.LongSparseArray
import android.view.ViewGroup

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.WrappedComposition
import androidx.core.location.LocationManagerCompat.LocationListenerKey
import androidx.core.location.LocationManagerCompat.LocationListenerTransport
import androidx.core.view.DisplayCompat
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.media3.ui.PlayerView
import androidx.room.TransactionExecutor
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.ConstraintsState.ConstraintsMet
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import androidx.work.impl.constraints.controllers.BaseConstraintController
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.cancel

import coil3.ImageLoader.Builder

import com.abovevacant.epitaph.core.Signal
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.AggregateFuture
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.components.LazySet
import com.google.firebase.components.OptionalProvider
import com.google.firebase.concurrent.CustomThreadFactory
import com.google.firebase.concurrent.DelegatingScheduledFuture
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FcmLifecycleCallbacks
import com.google.firebase.messaging.ImageDownload
import com.posthog.PostHogConfig
import com.posthog.PostHogEvent
import com.posthog.`PostHog$$ExternalSyntheticOutline0`
import com.posthog.android.replay.`PostHogReplayBufferQueue$add$lambda$3$$inlined$serialize$1`
import com.posthog.android.replay.PostHogReplayIntegration
import com.posthog.android.replay.PostHogReplayQueue
import com.posthog.vendor.uuid.TimeBasedEpochGenerator
import com.softsynth.shared.time.ScheduledQueue

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.Callable

import kotlin.text.Charsets

import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda0`

/**
 * classId selects the branch; any value outside 0 to 28 falls to the final else branch. first and
 * second are untyped and may be null, and only the chosen branch decides how to read them.
 */
class ProcessorExternalSyntheticLambda0(
    val classId: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (this.classId) {
            0 -> {
                val finalProcessor = first as Processor
                val finalGeneration = second as WorkGenerationalId
                // The listener list is read while holding mLock, so code that changes it under the
                // same lock cannot alter it mid-loop; each listener is also called with the lock
                // still held.
                synchronized(finalProcessor.mLock) {
                    for (listener in finalProcessor.mOuterListeners as ArrayList<ExecutionListener>) {
                        // Every listener gets the same generation and false, so one call here
                        // notifies all registered listeners once.
                        listener.onExecuted(finalGeneration, false)
                    }
                }
            }

            1 -> {
                DisplayCompat.doTranslation(first as AndroidContentCaptureManager, second as LongSparseArray<*>)
            }

            2 -> {
                val finalInner = first as WrappedComposition
                val finalOwnerLifecycle = second as LifecycleRegistry
                // A composition disposed before this task ran is left alone, so disposal is not
                // undone by registering it as an observer.
                if (finalInner.disposed) {
                    return
                }
                // The lifecycle is stored before addObserver, because LifecycleRegistry can call
                // the new observer straight away to catch it up to the current state, and those
                // callbacks may read this field.
                finalInner.addedToLifecycle = finalOwnerLifecycle
                finalOwnerLifecycle.addObserver(finalInner)
            }

            3 -> {
                val finalTarget = first as Signal
                val finalTypeface = second as Typeface
                finalTarget.onFontRetrieved(finalTypeface)
            }

            4 -> {
                val finalTransport = first as LocationListenerTransport
                val finalLocations = second as List<Location>
                val finalKey: LocationListenerKey? = finalTransport.mKey
                // A cleared key means nobody is listening any more, so the locations are dropped
                // without error; branch 5 does the same for a single Location.
                if (finalKey != null) {
                    finalKey.mListener.onLocationChanged(finalLocations)
                }
            }

            5 -> {
                val finalTransport = first as LocationListenerTransport
                val finalLocation = second as Location
                val finalKey: LocationListenerKey? = finalTransport.mKey
                if (finalKey != null) {
                    finalKey.mListener.onLocationChanged(finalLocation)
                }
            }

            6 -> {
                val finalRequestDetailsListener = first as ViewGroup
                finalRequestDetailsListener.endViewTransition(null)
            }

            7 -> {
                val finalDelegate = first as SimpleBasePlayer
                val finalStateChangingOperation = second as ListenableFuture<*>
                finalDelegate.`_lambda$updateStateForPendingOperation$65$androidx_media3_common_SimpleBasePlayer`(finalStateChangingOperation)
            }

            8 -> {
                val finalContext = first as Context
                val finalGetter = second as ConditionVariable
                AudioManagerCompat.`_lambda$getAudioManager$0`(finalContext, finalGetter)
            }

            9 -> {
                val finalResponse = first as MediaMetricsListener
                val finalQuery = second as TrackChangeEvent
                finalResponse.`_lambda$reportTrackChangeEvent$3$androidx_media3_exoplayer_analytics_MediaMetricsListener`(finalQuery)
            }

            10 -> {
                val finalRequestDetail = first as MediaMetricsListener
                val finalEvent = second as NetworkEvent
                finalRequestDetail.`_lambda$maybeReportNetworkChange$1$androidx_media3_exoplayer_analytics_MediaMetricsListener`(finalEvent)
            }

            11 -> {
                val finalRequestBody = first as MediaMetricsListener
                val finalErrorEvent = second as PlaybackErrorEvent
                finalRequestBody.`_lambda$maybeReportPlaybackError$0$androidx_media3_exoplayer_analytics_MediaMetricsListener`(finalErrorEvent)
            }

            12 -> {
                val finalQueue = first as MediaMetricsListener
                val finalPlaybackMetrics = second as PlaybackMetrics
                finalQueue.`_lambda$finishCurrentSession$4$androidx_media3_exoplayer_analytics_MediaMetricsListener`(finalPlaybackMetrics)
            }

            13 -> {
                val finalTitleText = first as MediaMetricsListener
                val finalStateEvent = second as PlaybackStateEvent
                finalTitleText.`_lambda$maybeReportPlaybackStateChange$2$androidx_media3_exoplayer_analytics_MediaMetricsListener`(finalStateEvent)
            }

            14 -> {
                val finalVideoSurfaceView = first as SphericalGLSurfaceView
                val finalSurfaceTexture = second as SurfaceTexture
                finalVideoSurfaceView.`_lambda$onSurfaceTextureAvailable$1$androidx_media3_exoplayer_video_spherical_SphericalGLSurfaceView`(finalSurfaceTexture)
            }

            15 -> {
                val finalShowView = first as PlayerView
                val finalBitmap = second as Bitmap
                finalShowView.`_lambda$onImageAvailable$1$androidx_media3_ui_PlayerView`(finalBitmap)
            }

            16 -> {
                val finalServiceInterface = first as Runnable
                val finalSpecs = second as TransactionExecutor
                // scheduleNext is in a finally block, so the executor moves on to its next queued
                // task even when this one throws; the exception still propagates out of run().
                try {
                    finalServiceInterface.run()
                } finally {
                    finalSpecs.scheduleNext()
                }
            }

            17 -> {
                val finalStopStatus = first as Builder
                val finalRequests = second as StartStopToken
                (finalStopStatus.defaults as WorkLauncherImpl).stopWork(finalRequests, 3)
            }

            18 -> {
                val finalTrackCallbacks = first as List<`BaseConstraintController$track$1$listener$1`>
                val finalValue = second as ConstraintTracker<*>
                // The tracker's currentState is read again for each callback, so a state change
                // during the loop is seen by the callbacks after it.
                val it = finalTrackCallbacks.iterator()
                while (it.hasNext()) {
                    val next = it.next()
                    val finalT = finalValue.currentState
                    val finalConstraintController = next.`this$0` as BaseConstraintController<Any?>
                    // For example, if isConstrained returns true for the current state, the flow
                    // gets ConstraintsNotMet carrying the controller's reason; otherwise it gets
                    // the ConstraintsMet object.
                    val finalState: ConstraintsState = if (finalConstraintController.isConstrained(finalT)) ConstraintsNotMet(finalConstraintController.reason) else ConstraintsMet
                    val finalOnNext = next.`$$this$callbackFlow`
                    // trySend never suspends, and its result is ignored, so an element the channel
                    // does not accept is silently lost.
                    finalOnNext.trySend(finalState)
                }
            }

            19 -> {
                val finalUuid = first as WorkManagerImpl
                // The UUID is turned into its string form because cancel is given a string here.
                val finalTag = (second as UUID).toString()
                cancel(finalUuid, finalTag)
            }

            20 -> {
                val finalWakeLock = first as JobInfoSchedulerService
                val finalParams = second as JobParameters
                // Passing false to jobFinished tells JobScheduler not to reschedule this job.
                finalWakeLock.jobFinished(finalParams, false)
            }

            21 -> {
                val finalActivity = first as AggregateFuture<Any?, Any?>
                val finalDisposables = second as ImmutableCollection<ListenableFuture<Any?>>
                finalActivity.decrementCountAndMaybeComplete(finalDisposables)
            }

            22 -> {
                val finalCollector = first as OptionalProvider<Any?>
                val finalValue = second as Provider<Any?>
                // Only a provider still holding the identity-compared EMPTY_PROVIDER accepts a
                // delegate; a provider that already has one takes the else branch with the "only
                // once" message.
                if (finalCollector.delegate === OptionalProvider.EMPTY_PROVIDER) {
                    val finalHandler = synchronized(finalCollector) {
                        // The handler is cleared and the delegate is set under the same lock, so
                        // other code holding that lock sees both changes or neither. The cleared
                        // handler then gets the provider, outside the lock.
                        val pending = finalCollector.handler
                        // Clearing the handler while the delegate is set ensures that the handler
                        // is handed the provider at most once.
                        finalCollector.handler = null
                        finalCollector.delegate = finalValue
                        pending
                    }
                    // If no handler was waiting, the provider is only stored and nobody is
                    // notified.
                    finalHandler?.handle(finalValue)
                } else {
                    `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$3`("provide() can be called only once.")
                }
            }

            23 -> {
                val finalKey = first as LazySet<Any?>
                val finalApiKey = second as Provider<Any?>
                // Under the set's lock, providers are queued while actualSet is still null; once
                // it exists, each new provider is resolved at once with get() and its value is
                // added directly.
                synchronized(finalKey) {
                    if (finalKey.actualSet == null) {
                        finalKey.providers.add(finalApiKey)
                    } else {
                        finalKey.actualSet.add(finalApiKey.get())
                    }
                }
            }

            24 -> {
                val finalThreadFactory = first as CustomThreadFactory
                val finalRunnable = second as Runnable
                // Both settings apply to the calling thread, so the priority and any StrictMode
                // policy are in place before the wrapped runnable starts on that thread.
                android.os.Process.setThreadPriority(finalThreadFactory.priority)
                val finalPolicy = finalThreadFactory.policy
                // A null policy leaves the thread's StrictMode policy as it was.
                if (finalPolicy != null) {
                    StrictMode.setThreadPolicy(finalPolicy)
                }
                finalRunnable.run()
            }

            25 -> {
                val finalCallable = first as Callable<*>
                val finalTicker = second as ScheduledQueue
                // The future to complete is held in the queue's timeNodes field.
                val finalSubmission = finalTicker.timeNodes as DelegatingScheduledFuture<Any?>
                try {
                    // The future gets either the callable's result or the Exception it threw; only
                    // Exception is caught, so an Error escapes run() and leaves the future unset.
                    finalSubmission.set(finalCallable.call())
                } catch (e: Exception) {
                    finalSubmission.setException(e)
                }
            }

            26 -> {
                val finalIntent = first as FcmLifecycleCallbacks
                val finalReplay = second as Intent
                finalIntent.logNotificationOpen(finalReplay)
            }

            27 -> {
                val finalResult = first as ImageDownload
                val finalInstance = second as TaskCompletionSource<Any?>
                try {
                    // blockingDownload runs on the calling thread; any Exception it throws is
                    // passed on through zza.zzc rather than escaping run().
                    finalInstance.setResult(finalResult.blockingDownload())
                }
                catch (e: Exception) {
                    finalInstance.zza.zzc(e)
                }
            }

            28 -> {
                val finalSession = first as PostHogReplayQueue?
                val finalDelegate = second as PostHogReplayIntegration?
                try {
                    // Any Throwable from the migration is caught and logged through the
                    // integration config's logger, so it does not escape run().
                    finalSession!!.migrateBufferToQueue()
                }
                catch (e: Throwable) {
                    `PostHog$$ExternalSyntheticOutline0`.m("Session Replay migrateBufferToQueue failed: ", e, '.', finalDelegate!!.config.logger)
                }
            }

            else -> {
                val finalConfig = first as PostHogReplayQueue
                val finalPatchData = second as PostHogEvent
                val it = finalConfig.bufferDelegate
                // Events are written to buffer files only while a buffer delegate exists and
                // reports that it is buffering; otherwise they go straight to innerQueue.
                if (it != null && it.isBuffering()) {
                    val finalQueue = finalConfig.bufferQueue
                    try {
                        // Each event gets its own file, named from a time-based id with an
                        // ".event" suffix, inside the directory held in the buffer queue's
                        // defaults field.
                        val finalFilename = "${TimeBasedEpochGenerator.generate()}.event"
                        val finalFile = File(finalQueue.defaults as File, finalFilename)
                        FileOutputStream(finalFile).use { stream ->
                            val serializer = (finalQueue.application as PostHogConfig).serializer
                            val writer = BufferedWriter(OutputStreamWriter(stream, Charsets.UTF_8), 8192)
                            serializer.gson.toJson(finalPatchData, `PostHogReplayBufferQueue$add$lambda$3$$inlined$serialize$1`().type, writer)
                            // The writer is flushed by hand because use closes only the
                            // FileOutputStream; without the flush, characters still held in the
                            // 8192-char buffer would never reach the file.
                            writer.flush()
                        }
                        // The file name is added to the list only after the write and flush
                        // succeed, so a failed write keeps its name off the list; the add runs
                        // under the lock on extras.
                        synchronized(finalQueue.extras) {
                            (finalQueue.componentRegistry as ArrayList<String>).add(finalFilename)
                        }
                    }
                    catch (finalWriteError: Throwable) {
                        (finalQueue.application as PostHogConfig).logger.log("Could not write replay buffer file: $finalWriteError")
                    }
                    // The depth log and the snapshot callback below run even when the write
                    // failed, because the catch only logs the error.
                    val finalRecordOption = finalConfig.config.logger
                    finalRecordOption.log("Buffered replay event '" + finalPatchData.event + "'. Buffer depth: " + finalConfig.bufferQueue.depth)
                    val finalCancel = finalConfig.bufferDelegate
                    if (finalCancel != null) {
                        finalCancel.onReplayBufferSnapshot(finalConfig)
                    }
                } else {
                    finalConfig.innerQueue.add(finalPatchData)
                }
            }
        }
    }

}
