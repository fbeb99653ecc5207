package app.listing

import androidx.lifecycle.J_2
import com.ixretec.ixretec.api.network.NetworkState
import i2.Z_2

/**
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system.
 */
data class Listing<T>(
    // the paged lists for the UI to observe
    val pagedList: J_2<Z_2<T>>,

    // represents the network request status to show to the user
    val networkState: J_2<NetworkState>,

    // represents the refresh status to show to the user. Separate from networkState.
    val refreshState: J_2<NetworkState>,

    // refreshes the whole data and fetches it from scratch.
    val refresh: () -> Unit,

    // retries any failed requests.
    val retry: () -> Unit
)
