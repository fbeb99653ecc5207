/*
 * Holds composable lambdas for the selected-file row: a delete icon, and a preview that renders
 * showSelectedFileItem with sample data.
 */
package app.compose

import android.net.Uri
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.R
import app.files.SelectedFile

internal val `-showSelectedFileItem-IconButton-Icon`: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_baseline_delete_24),
        contentDescription = "Delete"
    )
}

/**
 * Renders the row with Uri.EMPTY, a long sample name and an image MIME type, and passes an empty
 * callback as the second argument.
 */
internal val `-Preview`: @Composable () -> Unit = {
    val url = Uri.EMPTY
    showSelectedFileItem(SelectedFile(url, "File name that is really long", "image/jpg"), {})
}
