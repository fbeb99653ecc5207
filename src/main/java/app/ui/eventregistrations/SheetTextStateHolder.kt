package app.ui.eventregistrations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates a new, empty optional text state. */
internal object SheetTextStateHolder : () -> MutableState<String?> {

    /**
     * Returns a new, separate state starting at null on every call.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf<String?>(null)
}
