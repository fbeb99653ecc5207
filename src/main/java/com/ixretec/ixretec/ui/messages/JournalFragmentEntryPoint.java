/*
 * One-method contract; JournalHiltRecyclerFragment.inject() casts u()'s result to it and passes
 * the fragment.
 */
package com.ixretec.ixretec.ui.messages;

public interface JournalFragmentEntryPoint {
    void injectJournalFragment(JournalFragment fragment);
}
