/*
 * One-method contract; MessageFormHiltFragment.inject() casts u()'s result to it and passes the
 * fragment.
 */
package com.ixretec.ixretec.ui.message_write.compose;

public interface MessageFormFragmentEntryPoint {
    void injectMessageFormFragment(MessageFormFragment fragment);
}
