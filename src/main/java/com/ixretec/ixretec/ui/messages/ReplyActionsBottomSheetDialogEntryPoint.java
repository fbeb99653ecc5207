/*
 * One-method contract; ReplyActionsHiltBottomSheet.inject() casts u()'s result to it and passes
 * the dialog.
 */
package com.ixretec.ixretec.ui.messages;

public interface ReplyActionsBottomSheetDialogEntryPoint {
    void injectReplyActionsBottomSheetDialog(ReplyActionsBottomSheetDialog fragment);
}
