/*
 * Exposes a fixed string through read-only LiveData, backed by a private mutable holder set once
 * at construction.
 */
package com.quabelio.app.pmteacher.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text
}
