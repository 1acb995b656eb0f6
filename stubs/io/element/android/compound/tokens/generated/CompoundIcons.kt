// Stand-in: the maker's compound icon library is not fetched. Only the icons the app's code uses
// are written here, as vector drawables of the app.
package io.element.android.compound.tokens.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.weke.chat.R

object CompoundIcons {
    @Composable
    fun VoiceCall(): ImageVector = ImageVector.vectorResource(R.drawable.ic_compound_voice_call)

    @Composable
    fun VideoCall(): ImageVector = ImageVector.vectorResource(R.drawable.ic_compound_video_call)
}
