package io.element.android.libraries.pushproviders.firebase

import android.content.SharedPreferences

class SharedPreferencesFirebaseStore(private val sharedPreferences: SharedPreferences)
