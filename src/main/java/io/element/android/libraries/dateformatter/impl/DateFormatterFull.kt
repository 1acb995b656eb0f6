/*
 * An empty class; its MetroFactory alias names the merged binding factory.
 */
package io.element.android.libraries.dateformatter.impl

class DateFormatterFull {
    typealias MetroFactory = `DateFormatterFull$MetroFactory`
}
