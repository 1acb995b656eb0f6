/*
 * An empty presenter whose nested Factory names the factory class Impl.
 */
package io.element.android.features.viewfolder.impl.folder

class ViewFolderPresenter {
    interface Factory {
        typealias Impl = `ViewFolderPresenter$Factory$Impl`
    }
}
