/*
 * Applies one change to a map layer node, or performs one small helper step, chosen by classId,
 * inside a two-argument function that holds no captured values. For most classId values obj is a
 * LayerNode whose layer is cast to this package's CircleLayer or SymbolLayer wrapper, and obj2 is
 * the new value. That value is converted when needed (a CompiledExpression goes through
 * RandomKt.toMLNExpression) and written to the underlying MapLibre layer as a layout property, a
 * paint property, a filter, a source layer or a zoom bound. Cases 0 and 22 store click handlers on
 * the node itself. Cases 1 and 2 are fold steps over coroutine context elements, and cases 3 and 4
 * build a serializer for a KClass and its type-argument list.
 */
package org.maplibre.compose.layers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.random.RandomKt;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;

import kotlinx.coroutines.internal.ThreadLocalElement;
import kotlinx.coroutines.internal.ThreadState;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModuleKt;

import okhttp3.Cookie;
import okhttp3.Handshake$Companion$$ExternalSyntheticLambda1;

import org.maplibre.android.style.expressions.Expression;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.LayoutPropertyValue;
import org.maplibre.android.style.layers.PaintPropertyValue;
import org.maplibre.compose.expressions.ast.CompiledExpression;
import org.maplibre.compose.style.LayerNode;

/**
 * All inputs arrive through invoke. The same instance can therefore be reused for every node and
 * value of its kind, and only classId distinguishes one instance from another.
 */
public final class LayerNodeDispatchLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final /* synthetic */ int classId;

    public LayerNodeDispatchLambda(int classId) {
        this.classId = classId;
    }

    /**
     * Casts obj and obj2 to the types the chosen case expects, so a mismatched pair throws
     * ClassCastException. The getClass calls on the arguments act as null checks and throw
     * NullPointerException on null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Stays null unless a case assigns it. It is returned by case 1 when no ThreadLocalElement
        // has been seen yet and by case 4 when no serializer is found.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                LayerNode layerNode = (LayerNode) obj;
                Function1 function1 = (Function1) obj2;
                layerNode.getClass();
                // Only the node is null-checked; the handler is stored as given and replaces any
                // earlier one on that node.
                layerNode.onClick = function1;
                return unit;
            case 1:
                ThreadLocalElement found = (ThreadLocalElement) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // Fold step that keeps the first ThreadLocalElement encountered. For elements A
                // (plain), B and C (both thread-local), the accumulator goes null, then B, and
                // stays B, so C is never returned.
                if (found != null) {
                    result = found;
                } else if (element instanceof ThreadLocalElement) {
                    result = (ThreadLocalElement) element;
                }
                return result;
            case 2:
                ThreadState threadState = (ThreadState) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                // Elements that are not ThreadLocalElement leave the state untouched and are
                // returned unchanged as the accumulator.
                if (element2 instanceof ThreadLocalElement) {
                    ThreadLocalElement threadLocalElement = (ThreadLocalElement) element2;
                    CoroutineContext coroutineContext = threadState.context;
                    Object updateThreadContext = threadLocalElement.updateThreadContext();
                    Object[] values = threadState.values;
                    int index = threadState.i;
                    // values and elements are written at the same index before i advances.
                    // Starting from i = 0, the first thread-local element fills slot 0 of both
                    // arrays and leaves i at 1. Both arrays need a free slot at i, or the store
                    // throws ArrayIndexOutOfBoundsException.
                    values[index] = updateThreadContext;
                    ThreadLocalElement[] elements = threadState.elements;
                    threadState.i = index + 1;
                    elements[index] = threadLocalElement;
                }
                return threadState;
            case 3:
                KClass kClass = (KClass) obj;
                List list = (List) obj2;
                kClass.getClass();
                list.getClass();
                // Resolves serializers for the type arguments against the empty serializers
                // module, then asks for a parametrized serializer of kClass built from them.
                // Whatever parametrizedSerializerOrNull returns, including null, is returned as
                // is.
                ArrayList serializersForParameters = Cookie.Companion.serializersForParameters(SerializersModuleKt.EmptySerializersModule, list, true);
                serializersForParameters.getClass();
                return Cookie.Companion.parametrizedSerializerOrNull(kClass, serializersForParameters, new Handshake$Companion$$ExternalSyntheticLambda1(2, list));
            case 4:
                KClass kClass2 = (KClass) obj;
                List list2 = (List) obj2;
                kClass2.getClass();
                list2.getClass();
                ArrayList serializersForParameters2 = Cookie.Companion.serializersForParameters(SerializersModuleKt.EmptySerializersModule, list2, true);
                serializersForParameters2.getClass();
                KSerializer parametrizedSerializerOrNull = Cookie.Companion.parametrizedSerializerOrNull(kClass2, serializersForParameters2, new Handshake$Companion$$ExternalSyntheticLambda1(3, list2));
                // Same lookup as case 3 with a different helper lambda. A found serializer is
                // wrapped by RangesKt.getNullable, and a missing one yields the null held in
                // result.
                return parametrizedSerializerOrNull != null ? RangesKt.getNullable(parametrizedSerializerOrNull) : result;
            case 5:
                LayerNode layerNode2 = (LayerNode) obj;
                String str = (String) obj2;
                layerNode2.getClass();
                str.getClass();
                // The native CircleLayer is reached through the wrapper's sourceLayer$delegate
                // receiver rather than its impl field, and the string becomes the source layer
                // name.
                CircleLayer circleLayer = (CircleLayer) layerNode2.layer;
                circleLayer.getClass();
                Layer receiver = (org.maplibre.android.style.layers.CircleLayer) circleLayer.sourceLayer$delegate.receiver;
                receiver.getClass();
                // MapLibre's Layer.checkThread runs before each direct native setter in this
                // switch, in cases 5, 6, 20, 21, 23 and 25.
                Layer.checkThread();
                receiver.nativeSetSourceLayer(str);
                return unit;
            case 6:
                LayerNode layerNode3 = (LayerNode) obj;
                CompiledExpression compiledExpression = (CompiledExpression) obj2;
                layerNode3.getClass();
                compiledExpression.getClass();
                CircleLayer circleLayer2 = (CircleLayer) layerNode3.layer;
                circleLayer2.getClass();
                Layer layer = circleLayer2.impl;
                Expression mLNExpression = RandomKt.toMLNExpression(compiledExpression);
                // When the compiled expression converts to null, a literal true is used instead,
                // so the filter keeps every feature rather than being cleared.
                if (mLNExpression == null) {
                    mLNExpression = new Expression.ExpressionLiteral(Boolean.TRUE);
                }
                layer.getClass();
                Layer.checkThread();
                // The filter is handed to the native layer as the expression's array form from
                // toArray.
                layer.nativeSetFilter(mLNExpression.toArray());
                return unit;
            case 7:
                LayerNode layerNode4 = (LayerNode) obj;
                boolean visible = ((Boolean) obj2).booleanValue();
                layerNode4.getClass();
                Layer impl = ((CircleLayer) layerNode4.layer).getImpl();
                // Maps the boolean to the two values written to the layout property: true gives
                // "visible" and false gives "none".
                if (visible) {
                    str = "visible";
                } else {
                    str = "none";
                }
                impl.setProperties(new LayoutPropertyValue("visibility", str));
                return unit;
            case 8:
                LayerNode layerNode5 = (LayerNode) obj;
                CompiledExpression compiledExpression2 = (CompiledExpression) obj2;
                layerNode5.getClass();
                compiledExpression2.getClass();
                CircleLayer circleLayer3 = (CircleLayer) layerNode5.layer;
                circleLayer3.getClass();
                Layer impl2 = circleLayer3.impl;
                Expression mLNExpression2 = RandomKt.toMLNExpression(compiledExpression2);
                // Cases 8 to 19 share one shape: convert the compiled expression, then set one
                // named property on the circle layer's impl. Here the result of toMLNExpression is
                // set as given, with no literal fallback as in the filter case.
                impl2.setProperties(new LayoutPropertyValue("circle-sort-key", mLNExpression2));
                return unit;
            case 9:
                LayerNode layerNode6 = (LayerNode) obj;
                CompiledExpression compiledExpression3 = (CompiledExpression) obj2;
                layerNode6.getClass();
                compiledExpression3.getClass();
                CircleLayer circleLayer4 = (CircleLayer) layerNode6.layer;
                circleLayer4.getClass();
                Layer impl3 = circleLayer4.impl;
                Expression mLNExpression3 = RandomKt.toMLNExpression(compiledExpression3);
                // Radius, color, blur, opacity, translate, translate anchor, pitch scale, pitch
                // alignment and the stroke settings are set as PaintPropertyValue, while the sort
                // key above is a LayoutPropertyValue.
                impl3.setProperties(new PaintPropertyValue("circle-radius", mLNExpression3));
                return unit;
            case 10:
                LayerNode layerNode7 = (LayerNode) obj;
                CompiledExpression compiledExpression4 = (CompiledExpression) obj2;
                layerNode7.getClass();
                compiledExpression4.getClass();
                CircleLayer circleLayer5 = (CircleLayer) layerNode7.layer;
                circleLayer5.getClass();
                Layer impl4 = circleLayer5.impl;
                Expression mLNExpression4 = RandomKt.toMLNExpression(compiledExpression4);
                // Color goes through the same conversion as numeric values, so the
                // CompiledExpression alone decides whether the paint value is constant or
                // data-driven.
                impl4.setProperties(new PaintPropertyValue("circle-color", mLNExpression4));
                return unit;
            case 11:
                LayerNode layerNode8 = (LayerNode) obj;
                CompiledExpression compiledExpression5 = (CompiledExpression) obj2;
                layerNode8.getClass();
                compiledExpression5.getClass();
                CircleLayer circleLayer6 = (CircleLayer) layerNode8.layer;
                circleLayer6.getClass();
                Layer impl5 = circleLayer6.impl;
                Expression mLNExpression5 = RandomKt.toMLNExpression(compiledExpression5);
                impl5.setProperties(new PaintPropertyValue("circle-blur", mLNExpression5));
                return unit;
            case 12:
                LayerNode layerNode9 = (LayerNode) obj;
                CompiledExpression compiledExpression6 = (CompiledExpression) obj2;
                layerNode9.getClass();
                compiledExpression6.getClass();
                CircleLayer circleLayer7 = (CircleLayer) layerNode9.layer;
                circleLayer7.getClass();
                Layer impl6 = circleLayer7.impl;
                Expression mLNExpression6 = RandomKt.toMLNExpression(compiledExpression6);
                impl6.setProperties(new PaintPropertyValue("circle-opacity", mLNExpression6));
                return unit;
            case 13:
                LayerNode layerNode10 = (LayerNode) obj;
                CompiledExpression compiledExpression7 = (CompiledExpression) obj2;
                layerNode10.getClass();
                compiledExpression7.getClass();
                CircleLayer circleLayer8 = (CircleLayer) layerNode10.layer;
                circleLayer8.getClass();
                Layer impl7 = circleLayer8.impl;
                Expression mLNExpression7 = RandomKt.toMLNExpression(compiledExpression7);
                // circle-translate and circle-translate-anchor are separate properties, set by
                // cases 13 and 14 from separate calls.
                impl7.setProperties(new PaintPropertyValue("circle-translate", mLNExpression7));
                return unit;
            case 14:
                LayerNode layerNode11 = (LayerNode) obj;
                CompiledExpression compiledExpression8 = (CompiledExpression) obj2;
                layerNode11.getClass();
                compiledExpression8.getClass();
                CircleLayer circleLayer9 = (CircleLayer) layerNode11.layer;
                circleLayer9.getClass();
                Layer impl8 = circleLayer9.impl;
                Expression mLNExpression8 = RandomKt.toMLNExpression(compiledExpression8);
                impl8.setProperties(new PaintPropertyValue("circle-translate-anchor", mLNExpression8));
                return unit;
            case 15:
                LayerNode layerNode12 = (LayerNode) obj;
                CompiledExpression compiledExpression9 = (CompiledExpression) obj2;
                layerNode12.getClass();
                compiledExpression9.getClass();
                CircleLayer circleLayer10 = (CircleLayer) layerNode12.layer;
                circleLayer10.getClass();
                Layer impl9 = circleLayer10.impl;
                Expression mLNExpression9 = RandomKt.toMLNExpression(compiledExpression9);
                impl9.setProperties(new PaintPropertyValue("circle-pitch-scale", mLNExpression9));
                return unit;
            case 16:
                LayerNode layerNode13 = (LayerNode) obj;
                CompiledExpression compiledExpression10 = (CompiledExpression) obj2;
                layerNode13.getClass();
                compiledExpression10.getClass();
                CircleLayer circleLayer11 = (CircleLayer) layerNode13.layer;
                circleLayer11.getClass();
                Layer impl10 = circleLayer11.impl;
                Expression mLNExpression10 = RandomKt.toMLNExpression(compiledExpression10);
                impl10.setProperties(new PaintPropertyValue("circle-pitch-alignment", mLNExpression10));
                return unit;
            case 17:
                LayerNode layerNode14 = (LayerNode) obj;
                CompiledExpression compiledExpression11 = (CompiledExpression) obj2;
                layerNode14.getClass();
                compiledExpression11.getClass();
                CircleLayer circleLayer12 = (CircleLayer) layerNode14.layer;
                circleLayer12.getClass();
                Layer impl11 = circleLayer12.impl;
                Expression mLNExpression11 = RandomKt.toMLNExpression(compiledExpression11);
                // Cases 17 to 19 set the stroke width, color and opacity independently of the fill
                // values above.
                impl11.setProperties(new PaintPropertyValue("circle-stroke-width", mLNExpression11));
                return unit;
            case 18:
                LayerNode layerNode15 = (LayerNode) obj;
                CompiledExpression compiledExpression12 = (CompiledExpression) obj2;
                layerNode15.getClass();
                compiledExpression12.getClass();
                CircleLayer circleLayer13 = (CircleLayer) layerNode15.layer;
                circleLayer13.getClass();
                Layer impl12 = circleLayer13.impl;
                Expression mLNExpression12 = RandomKt.toMLNExpression(compiledExpression12);
                impl12.setProperties(new PaintPropertyValue("circle-stroke-color", mLNExpression12));
                return unit;
            case 19:
                LayerNode layerNode16 = (LayerNode) obj;
                CompiledExpression compiledExpression13 = (CompiledExpression) obj2;
                layerNode16.getClass();
                compiledExpression13.getClass();
                CircleLayer circleLayer14 = (CircleLayer) layerNode16.layer;
                circleLayer14.getClass();
                Layer impl13 = circleLayer14.impl;
                Expression mLNExpression13 = RandomKt.toMLNExpression(compiledExpression13);
                impl13.setProperties(new PaintPropertyValue("circle-stroke-opacity", mLNExpression13));
                return unit;
            case 20:
                LayerNode layerNode17 = (LayerNode) obj;
                // Unboxes obj2 directly, so a null Float throws NullPointerException before the
                // layer is touched.
                float minZoom = ((Float) obj2).floatValue();
                layerNode17.getClass();
                // Zoom bounds go through getImpl() rather than the impl field used by the property
                // cases, then through the thread check to the native setter.
                Layer impl14 = ((CircleLayer) layerNode17.layer).getImpl();
                impl14.getClass();
                Layer.checkThread();
                impl14.nativeSetMinZoom(minZoom);
                return unit;
            case 21:
                LayerNode layerNode18 = (LayerNode) obj;
                float maxZoom = ((Float) obj2).floatValue();
                layerNode18.getClass();
                Layer impl15 = ((CircleLayer) layerNode18.layer).getImpl();
                impl15.getClass();
                Layer.checkThread();
                // The maximum is written on its own, without comparing it against the current
                // minimum.
                impl15.nativeSetMaxZoom(maxZoom);
                return unit;
            case 22:
                LayerNode layerNode19 = (LayerNode) obj;
                Function1 function12 = (Function1) obj2;
                layerNode19.getClass();
                // Stores the long-click handler on the node in the same way case 0 stores the
                // click handler.
                layerNode19.onLongClick = function12;
                return unit;
            case 23:
                LayerNode layerNode20 = (LayerNode) obj;
                String str2 = (String) obj2;
                layerNode20.getClass();
                str2.getClass();
                SymbolLayer symbolLayer = (SymbolLayer) layerNode20.layer;
                symbolLayer.getClass();
                // Symbol layers get their source layer the same way as circle layers: through the
                // delegate's receiver, cast to the native SymbolLayer.
                Layer receiver2 = (org.maplibre.android.style.layers.SymbolLayer) symbolLayer.sourceLayer$delegate.receiver;
                receiver2.getClass();
                Layer.checkThread();
                receiver2.nativeSetSourceLayer(str2);
                return unit;
            case 24:
                LayerNode layerNode21 = (LayerNode) obj;
                CompiledExpression compiledExpression14 = (CompiledExpression) obj2;
                layerNode21.getClass();
                compiledExpression14.getClass();
                SymbolLayer symbolLayer2 = (SymbolLayer) layerNode21.layer;
                symbolLayer2.getClass();
                Layer impl16 = symbolLayer2.impl;
                Expression mLNExpression14 = RandomKt.toMLNExpression(compiledExpression14);
                // Cases 24 and 26 to 28, plus the default case, set symbol icon layout properties
                // from a converted expression, following the circle property pattern.
                impl16.setProperties(new LayoutPropertyValue("icon-rotate", mLNExpression14));
                return unit;
            case 25:
                LayerNode layerNode22 = (LayerNode) obj;
                float symbolMinZoom = ((Float) obj2).floatValue();
                layerNode22.getClass();
                Layer impl17 = ((SymbolLayer) layerNode22.layer).getImpl();
                impl17.getClass();
                Layer.checkThread();
                // The same min-zoom path as case 20, applied to a node whose layer is a
                // SymbolLayer.
                impl17.nativeSetMinZoom(symbolMinZoom);
                return unit;
            case 26:
                LayerNode layerNode23 = (LayerNode) obj;
                CompiledExpression compiledExpression15 = (CompiledExpression) obj2;
                layerNode23.getClass();
                compiledExpression15.getClass();
                SymbolLayer symbolLayer3 = (SymbolLayer) layerNode23.layer;
                symbolLayer3.getClass();
                Layer impl18 = symbolLayer3.impl;
                Expression mLNExpression15 = RandomKt.toMLNExpression(compiledExpression15);
                impl18.setProperties(new LayoutPropertyValue("icon-padding", mLNExpression15));
                return unit;
            case 27:
                LayerNode layerNode24 = (LayerNode) obj;
                CompiledExpression compiledExpression16 = (CompiledExpression) obj2;
                layerNode24.getClass();
                compiledExpression16.getClass();
                SymbolLayer symbolLayer4 = (SymbolLayer) layerNode24.layer;
                symbolLayer4.getClass();
                Layer impl19 = symbolLayer4.impl;
                Expression mLNExpression16 = RandomKt.toMLNExpression(compiledExpression16);
                // icon-keep-upright receives an expression like the other properties, so a boolean
                // arrives as whatever expression the compiled form converts to.
                impl19.setProperties(new LayoutPropertyValue("icon-keep-upright", mLNExpression16));
                return unit;
            case 28:
                LayerNode layerNode25 = (LayerNode) obj;
                CompiledExpression compiledExpression17 = (CompiledExpression) obj2;
                layerNode25.getClass();
                compiledExpression17.getClass();
                SymbolLayer symbolLayer5 = (SymbolLayer) layerNode25.layer;
                symbolLayer5.getClass();
                Layer impl20 = symbolLayer5.impl;
                Expression mLNExpression17 = RandomKt.toMLNExpression(compiledExpression17);
                impl20.setProperties(new LayoutPropertyValue("icon-offset", mLNExpression17));
                return unit;
            default:
                LayerNode layerNode26 = (LayerNode) obj;
                CompiledExpression compiledExpression18 = (CompiledExpression) obj2;
                layerNode26.getClass();
                compiledExpression18.getClass();
                SymbolLayer symbolLayer6 = (SymbolLayer) layerNode26.layer;
                symbolLayer6.getClass();
                Layer impl21 = symbolLayer6.impl;
                Expression mLNExpression18 = RandomKt.toMLNExpression(compiledExpression18);
                // Any classId outside 0 to 28 ends here and sets icon-anchor, so an unexpected id
                // casts the node's layer to SymbolLayer.
                impl21.setProperties(new LayoutPropertyValue("icon-anchor", mLNExpression18));
                return unit;
        }
    }
}
