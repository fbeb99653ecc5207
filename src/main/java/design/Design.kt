package design

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.compose.thumbnail
import com.ixretec.ixretec.adapter.ProfileListItem
import com.ixretec.ixretec.api.model.CommunityEntity
import com.ixretec.ixretec.util.Profile

/** Paddings of the app's buttons: smallPadding for a button that holds only an icon. */
object AppButtonDefaults {
    val smallPadding = PaddingValues(8.dp)
}

/** A community's thumbnail: its square logo, or its initials. */
@Composable
fun companyThumbnail(company: CommunityEntity, size: Profile.Size, onClick: (() -> Unit)? = null) {
    thumbnail(ProfileListItem(company.id, company.name, null, company.logoResourceSquare, ProfileListItem.TYPE.COMPANY), size, onClick)
}
