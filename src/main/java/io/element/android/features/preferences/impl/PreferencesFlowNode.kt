package io.element.android.features.preferences.impl

import com.fendetor.appyx.core.modality.BuildContext
import com.fendetor.appyx.core.node.ParentNode
import com.fendetor.appyx.core.plugin.Plugin
import io.element.android.features.licenses.impl.DefaultOpenSourcesLicensesEntryPoint
import io.element.android.features.lockscreen.impl.DefaultLockScreenEntryPoint

// lock, sessionEndHint, brimeLioCompanion, loadClass and transactionKey are app holders parked on
// library classes (androidx Lock, sentry SessionEndHint and LoadClass, BrimeLio.Companion, room TransactionElement.Key).
class PreferencesFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val lockScreenEntryPoint: DefaultLockScreenEntryPoint,
    private val lock: Any,
    private val sessionEndHint: Any,
    private val brimeLioCompanion: Any,
    private val openSourceLicensesEntryPoint: DefaultOpenSourcesLicensesEntryPoint,
    private val loadClass: Any,
    private val transactionKey: Any,
) : ParentNode<Any>(buildContext, plugins)
