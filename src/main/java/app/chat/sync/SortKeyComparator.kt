/*
 * Orders m_2 values by what g() returns, using compareValues, which puts nulls first.
 */
package app.chat.sync

import Bb.m_2

class SortKeyComparator<T> : Comparator<m_2> {
    override fun compare(a: m_2, b: m_2): Int {
        return compareValues(a.g(), b.g())
    }
}
