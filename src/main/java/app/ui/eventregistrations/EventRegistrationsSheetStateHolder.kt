package app.ui.eventregistrations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent

/** Creates a new, empty state for the bottom sheet content of the registrations screen. */
internal object EventRegistrationsSheetStateHolder : () -> MutableState<BottomSheetContent?> {

    /**
     * Each call returns a separate state starting at null, so all users of one sheet must share a
     * single instance.
     */
    override fun invoke(): MutableState<BottomSheetContent?> =
        mutableStateOf<BottomSheetContent?>(null)
}
