package io.element.android.wysiwyg.utils

class AndroidResourcesHelper
