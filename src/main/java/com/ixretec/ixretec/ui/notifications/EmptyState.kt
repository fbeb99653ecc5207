/*
 * Draws a centred empty-list placeholder: a bitmap decoded from a raw resource above a title and a
 * description.
 */
package com.ixretec.ixretec.ui.notifications

import android.graphics.BitmapFactory
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The empty list's illustration (an image in the raw resource animation), title and description. */
@Composable
fun EmptyState(@StringRes title: Int, @StringRes description: Int, @RawRes animation: Int) {
    val context = LocalContext.current
    // Keyed on the resource id, so the decode runs once per id and again only when the id changes,
    // not on every recomposition.
    val illustration = remember(animation) {
        // use closes the raw stream after decoding.
        context.resources.openRawResource(animation).use { BitmapFactory.decodeStream(it).asImageBitmap() }
    }
    // Full width with 24dp padding and 8dp between the image and the texts.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With no description, accessibility services skip the image as decorative.
        Image(bitmap = illustration, contentDescription = null)
        // Title in h6 and description in body2, both centred for multi-line text.
        Text(text = stringResource(title), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(text = stringResource(description), style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
    }
}
