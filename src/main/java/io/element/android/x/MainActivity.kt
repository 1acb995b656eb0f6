package io.element.android.x

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import com.bumble.appyx.core.integration.NodeHost
import io.element.android.appnav.RootFlowNode
import io.element.android.libraries.architecture.AssistedNodeFactory
import io.element.android.x.intent.SafeUriHandler

/** The program's start: the launcher activity shows the root node of the app graph. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val graph = (application as ElementXApplication).appGraph
        setContent {
            MaterialTheme {
                Surface {
                    CompositionLocalProvider(LocalUriHandler provides SafeUriHandler(this)) {
                        NodeHost { buildContext ->
                            (graph.nodeFactories()[RootFlowNode::class] as AssistedNodeFactory).create(buildContext, listOf(graph))
                        }
                    }
                }
            }
        }
    }
}
