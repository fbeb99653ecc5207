package com.ixretec.ixretec.mvp

import androidx.lifecycle.LiveData

/**
 * A LiveData that holds no value and never emits, for when there is nothing to load.
 */
class AbsentLiveData<T> private constructor() : LiveData<T>() {
    companion object {
        @JvmStatic
        fun <T> create(): LiveData<T> = AbsentLiveData()
    }
}

/**
 * The same LiveData under the other name its callers use.
 */
object EmptyLiveData {
    @JvmStatic
    fun <T> create(): LiveData<T> = AbsentLiveData.create()
}
