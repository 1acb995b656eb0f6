package io.element.android.libraries.matrix.impl.media

import java.io.File
import java.util.concurrent.CancellationException
import org.matrix.rustcomponents.sdk.SendAttachmentJoinHandle

class MediaUploadHandlerImpl(
    private val filesToUpload: List<File>,
    private val sendAttachmentJoinHandle: SendAttachmentJoinHandle,
) {
    suspend fun await(): Result<Unit> {
        val result = try {
            sendAttachmentJoinHandle.join()
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped in a Result, once the files are deleted.
            filesToUpload.forEach { file -> file.safeDelete() }
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Delete the files once the upload has finished or failed.
        filesToUpload.forEach { file -> file.safeDelete() }
        return result
    }
}
