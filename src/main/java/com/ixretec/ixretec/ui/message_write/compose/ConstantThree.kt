package com.ixretec.ixretec.ui.message_write.compose

// Page count of the message form pager
internal object ConstantThree : () -> Int {
    /**
     * Passed as the pageCount lambda to rememberPagerState, giving pages 0 to 2.
     */
    override fun invoke(): Int = 3
}
