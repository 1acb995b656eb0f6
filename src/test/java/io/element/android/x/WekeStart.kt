package io.element.android.x

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.content.pm.PackageManager
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlin.math.roundToInt
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * The host of the program's start: runs MainActivity under Robolectric with the steps given in
 * the system property `weke.steps` and prints the texts and controls on screen after the start
 * and after each step; `weke.png` names a PNG to save of the last screen.
 *
 * Steps, separated by `;`: `tap:TEXT` (click the node showing that text or description),
 * `type:LABEL=TEXT` (put TEXT into the text field with that label, placeholder or text),
 * `back` (system back), `wait:SECONDS` (let time pass: the main looper, Compose's clock and the
 * app's background threads). A permission the app asks for is allowed, and a QR code on screen
 * is printed as a camera reads it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
class WekeStart {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private lateinit var activity: MainActivity

    /** The activities the app started over MainActivity (the call screens), the top one last. */
    private val shown = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun start() {
        val steps = System.getProperty("weke.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        activity = rule.activity
        settle()
        printScreen("start")
        var failure: String? = null
        for (step in steps) {
            failure = runCatching { run(step) }.exceptionOrNull()?.let { it.message ?: it.toString() }
            if (failure != null) {
                println("!! step '$step' failed: $failure")
                break
            }
            printScreen(step)
        }
        System.getProperty("weke.png")?.takeIf { it.isNotBlank() }?.let { savePng(File(it)) }
        if (failure != null) throw AssertionError(failure)
    }

    /** The user's inbox: the last one-time code the stand-in server sent to [identity]. */
    private fun inboxCode(identity: String): String {
        val server = requireNotNull(System.getProperty("weke.server")) { "inbox needs -Dweke.server" }
        val url = java.net.URL(server.trimEnd('/') + "/_standin/outbox?identity=" + java.net.URLEncoder.encode(identity, "UTF-8"))
        val body = url.openStream().bufferedReader().use { it.readText() }
        return Regex("\"code\"\\s*:\\s*\"(\\d+)\"").find(body)?.groupValues?.get(1) ?: error("no code for $identity")
    }

    private fun run(step: String) {
        val kind = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "").trim()
        check(kind == "wait" || !closed()) { "the app is closed" }
        when (kind) {
            "tap" -> {
                val node = find(arg, fields = false)
                val interaction = rule.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })
                if (node.boundsInRoot.isEmpty) runCatching { interaction.performScrollTo() }
                interaction.performClick()
            }
            "type", "inbox" -> {
                require('=' in arg) { "$kind wants LABEL=TEXT" }
                val node = find(arg.substringBefore('=').trim(), fields = true)
                val interaction = rule.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id })
                if (node.boundsInRoot.isEmpty) runCatching { interaction.performScrollTo() }
                val value = arg.substringAfter('=')
                interaction.performTextReplacement(if (kind == "inbox") inboxCode(value) else value)
            }
            "back" -> pressBack()
            "wait" -> waitFor(arg.toDoubleOrNull() ?: throw IllegalArgumentException("wait wants SECONDS"))
            else -> throw IllegalArgumentException("unknown step '$kind' (tap:TEXT, type:LABEL=TEXT, inbox:LABEL=IDENTITY, back, wait:SECONDS)")
        }
        followActivities()
        settle()
        allowRequestedPermission()
    }

    private var answeredRequest: Any? = null

    /** The user taps Allow on the system's dialog for the permission that the app asked for last. */
    private fun allowRequestedPermission() {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answeredRequest) return
        answeredRequest = request
        val permissions = request.requestedPermissions
        shadowOf(activity.application).grantPermissions(*permissions)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        settle()
    }

    /** The text of a QR code on screen, as another phone's camera reads it, or null. */
    private fun qrOnScreen(): String? {
        val decor = activity.window.decorView
        if (decor.width == 0 || decor.height == 0) return null
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(android.graphics.Color.WHITE) }.let(decor::draw)
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return runCatching { QRCodeReader().decode(image).text }.getOrNull()
    }

    private fun closed() = activity.isFinishing || activity.isDestroyed

    /** The node showing [text]: the whole text before a part of it, controls before plain text, on screen first. */
    private fun find(text: String, fields: Boolean): SemanticsNode {
        val nodes = allNodes().filter { !fields || SemanticsActions.SetText in it.config }
        val wanted = text.lowercase()
        val candidates = nodes.filter { node -> names(node).any { it.lowercase() == wanted } }
            .ifEmpty { nodes.filter { node -> names(node).any { wanted in it.lowercase() } } }
        return candidates.minByOrNull { node ->
            (if (SemanticsActions.OnClick in node.config || SemanticsActions.SetText in node.config) 0 else 1) +
                (if (node.boundsInRoot.isEmpty) 2 else 0)
        } ?: throw IllegalArgumentException("no ${if (fields) "text field" else "node"} shows '$text'")
    }

    /** What a step's TEXT is matched against: the node's texts, descriptions and field contents, then its printed line. */
    private fun names(node: SemanticsNode): List<String> = texts(node) + descriptions(node) +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text, describe(node))

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun descriptions(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The Compose roots on screen: an activity on top hides those of the activities below it. */
    private fun roots(): List<SemanticsNode> {
        val all = runCatching { rule.onAllNodes(isRoot()).fetchSemanticsNodes(atLeastOneRootRequired = false) }.getOrDefault(emptyList())
        val covered = if (shown.isEmpty()) emptyList() else listOf<Activity>(activity) + shown.dropLast(1).map { it.get() }
        val hidden = covered.flatMap { composeRoots(it.window.decorView) }.map { it.semanticsOwner.rootSemanticsNode.id }.toSet()
        return all.filter { it.id !in hidden }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Shows each activity the app started, as the system would, and takes away those that finished. */
    private fun followActivities() {
        while (true) {
            val intent = shadowOf(activity.application).nextStartedActivity ?: break
            val type = Class.forName(intent.component?.className ?: continue).asSubclass(Activity::class.java)
            if (type != MainActivity::class.java) shown += Robolectric.buildActivity(type, intent).setup()
        }
        shown.filter { it.get().isFinishing }.forEach {
            shown -= it
            it.pause().stop().destroy()
        }
    }

    private fun allNodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (SemanticsProperties.HideFromAccessibility in node.config) return
            all += node
            node.children.forEach(::walk)
        }
        roots().forEach(::walk)
        return all
    }

    private fun printScreen(after: String) {
        println("── screen after $after ──")
        if (closed()) {
            println("  (the app is closed)")
            return
        }
        val roots = roots()
        if (roots.isEmpty()) println("  (nothing from Compose on screen)")
        roots.forEachIndexed { index, root ->
            if (index > 0) println("  ── ${windowKind(root)} ──")
            printNode(root, 1)
        }
        if (allNodes().any { "QR code" in descriptions(it) }) qrOnScreen()?.let { println("  (QR on screen: $it)") }
        System.out.flush()
    }

    private fun windowKind(root: SemanticsNode): String {
        val all = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
        return when {
            all.any { SemanticsProperties.IsDialog in it.config } -> "dialog"
            all.any { SemanticsProperties.IsPopup in it.config } -> "popup"
            else -> "window"
        }
    }

    /** Prints the node and its children, indented under what they belong to; what lies off screen goes into one line per run. */
    private fun printNode(root: SemanticsNode, depth: Int) {
        val lines = mutableListOf<Triple<Int, String, Boolean>>()
        fun walk(node: SemanticsNode, depth: Int) {
            if (SemanticsProperties.HideFromAccessibility in node.config) return
            val line = describe(node)
            if (line != null) lines += Triple(depth, line, node.boundsInRoot.isEmpty)
            node.children.forEach { walk(it, if (line != null) depth + 1 else depth) }
        }
        walk(root, depth)
        var at = 0
        while (at < lines.size) {
            val (indent, line, offScreen) = lines[at]
            if (!offScreen) {
                println("  ".repeat(indent) + line)
                at++
                continue
            }
            val run = lines.drop(at).takeWhile { it.third }.map { it.second }
            val more = if (run.size > OFF_SCREEN_SHOWN) " | … ${run.size - OFF_SCREEN_SHOWN} more" else ""
            println("  ".repeat(indent) + "(off screen: ${run.take(OFF_SCREEN_SHOWN).joinToString(" | ")}$more)")
            at += run.size
        }
    }

    /** One readable line for a node that shows something, or null. */
    private fun describe(node: SemanticsNode): String? {
        val config = node.config
        val label = (texts(node) + descriptions(node)).joinToString(" · ")
        val role = config.getOrNull(SemanticsProperties.Role)
        val toggle = config.getOrNull(SemanticsProperties.ToggleableState)
        val progress = config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)
        val line = when {
            SemanticsActions.SetText in config || SemanticsProperties.EditableText in config -> {
                val value = config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
                val kind = if (SemanticsProperties.Password in config) "password field" else "field"
                "[$kind${if (label.isNotEmpty()) " $label" else ""}] \"$value\""
            }
            toggle != null -> {
                val mark = when (toggle) { ToggleableState.On -> "on"; ToggleableState.Off -> "off"; else -> "mixed" }
                "[${roleName(role) ?: "toggle"} $mark] $label".trimEnd()
            }
            SemanticsActions.OnClick in config -> "[${roleName(role) ?: if (texts(node).isEmpty()) "button" else "clickable"}] " +
                label.ifEmpty { "(no label)" }
            progress != null -> {
                val span = progress.range.endInclusive - progress.range.start
                val part = if (span > 0f) " ${((progress.current - progress.range.start) / span * 100).roundToInt()}%" else ""
                "[progress$part] $label".trimEnd()
            }
            texts(node).isNotEmpty() -> label
            descriptions(node).isNotEmpty() -> "[image] $label"
            else -> return null
        }
        val marks = listOfNotNull(
            "disabled".takeIf { SemanticsProperties.Disabled in config },
            "selected".takeIf { config.getOrNull(SemanticsProperties.Selected) == true },
            "focused".takeIf { config.getOrNull(SemanticsProperties.Focused) == true },
        )
        return if (marks.isEmpty()) line else "$line (${marks.joinToString()})"
    }

    private fun roleName(role: Role?) = when (role) {
        Role.Button -> "button"
        Role.Checkbox -> "checkbox"
        Role.Switch -> "switch"
        Role.RadioButton -> "radio"
        Role.Tab -> "tab"
        Role.Image -> "image button"
        Role.DropdownList -> "dropdown"
        else -> null
    }

    /** The system back key, given to the window on top (a dialog's, else the activity's). */
    private fun pressBack() {
        val top = windows().lastOrNull() ?: activity.window.decorView
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    /** The root views of the windows on screen, bottom first. */
    private fun windows(): List<View> =
        ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").filter { it.isShown && it.width > 0 }

    /** Lets [seconds] pass for the main looper, Compose's clock and the app's own threads alike. */
    private fun waitFor(seconds: Double) {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        while (System.nanoTime() < end) {
            Thread.sleep(STEP_MS)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            rule.mainClock.advanceTimeBy(STEP_MS)
            followActivities()
        }
    }

    private fun settle() {
        runCatching { rule.waitForIdle() }.onFailure { println("!! the screen did not settle: ${it.message}") }
    }

    /** Draws every window on screen, the activity's first, into one PNG the size of the screen. */
    private fun savePng(file: File) {
        val decor = activity.window.decorView
        if (closed() || decor.width == 0 || decor.height == 0) {
            println("!! no PNG: the app is closed")
            return
        }
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(android.graphics.Color.WHITE)
        for (view in windows()) {
            val params = view.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(android.graphics.Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // The host places each window by its gravity and offsets, as the system's window manager does.
            val frame = Rect()
            Gravity.apply(
                Gravity.getAbsoluteGravity(params?.gravity?.takeIf { it != 0 } ?: (Gravity.TOP or Gravity.START), View.LAYOUT_DIRECTION_LTR),
                view.width, view.height, Rect(0, 0, bitmap.width, bitmap.height), params?.x ?: 0, params?.y ?: 0, frame,
            )
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        file.absoluteFile.parentFile?.mkdirs()
        ImageIO.write(image, "png", file)
        println("PNG saved: ${file.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private companion object {
        const val STEP_MS = 50L
        const val OFF_SCREEN_SHOWN = 12
    }
}
