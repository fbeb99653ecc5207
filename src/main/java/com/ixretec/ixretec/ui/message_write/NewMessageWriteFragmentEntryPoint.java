/*
 * One-method contract; NewMessageWriteHiltFragment.inject() casts u()'s result to it and passes
 * the fragment.
 */
package com.ixretec.ixretec.ui.message_write;

public interface NewMessageWriteFragmentEntryPoint {
    void injectNewMessageWriteFragment(NewMessageWriteFragment fragment);
}
