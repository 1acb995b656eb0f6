/*
 * An empty presenter whose nested Factory names the factory class Impl.
 */
package io.element.android.features.viewfolder.impl.file

class ViewFilePresenter {
    interface Factory {
        typealias Impl = `ViewFilePresenter$Factory$Impl`
    }
}
