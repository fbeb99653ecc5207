/*
 * Renders a bottom sheet for picking an environment, with a title, a search field and a scrolling
 * list of rows. The public composable collects the view model's environment and query flows and
 * passes the values, plus updateQuery as the change handler, to a stateless private overload that
 * draws the layout. Each row shows the community's thumbnail, name and city, an entity icon with a
 * label chosen from the company's entity type, and a marker when the environment is active.
 * Tapping a row hands its environment to the caller's callback. Filtering and ordering happen in
 * the view model, and the list is drawn in the order it arrives.
 */
package com.ixretec.ixretec.ui.switchenvironment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.AppTheme as IxretecTheme
import app.compose.TagInputScreen
import design.companyThumbnail
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.EntityType
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.FullCompany
import com.ixretec.ixretec.util.Profile
import com.ixretec.ixretec.util.HtmlTextUtil

@Composable
fun SwitchEnvironmentBottomSheet(
    viewModel: SwitchEnvironmentViewModel,
    onClickSwitchEnvironment: (Environment) -> Unit,
) {
    // The view model's flow is a StateFlow seeded with an empty list, so the first frame shows no
    // rows until the repository emits.
    val environments by viewModel.environments.collectAsState()
    val query by viewModel.query.collectAsState()
    // Only plain values and callbacks cross into the private overload, so the layout itself never
    // touches the view model.
    SwitchEnvironmentBottomSheet(
        environments = environments,
        query = query,
        onQueryChange = viewModel::updateQuery,
        onClickSwitchEnvironment = onClickSwitchEnvironment
    )
}

@Composable
private fun SwitchEnvironmentBottomSheet(
    environments: List<Environment>,
    query: String,
    onQueryChange: (String) -> Unit,
    onClickSwitchEnvironment: (Environment) -> Unit
) {
    Column(
        Modifier.fillMaxHeight().padding(IxretecTheme.spacing.padding.medium),
        Arrangement.spacedBy(IxretecTheme.spacing.vertical.medium)
    ) {
        Text(
            text = stringResource(R.string.switchEnvironment),
            style = MaterialTheme.typography.titleMedium,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Bold,
        )

        // Edits reach onQueryChange, which here is updateQuery, so each keystroke re-filters the
        // list through the view model's combined flow.
        TagInputScreen(query, Modifier.fillMaxWidth(), onQueryChange)

        // A scrolling Column composes every row at once, unlike a lazy list.
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            environments.forEach { environment ->
                EnvironmentInfoContent(environment, onClickSwitchEnvironment)
            }
        }
    }
}

@Composable
private fun EnvironmentInfoContent(environment: Environment, onClick: (Environment) -> Unit) {
    val community = environment.community
    // The clip comes before clickable so the press indication follows the rounded shape. The
    // padding comes after it so the padded area is still part of the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(IxretecTheme.shapes.medium)
            .clickable { onClick(environment) }
            .padding(IxretecTheme.spacing.padding.small),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When community is null the row draws nothing, not even the active marker, but it keeps
        // its padding and stays clickable.
        community?.run {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.horizontal.large),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // getIconAndText is composable because it reads a string resource for the
                // community case.
                val (iconId, text) = getIconAndText(environment.company)
                // this@run is the community, not the environment.
                companyThumbnail(this@run, Profile.Size.MEDIUM)
                Column(
                    verticalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.vertical.small),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The name goes through HtmlTextUtil.fromHtml and is turned into a plain
                    // String, so any styling spans are dropped.
                    Text(
                        text = HtmlTextUtil.fromHtml(name).toString(),
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    // A missing address or city gives empty text, but the line is still laid out.
                    Text(
                        text = address?.city ?: "",
                        style = MaterialTheme.typography.bodyMedium,
                        color = IxretecTheme.colors.textSecondary,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(IxretecTheme.spacing.horizontal.small),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painterResource(iconId),
                            "entity icon",
                            modifier = Modifier.size(16.dp),
                            tint = IxretecTheme.colors.textSecondary,
                        )
                        Text(
                            text = HtmlTextUtil.fromHtml(text).toString(),
                            style = MaterialTheme.typography.bodyMedium,
                            color = IxretecTheme.colors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
            // The inner Row has weight 1f, which pushes this marker to the trailing edge.
            if (environment.isActive) {
                Icon(
                    painter = painterResource(R.drawable.active_environment),
                    contentDescription = "active environment icon",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}

/**
 * The mapping works like this: COMMUNITY gives the communities icon and the localized "community"
 * label. HOUSEHOLD gives the households icon and the company name. Every other type gives the park
 * icon and the company name. A null company name becomes an empty string.
 */
@Composable
private fun getIconAndText(company: FullCompany): Pair<Int, String> {
    return when (company.entityType) {
        EntityType.COMMUNITY -> Pair(
            R.drawable.ic_entity_communities,
            stringResource(R.string.community)
        )
        EntityType.HOUSEHOLD -> Pair(R.drawable.ic_entity_households, company.name ?: "")
        else -> Pair(R.drawable.ic_entity_park, company.name ?: "")
    }
}
