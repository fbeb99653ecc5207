package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Holds CombinedLiveData, the two-source sibling of TripleSourceMediator. */
object IssueQuery {
    /**
     * Combines two LiveData sources: each value of either reaches combine with the other's last
     * one, null before the other has emitted.
     */
    class CombinedLiveData<A, B, R>(a: LiveData<A>, b: LiveData<B>, private val combine: (A?, B?) -> R) :
        MediatorLiveData<R>() {
        private var valueA: A? = null
        private var valueB: B? = null

        init {
            addSource(a) {
                valueA = it
                value = combine(valueA, valueB)
            }
            addSource(b) {
                valueB = it
                value = combine(valueA, valueB)
            }
        }
    }
}
