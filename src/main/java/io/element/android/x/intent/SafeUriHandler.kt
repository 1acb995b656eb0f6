package io.element.android.x.intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler

/**
 * Opens links in another app. Unlike the default handler it starts the activity from any
 * context; it throws (ActivityNotFoundException) when no app handles the link, for the caller to
 * report.
 */
class SafeUriHandler(private val context: Context) : UriHandler {
    override fun openUri(uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
