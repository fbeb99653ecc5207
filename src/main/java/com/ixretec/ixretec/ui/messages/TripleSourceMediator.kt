/*
 * Combines three LiveData sources into one value, recomputing it from the latest seen values each
 * time any source emits.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class TripleSourceMediator<L1, L2, L3, S>(
    source1: LiveData<L1>,
    source2: LiveData<L2>,
    source3: LiveData<L3>,
    private val combiner: (L1?, L2?, L3?) -> S,
) :
    MediatorLiveData<S>() {
    private var value1: L1? = null
    private var value2: L2? = null
    private var value3: L3? = null

    /**
     * Sources that have not yet emitted pass null; e.g. if only source2 has emitted 5, the
     * combiner gets (null, 5, null). super.addSource bypasses the throwing override below.
     */
    init {
        super.addSource(source1) { t: L1 ->
            value1 = t
            value = combiner(value1, value2, value3)
        }
        super.addSource(source2) { t: L2 ->
            value2 = t
            value = combiner(value1, value2, value3)
        }
        super.addSource(source3) { t: L3 ->
            value3 = t
            value = combiner(value1, value2, value3)
        }
    }

    /**
     * The three sources are fixed; adding or removing any other source always throws.
     */
    override fun <S : Any> addSource(source: LiveData<S>, onChanged: Observer<in S>) {
        throw UnsupportedOperationException()
    }

    override fun <S : Any> removeSource(toRemote: LiveData<S>) {
        throw java.lang.UnsupportedOperationException()
    }
}
