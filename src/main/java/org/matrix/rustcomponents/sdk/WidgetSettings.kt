package org.matrix.rustcomponents.sdk

class WidgetSettings (
    val `widgetId`: kotlin.String, 
    val `rawUrl`: kotlin.String, 
    val `initAfterContentLoad`: kotlin.Boolean
) {
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other !is WidgetSettings) {
            return false
        }
        if (`widgetId` != other.`widgetId`) {
            return false
        }
        if (`initAfterContentLoad` != other.`initAfterContentLoad`) {
            return false
        }
        if (`rawUrl` != other.`rawUrl`) {
            return false
        }
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = `widgetId`.hashCode()
        result = result * 31 + `initAfterContentLoad`.hashCode()
        result = result * 31 + `rawUrl`.hashCode()
        return result
    }

    override fun toString(): kotlin.String =
        "WidgetSettings(widgetId=$`widgetId`, initAfterContentLoad=$`initAfterContentLoad`, rawUrl=$`rawUrl`)"
}
