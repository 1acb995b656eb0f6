/*
 * Runs one of thirty bodies, chosen by classId, against the captured target; each branch first
 * casts target to the type it expects, so a target of another type throws ClassCastException.
 * Worker.startWork builds WorkerLambda0(0, worker) and passes it, with the worker's background
 * executor, to ChangeList.getFuture, so branch 0 is where a Worker's doWork runs. The other
 * branches share no state in this class and need no order of calls. Results come back as Any?, so
 * each caller must cast to the type its branch produces.
 */
package androidx.work

import android.app.ActivityManager
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Movie
import android.os.Build
import androidx.camera.core.`SurfaceRequest$$ExternalSyntheticLambda7`
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState.InputType
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.SnapshotStateObserver.ObservedScopeMap
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.unit.IntSize
import androidx.datastore.core.FileStorage
import androidx.fragment.app.`Fragment$$ExternalSyntheticBUOutline0`
import androidx.lifecycle.getSavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.InvalidationTracker
import androidx.room.util.DBUtil
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper
import androidx.window.SafeWindowExtensionsProvider
import androidx.window.core.Version
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.JobSchedulerExtKt
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.EnqueueUtilsKt
import app.cash.molecule.GatedFrameClock
import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.UriKt
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.disk.RealDiskCache
import coil3.gif.GifDecoder
import coil3.gif.ImageRequestsKt
import coil3.gif.MovieDrawable
import coil3.gif.PixelOpacity
import coil3.gif.internal.`UtilsKt$animatable2CompatCallbackOf$1`
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.request.ImageRequests_androidKt
import coil3.util.BitmapsKt
import com.bumble.appyx.core.`FlowExtKt$mapState$$inlined$map$1`
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.navigation.transition.ModifierTransitionHandler
import com.google.crypto.tink.Key
import com.jsyn.util.JavaTools
import io.element.android.features.share.impl.`ShareViewKt$$ExternalSyntheticLambda2`
import io.sentry.android.core.`ActivityLifecycleIntegration$$ExternalSyntheticLambda5`
import java.io.File
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.util.HashSet
import java.util.Objects
import java.util.UUID
import kotlin.jvm.internal.Intrinsics
import kotlin.random.RandomKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import okhttp3.Call
import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda0`
import okio.PriorityQueue

/**
 * Runs one of several bundled function bodies, selected by [classId], on the captured [target].
 */
class WorkerLambda0(val classId: Int, val target: Any?) : () -> Any? {
    /**
     * The when ends in an else branch, so any classId outside 0 to 28 reaches the
     * ModifierTransitionHandler branch and casts target to that type.
     */
    override fun invoke(): Any? {
        when (classId) {
            // Reached from Worker.startWork, which hands this object to the worker's background
            // executor, so doWork runs off the calling thread; its Result.Success? is returned
            // unchanged, null included.
            0 -> return (target as Worker).doWork()
            1 -> {
                val magnifierState = target as TextFieldMagnifierNodeImpl28
                // A position is computed only while the magnifier is visible or the drag that
                // began the selection came from touch; in every other case Offset.Unspecified is
                // returned and no magnifier is placed.
                val offset = if (!(magnifierState.visible ||
                    (magnifierState.textFieldSelectionState.`directDragGestureInitiator$delegate`.value as InputType) == InputType.Touch)) {
                    Offset.Unspecified
                } else {
                    // packedValue holds width and height in one Long, which is the form the center
                    // calculation takes.
                    val magnifierSize = (magnifierState.`magnifierSize$delegate`.value as IntSize).packedValue
                    Offset(
                        ChangeList.calculateSelectionMagnifierCenterAndroid_hUlJWOE(
                            magnifierState.textFieldState,
                            magnifierState.textFieldSelectionState,
                            magnifierState.textLayoutState,
                            magnifierSize
                        )
                    )
                }
                return offset
            }
            2 -> {
                val node = target as TextAnnotatedStringNode
                // Clearing the substitution and then invalidating semantics, measurement and draw
                // makes the node rebuild from its own text instead of the substituted one; true
                // reports that the action was handled.
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            3 -> {
                val node = target as TextStringSimpleNode
                // Same steps as branch 2, applied to the plain-string node.
                node.textSubstitution = null
                node.invalidateSemantics()
                node.invalidateMeasurement()
                node.invalidateDraw()
                return true
            }
            4 -> {
                return (target as AndroidRippleNode).invalidateDraw()
            }
            5 -> {
                val holder = target as SaveableHolder<Any?>
                val value = holder.value
                // Only a non-null value is handed to the saver, which runs with the holder as its
                // scope; the saver's output is the saved form returned to the caller.
                return if (value != null) {
                    with(holder.saver) { holder.save(value) }
                } else {
                    `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`("Value should be initialized")
                    null
                }
            }
            6 -> {
                val registryWrapper = target as SaveableStateRegistryWrapper
                val controller = registryWrapper._controller
                // Without a controller there is nothing to save, so null is returned before any
                // bundle is made.
                if (controller == null) {
                    return null
                } else {
                    val savedStateBundle = JavaTools.bundleOf()
                    controller.performSave(savedStateBundle)
                    // An empty bundle becomes null, so callers see null both when no controller
                    // exists and when the controller wrote nothing.
                    return if (!savedStateBundle.isEmpty) savedStateBundle else null
                }
            }
            7 -> {
                val snapshotStateObserver = target as SnapshotStateObserver
                // Repeats until drainChanges reports nothing more: each pass first sends pending
                // notifications, then drains, and a drain that finds work triggers another pass.
                while (true) {
                    synchronized<Unit>(snapshotStateObserver.observedScopeMapsLock) {
                        // The lock is reentrant for the same thread, so this flag is what stops
                        // nested sending: if onChanged leads back here while notifications are
                        // going out, the inner pass skips sending and goes straight to draining.
                        if (!snapshotStateObserver.sendingNotifications) {
                            snapshotStateObserver.sendingNotifications = true
                            try {
                                val scopeMaps =
                                    snapshotStateObserver.observedScopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                for (idx1 in 0 until size) {
                                    val scopeMap = content.get(idx1) as ObservedScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    // Every invalidated scope of a map is passed to that map's
                                    // onChanged, and the set is cleared afterwards so the next
                                    // pass does not report the same scopes again.
                                    invalidated.forEach(onChanged)
                                    invalidated.clear()
                                }
                            } finally {
                                // Reset in finally so an exception from onChanged does not leave
                                // the observer marked as sending, which would make every later
                                // pass skip its notifications.
                                snapshotStateObserver.sendingNotifications = false
                            }
                        }
                    }
                    if (!snapshotStateObserver.drainChanges()) {
                        return Unit
                    }
                }
            }
            8 -> {
                val shaderBrushSpan = target as ShaderBrushSpan
                val size = (shaderBrushSpan.`size$delegate`.value as Size).packedValue
                // A shader is created only for a known, non-empty size; an unspecified size or one
                // with zero area yields null.
                return if (size != Size.Unspecified.packedValue && !Size.isEmpty_impl(size)) {
                    shaderBrushSpan.shaderBrush.createShader_uvyYCjk(size)
                } else null
            }
            9 -> {
                val file = target as File
                // Holding activeFilesLock keeps this removal from interleaving with other code
                // that holds the same lock on activeFiles; Unit signals completion.
                synchronized<Unit>(FileStorage.activeFilesLock) { FileStorage.activeFiles.remove(file.absolutePath) }
                return Unit
            }
            10 -> return getSavedStateHandlesVM(target as ViewModelStoreOwner)
            11 -> {
                val db_field = (target as InvalidationTracker).database
                // True unless the database is in compatibility mode and not open; outside
                // compatibility mode the open state is not consulted.
                return !db_field.`inCompatibilityMode$room_runtime_release`() || db_field.isOpenInternal()
            }
            12 -> return (target as SavedStateRegistry).open(":memory:")
            13 -> {
                val owner = target as SavedStateRegistryOwner
                owner.lifecycle.addObserver(Recreator(owner, 0))
                return Unit
            }
            14 -> {
                val frameworkOpenHelper = target as FrameworkSQLiteOpenHelper
                val name = frameworkOpenHelper.name
                // With a name and useNoBackupDirectory set, the file goes under the app's
                // no-backup files directory, so a name of app.db becomes that directory plus
                // app.db; otherwise the name is passed through as is, null included.
                val openHelper = if (name != null && frameworkOpenHelper.useNoBackupDirectory) {
                    val noBackupFilesDir = frameworkOpenHelper.context.getNoBackupFilesDir()
                    // requireNonNull makes a missing no-backup directory fail with
                    // NullPointerException instead of producing a path relative to the working
                    // directory.
                    val filePath = File(Objects.requireNonNull(noBackupFilesDir), name).getAbsolutePath()
                    OpenHelper(frameworkOpenHelper.context, filePath, Configuration.Builder(21), frameworkOpenHelper.callback, frameworkOpenHelper.allowDataLossOnRecovery)
                } else {
                    OpenHelper(frameworkOpenHelper.context, frameworkOpenHelper.name, Configuration.Builder(21), frameworkOpenHelper.callback, frameworkOpenHelper.allowDataLossOnRecovery)
                }
                // The write-ahead logging setting is copied onto the new helper before it is
                // returned.
                openHelper.setWriteAheadLoggingEnabled(frameworkOpenHelper.writeAheadLoggingEnabled)
                return openHelper
            }
            15 -> {
                // Loading either class or looking up the method throws if it is absent, and that
                // exception reaches the caller; false is returned only when everything loads but
                // the method's return type differs from the loaded class or the method is not
                // public.
                val extensionsProvider = target as SafeWindowExtensionsProvider
                val windowProviderClass = extensionsProvider.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider")
                val getWindowExtensionsMethod = windowProviderClass.getDeclaredMethod("getWindowExtensions")
                val windowExtensionClass = extensionsProvider.loader.loadClass("androidx.window.extensions.WindowExtensions")
                return getWindowExtensionsMethod.returnType == windowExtensionClass && Modifier.isPublic(getWindowExtensionsMethod.getModifiers())
            }
            16 -> {
                val version = target as Version
                // Packs the three parts into 32-bit slots: major 1, minor 2, patch 3 gives 2^64 +
                // 2·2^32 + 3. For non-negative parts this orders versions by major, then minor,
                // then patch.
                return BigInteger.valueOf(version.major.toLong()).shiftLeft(32)
                .or(BigInteger.valueOf(version.minor.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(version.patch.toLong()))
            }
            17 -> {
                val workContinuationImpl = target as WorkContinuationImpl
                val mWorkManagerImpl = workContinuationImpl.mWorkManagerImpl
                // ids starts as the continuation's own ids; a cycle is reported when any of them
                // also appears among the prerequisites found for this continuation.
                val ids: MutableSet<String> = HashSet()
                ids.addAll(workContinuationImpl.mIds)
                val prerequisiteIds = WorkContinuationImpl.prerequisitesFor(workContinuationImpl)
                val hasCycles = ids.any { prerequisiteIds.contains(it) }
                ids.removeAll(workContinuationImpl.mIds)
                if (!hasCycles) {
                    val mWorkDatabase = mWorkManagerImpl.mWorkDatabase
                    val configuration = mWorkManagerImpl.mConfiguration
                    // The limit check and the processing share one transaction: it is marked
                    // successful only if both finish without throwing, and internalEndTransaction
                    // in finally ends it either way, so a failure rolls both back.
                    mWorkDatabase.beginTransaction()
                    val preparedOk: Boolean
                    try {
                        EnqueueUtilsKt.checkContentUriTriggerWorkerLimits(mWorkDatabase, configuration, workContinuationImpl)
                        preparedOk = EnqueueRunnable.processContinuation(workContinuationImpl)
                        mWorkDatabase.setTransactionSuccessful()
                    } finally {
                        mWorkDatabase.internalEndTransaction()
                    }
                    // Schedulers are run only when processContinuation returns true, and only
                    // after the transaction has ended, so they read committed rows.
                    if (preparedOk) {
                        Schedulers.schedule(
                            mWorkManagerImpl.mConfiguration,
                            mWorkManagerImpl.mWorkDatabase,
                            mWorkManagerImpl.mSchedulers
                        )
                    }
                    return Unit
                } else {
                    // A continuation whose ids appear among its own prerequisites is not enqueued,
                    // and null is returned after this call.
                    `Fragment$$ExternalSyntheticBUOutline0`.m(workContinuationImpl, ")", "WorkContinuation has cycles (")
                    return null
                }
            }
            18 -> {
                val workManagerImpl = target as WorkManagerImpl
                val workDatabase = workManagerImpl.mWorkDatabase
                val context = workManagerImpl.mContext
                // From API 34, the scheduler returned by getWmJobScheduler is cleared with
                // cancelAll before the default JobScheduler is handled.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExtKt.getWmJobScheduler(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = SystemJobScheduler.getPendingJobs(context, jobScheduler)
                // Each pending job of the default JobScheduler is cancelled by its id; a null or
                // empty list skips the loop.
                if (jobs != null && !jobs.isEmpty()) {
                    for (jobInfo in jobs as List<JobInfo>) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.id)
                    }
                }
                (DBUtil.performBlocking(
                    workDatabase.workSpecDao().__db,
                    false,
                    true,
                    `Data$$ExternalSyntheticLambda0`(15)
                ) as Number).toInt()
                // Scheduling runs only after the jobs are cancelled and the blocking database call
                // has returned, so the schedulers start from the updated database.
                Schedulers.schedule(workManagerImpl.mConfiguration, workDatabase, workManagerImpl.mSchedulers)
                return Unit
            }
            19 -> {
                val frameClock = target as GatedFrameClock
                // A frame is sent only while the clock is running; if the channel rejects it,
                // getOrThrow throws instead of the frame being dropped silently.
                if (frameClock.isRunning) {
                    ChannelResult.getOrThrow_impl(frameClock.frameSends.trySend_JP2dKIU(Unit))
                }
                return Unit
            }
            20 -> return RandomKt.listOf(target as Pair<*, *>)
            21 -> {
                val builder = target as ImageLoader.Builder
                val context = builder.application as Context
                // The cache takes 20 percent of the app's memory class, or 15 percent on a low-RAM
                // device; if ActivityManager cannot be read, 20 percent is kept.
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                if (0.0 <= percent && percent <= 1.0) {
                    val referenceQueue = PriorityQueue(7, 0.toByte())
                    // 256 MB is used when the memory class cannot be read; an app with the
                    // large-heap flag uses largeMemoryClass instead of memoryClass.
                    var memoryClassMegabytes = 256
                    try {
                        val activityManager = context.getSystemService(ActivityManager::class.java)
                        val isLargeHeap = (context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0
                        memoryClassMegabytes = if (isLargeHeap) activityManager.largeMemoryClass else activityManager.memoryClass
                    } catch (e: Exception) {
                    }
                    // Megabytes become bytes and the product is truncated: 256 MB at 0.2 gives
                    // 268435456 × 0.2 = 53687091 bytes, and 128 MB at 0.15 gives 20132659 bytes.
                    val maxSizeBytes = (percent * (memoryClassMegabytes * 1048576L)).toLong()
                    val strongMemoryCache = RealStrongMemoryCache(maxSizeBytes, referenceQueue)
                    // The strong cache and the memory cache are given the same referenceQueue
                    // object.
                    return RealMemoryCache(strongMemoryCache, referenceQueue)
                } else {
                    `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`("percent must be in the range [0.0, 1.0].")
                    return null
                }
            }
            22 -> return BitmapFactoryDecoder.`$r8$lambda$VWPXjvPloVsydy3Nv6wOsK8OwNc`(target as BitmapFactoryDecoder)
            23 -> {
                val gifDecoder = target as GifDecoder
                val source = gifDecoder.source
                val options = gifDecoder.options

                // The source may be wrapped to rewrite frame delays before decoding, and use
                // closes it once the Movie is read, even when decoding throws.
                val maybeWrappedSource = Key.maybeWrapImageSourceToRewriteFrameDelay(source, true)
                val movie: Movie? = maybeWrappedSource.use {
                    Movie.decodeStream(it.source().inputStream())
                }
                // A null Movie, or one with a zero or negative side, counts as a failed decode and
                // returns null after this call.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$3`("Failed to decode GIF.")
                    return null
                } else {
                    // RGB_565 is picked only for an opaque Movie when the request allows it; a
                    // hardware config is replaced by ARGB_8888, and every other case uses the
                    // requested bitmap config.
                    val outConfig = if (movie.isOpaque && UriKt.getExtra(options, ImageRequests_androidKt.allowRgb565Key) as Boolean) {
                        Bitmap.Config.RGB_565
                    } else if (BitmapsKt.isHardware(ImageRequests_androidKt.getBitmapConfig(options))) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        UriKt.getExtra(options, ImageRequests_androidKt.bitmapConfigKey) as Bitmap.Config
                    }
                    val drawable = MovieDrawable(movie, outConfig, options.scale)
                    val repeatCount = UriKt.getExtra(options, ImageRequestsKt.repeatCountKey) as Int
                    // -2 keeps the drawable's own repeat count, -1 and above are stored as given,
                    // and anything below -1 is rejected: 3 is stored as 3, while -5 returns null.
                    if (repeatCount != -2) {
                        if (repeatCount < -1) {
                            `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$2`(
                                `SurfaceRequest$$ExternalSyntheticLambda7`.m(repeatCount, "Invalid repeatCount: ")
                            )
                            return null
                        } else {
                            drawable.repeatCount = repeatCount
                        }
                    }
                    val onStart = UriKt.getExtra(options, ImageRequestsKt.animationStartCallbackKey) as (() -> Any?)?
                    val onEnd = UriKt.getExtra(options, ImageRequestsKt.animationEndCallbackKey) as (() -> Any?)?
                    if (onStart != null || onEnd != null) {
                        drawable.callbacks.add(`UtilsKt$animatable2CompatCallbackOf$1`(onStart, onEnd))
                    }
                    // Without an animated transformation, the drawable is reset to no
                    // transformation picture, unchanged pixel opacity and no software scaling,
                    // then redrawn and returned in a DecodeResult with isSampled false.
                    return if (UriKt.getExtra(options, ImageRequestsKt.animatedTransformationKey) == null) {
                        drawable.animatedTransformationPicture = null
                        drawable.pixelOpacity = PixelOpacity.UNCHANGED
                        drawable.isSoftwareScalingEnabled = false
                        drawable.invalidateSelf()
                        DecodeResult(UriKt.asImage(drawable), false)
                    } else {
                        `ActivityLifecycleIntegration$$ExternalSyntheticLambda5`.m()
                        null
                    }
                }
            }
            // Reading the lazy value creates the disk cache on first access.
            24 -> return (target as RealImageLoader).options.diskCacheLazy.value as RealDiskCache?
            25 -> return CallFactoryNetworkClient((target as `ShareViewKt$$ExternalSyntheticLambda2`).invoke() as Call.Factory)
            26 -> {
                val buildContext = target as BuildContext
                val savedStateMap = buildContext.savedStateMap
                // Without saved state, a fresh random UUID string is the identifier; with saved
                // state, the stored one is reused so the identifier stays the same across
                // recreation, and a missing entry returns null after this call.
                return if (savedStateMap == null) {
                    UUID.randomUUID().toString()
                } else {
                    val identifier = savedStateMap["build.context.identifier"] as String?
                    if (identifier == null) {
                        `_UtilJvmKt$$ExternalSyntheticLambda0`.`m$3`("onSaveInstanceState() was not called")
                        return null
                    }
                    identifier
                }
            }
            27 -> {
                val builder = target as WorkRequest.Builder<*, *>
                val canHandleBackPressFlow = builder.canHandleBackPressFlow
                // A null scope throws UninitializedPropertyAccessException naming scope, so the
                // NullPointerException after it is not reached.
                val scope = builder.id as CoroutineScope?
                if (scope == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scope")
                    throw NullPointerException()
                }
                // Sharing starts at once in the given scope, and false is the value until the flow
                // first emits.
                return canHandleBackPressFlow.stateIn(scope, SharingStarted.Eagerly, false)
            }
            28 -> {
                val permanentNavModel = target as PermanentNavModel<Any?>
                val navElements = permanentNavModel.state
                val machineScope = permanentNavModel.scope
                val mapper = `Data$$ExternalSyntheticLambda0`(22)
                // The initial value applies the same mapper to the current state, so the StateFlow
                // holds a mapped value from the start instead of waiting for the first emission.
                return `FlowExtKt$mapState$$inlined$map$1`(navElements, mapper, 0)
                    .stateIn(machineScope, SharingStarted.Eagerly, mapper.invoke(navElements.value))
            }
            else -> {
                val transitionHandler = target as ModifierTransitionHandler<*>
                val modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
                // Bounds are clipped only when the handler asks for it; otherwise the empty
                // Modifier is returned.
                return if (transitionHandler.clipToBounds) {
                    modifier.clipToBounds()
                } else modifier
            }
        }

    }
}
