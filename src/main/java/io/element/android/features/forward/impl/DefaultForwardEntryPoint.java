/*
 * Builds the node for forwarding messages. It wraps the event id and timeline provider as an
 * Inputs plugin and adds the caller's callback as a second plugin. It then looks up the factory
 * registered for ForwardMessagesNode in the parent node's NodeFactoriesBindings and has that
 * factory create the node with the given build context.
 */
package io.element.android.features.forward.impl;

import com.bumble.appyx.core.modality.BuildContext;
import com.bumble.appyx.core.plugin.Plugin;

import io.element.android.features.forward.api.ForwardEntryPoint$Params;
import io.element.android.features.messages.impl.MessagesFlowNode$resolve$callback$3;
import io.element.android.libraries.architecture.AssistedNodeFactory;
import io.element.android.libraries.architecture.BaseFlowNode;
import io.element.android.libraries.architecture.BindingsKt;
import io.element.android.libraries.architecture.NodeFactoriesBindings;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class DefaultForwardEntryPoint {
    public static ForwardMessagesNode createNode(BaseFlowNode parentNode, BuildContext buildContext, ForwardEntryPoint$Params params, MessagesFlowNode$resolve$callback$3 callback) {

        // The plugin order is Inputs first, then the callback, and the factory receives it as
        // given.
        List plugins = CollectionsKt.listOf(new Plugin[]{new ForwardMessagesNode$Inputs(params.eventId, params.timelineProvider), callback});
        NodeFactoriesBindings nodeFactoriesBindings = (NodeFactoriesBindings) BindingsKt.bindings(parentNode, NodeFactoriesBindings.class);
        KClass nodeClass = Reflection.getOrCreateKotlinClass(ForwardMessagesNode.class);
        // The factory map is keyed by KClass, so the lookup uses the Kotlin class and not the Java
        // Class.
        AssistedNodeFactory factory = (AssistedNodeFactory) nodeFactoriesBindings.nodeFactories().get(nodeClass);
        // With no registered factory, the error message names the missing node class.
        if (factory != null) {
            // The cast assumes that the factory stored for this key builds ForwardMessagesNode.
            return (ForwardMessagesNode) factory.create(buildContext, plugins);
        } else {
            // Example message: "Cannot find NodeFactory for
            // io.element.android.features.forward.impl.ForwardMessagesNode."
            throw new IllegalStateException("Cannot find NodeFactory for " + JvmClassMappingKt.getJavaClass(nodeClass).getName() + ".");
        }
    }
}
