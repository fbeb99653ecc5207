package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line search field showing searchQuery (none as empty); each change goes to onQueryUpdated. */
@Composable
fun SearchField(searchQuery: String?, modifier: Modifier = Modifier, onQueryUpdated: (String) -> Unit) =
    designsystem.SearchField(searchQuery ?: "", modifier, onQueryUpdated)
