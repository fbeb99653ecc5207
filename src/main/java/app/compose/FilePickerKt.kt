/*
 * Builds an attachment picker in Compose: a row of chosen files with remove buttons, an add
 * button, and a bottom sheet that offers media, camera or file sources. FilePickerComponent owns
 * the state and the activity-result launchers and hands FilePicker plain callbacks; FilePicker
 * lays out the items and shows AttachmentBottomSheet while the showingCamera flag is true. Each
 * launcher result becomes FileAttachment values, which are appended to a copy of selectedFiles and
 * passed to onFilesSelected, so the caller holds the list and must pass the new one back in. Most
 * results then close the sheet through dismissBottomSheet.
 */
package app.compose

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import attachments.FileAttachment
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import filetypes.fileTypeFor
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch
import layouts.ItemsLayout

/**
 * A composable bottom sheet with buttons to import media, open a camera, or import a file.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentBottomSheet(
    onMediaSelected: () -> Unit,
    onCameraSelected: () -> Unit,
    onFileSelected: () -> Unit,
    @StringRes buttonTextRes: Int = 2132017207,
    onDismiss: () -> Unit,
    bottomSheetState: SheetState,
) {
  // The sheet never hides itself when a button is pressed; each button only forwards its callback,
  // and the caller decides when to hide it, while outside taps and back reach onDismiss.
  ModalBottomSheet(
      onDismissRequest = onDismiss,
      sheetState = bottomSheetState,
      containerColor = MaterialTheme.colors.surface,
      dragHandle = null,
  ) {
    Column(
        modifier =
            Modifier.padding(16.dp).fillMaxWidth()
                .padding(bottom = 40.dp),
    ) {
      Text(
          text = stringResource(buttonTextRes),
          style = MaterialTheme.typography.h6,
      )
      Spacer(modifier = Modifier.height(24.dp))

      Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.SpaceEvenly,
      ) {
        AttachmentButton(
            painterResource(2131231389),
            stringResource(2132017852),
            onMediaSelected,
        )
        AttachmentButton(
            painterResource(2131231231),
            stringResource(2132018092),
            onCameraSelected,
        )
        AttachmentButton(
            painterResource(2131231291),
            stringResource(2132018702),
            onFileSelected,
        )
      }
    }
  }
}

@Composable
private fun AttachmentButton(icon: Painter, text: String, onClick: () -> Unit) {
  // The label is also the icon's content description, and maxLines 1 with an ellipsis keeps a long
  // label from wrapping under its icon.
  AppTextButton(onClick = onClick) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Icon(painter = icon, contentDescription = text)
      Text(
          text = text,
          style = MaterialTheme.typography.body1,
          modifier = Modifier.padding(top = 14.dp),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
      )
    }
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilePicker(
    selectedFiles: List<FileAttachment>,
    showCamera: Boolean = true,
    @StringRes buttonTextRes: Int = 2132017207,
    onFilesSelected: (List<FileAttachment>) -> Unit,
    onSelectGallery: () -> Unit,
    onSelectPhoto: () -> Unit,
    onSelectFile: () -> Unit,
    showSheet: Boolean,
    onClickSelect: () -> Unit,
    onDismissSheet: () -> Unit,
    bottomSheetState: SheetState
) {
  ItemsLayout(
      modifier = Modifier.fillMaxWidth(),
  ) {
    // Removal builds a new list from a copy, so selectedFiles itself is never changed; remove
    // drops only the first element equal to file, so with duplicates one entry goes per tap.
    selectedFiles.forEach { file ->
      SelectedFileItem(
          file = file,
          onRemove = {
            onFilesSelected(selectedFiles.toMutableList().apply { remove(file) })
          },
      )
    }

    // The add button shows when nothing is chosen or showCamera is true; for example, with
    // showCamera false and one file chosen, the button is hidden and no more files can be added.
    if (selectedFiles.isEmpty() || showCamera) {
      FilePickerButton(
          onClick = { onClickSelect() },
          modifier = Modifier.fillMaxWidth(),
      ) {
        Icon(
            painter = painterResource(2131231263),
            contentDescription = stringResource(buttonTextRes),
            modifier = Modifier.padding(end = 4.dp),
        )
        Text(text = stringResource(buttonTextRes))
      }
    }
  }

  // Visibility is driven by the caller's flag rather than by bottomSheetState, so the sheet leaves
  // composition only when the caller clears showSheet.
  if (showSheet) {
    AttachmentBottomSheet(
        onMediaSelected = onSelectGallery,
        onCameraSelected = onSelectPhoto,
        onFileSelected = onSelectFile,
        onDismiss = { onDismissSheet() },
        bottomSheetState = bottomSheetState,
    )
  }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilePickerComponent(
    selectedFiles: List<FileAttachment>,
    allowMultiple: Boolean = false,
    allowGallery: Boolean = true,
    @StringRes buttonTextRes: Int = 2132017207,
    onFilesSelected: (List<FileAttachment>) -> Unit,
) {
  val context = LocalContext.current
  // This flag controls whether the attachment sheet is shown, not the camera itself; it is saved
  // so the sheet stays open across recreation.
  var showingCamera by rememberSaveable { mutableStateOf(false) }
  val bottomSheetState = rememberModalBottomSheetState()
  val scope = rememberCoroutineScope()
  // Holds the FileProvider Uri handed to the camera until its result arrives; rememberSaveable
  // keeps it across activity recreation while the camera app is in front.
  val cameraUri = rememberSaveable { mutableStateOf<Uri?>(null) }

  // Hides the sheet and clears the flag once the sheet is no longer visible.
  val dismissBottomSheet = {
    scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
      // The flag is cleared only after the hide animation has finished and the sheet is really
      // gone, so the sheet is not pulled out of composition mid-animation; invokeOnCompletion
      // returns the DisposableHandle that launchCamera's onDismiss type expects.
      if (!bottomSheetState.isVisible) {
        showingCamera = false
      }
    }
  }

  var pickMediaGallery =
      rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), { uri: Uri? ->
        uri?.let {
          // A failed persistable grant is only recorded to Crashlytics; the document is still
          // added below, with access limited to what the picker granted for now.
          try {
            context.getContentResolver().takePersistableUriPermission(
                it,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
          } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
          }
          val newItems = listOf(FileAttachment.fromUri(it, context))
          // New items go after the existing ones, on a copy, so the order of earlier picks is
          // kept.
          val currentFiles = selectedFiles.toMutableList().apply { addAll(newItems) }
          onFilesSelected(currentFiles)

          dismissBottomSheet()
        }
      });

  val pickMultipleMedia =
      rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), { uris ->
        try {

          // One throwing Uri ends the loop, so later Uris get no persistable grant, yet every Uri
          // is still turned into an attachment below.
          uris.forEach { uri ->
            context.getContentResolver().takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
          }
        } catch (e: Throwable) {
          FirebaseCrashlytics.getInstance().recordException(e)
        }
        val newItems = uris.map { FileAttachment.fromUri(it, context) }
        val currentFiles = selectedFiles.toMutableList().apply { addAll(newItems) }
        onFilesSelected(currentFiles)

        dismissBottomSheet()
      });

  // The camera result carries only success or failure, so the file location comes from cameraUri,
  // which launchCamera set before launching.
  val takePhotoLauncher =
      rememberLauncherForActivityResult(
          ActivityResultContracts.TakePicture(),
          { success ->
            if (success) {
              cameraUri.value?.let { uri ->
                onFilesSelected(selectedFiles.toMutableList().apply { add(FileAttachment.fromUri(uri, context)) })
              }
              // cameraUri is reset only on success; after a cancelled shot the old Uri stays until
              // the next launch overwrites it.
              cameraUri.value = null
            }
          },
      )

  val photoPicker =
      rememberLauncherForActivityResult(
          ActivityResultContracts.PickVisualMedia(),
          { uri ->
            uri?.let { imageUri ->
              onFilesSelected(
                  selectedFiles.toMutableList().apply { add(FileAttachment.fromUri(imageUri, context)) },
              )
              dismissBottomSheet()
            }
          },
      )

  // Despite its name this launcher is the multi-select visual media picker; it returns an empty
  // list on cancel, which adds nothing but still dismisses the sheet.
  val filePicker =
      rememberLauncherForActivityResult(
          ActivityResultContracts.PickMultipleVisualMedia(),
          { uris ->
            val newItems = uris.map { FileAttachment.fromUri(it, context) }
            onFilesSelected(selectedFiles.toMutableList().apply { addAll(newItems) })
            dismissBottomSheet()
          },
      )

  fun onSelectGallery() {
    // allowMultiple lands in the parameter named showCamera, so it picks image-only versus images
    // and video, while allowGallery picks the multi-select or single-select launcher.
    launchVisualMediaPicker(allowMultiple, allowGallery, filePicker, photoPicker)
  }

  fun onSelectPhoto() {
    launchCamera(
        onDismiss = dismissBottomSheet,
        context = context,
        cameraUri = cameraUri,
        launcher = takePhotoLauncher,
    )
  }

  fun onSelectFile() {
    launchMediaPicker(allowMultiple, allowGallery, pickMultipleMedia, pickMediaGallery)
  }

  // allowGallery is passed as showCamera, so it also decides whether the add button stays after
  // files are chosen.
  FilePicker(
      selectedFiles = selectedFiles,
      showCamera = allowGallery,
      buttonTextRes = buttonTextRes,
      onFilesSelected = onFilesSelected,
      onSelectGallery = { onSelectGallery() },
      onSelectPhoto = { onSelectPhoto() },
      onSelectFile = { onSelectFile() },
      showSheet = showingCamera,
      onClickSelect = { showingCamera = true },
      onDismissSheet = { dismissBottomSheet() },
      bottomSheetState = bottomSheetState,
  )
}

private fun createImageFile(context: Context): File {
  // The timestamp only gives readable, roughly unique names; createTempFile adds its own random
  // part, so two shots in the same second do not clash.
  @SuppressLint("SimpleDateFormat") val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
  val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
  // createTempFile creates the empty file on disk, which the camera then writes into; if
  // getExternalFilesDir returns null, Java falls back to the default temporary directory.
  return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
}

private fun launchCamera(
    onDismiss: () -> DisposableHandle,
    context: Context,
    cameraUri: MutableState<Uri?>,
    launcher: ManagedActivityResultLauncher<Uri, Boolean>,
) {
  // The sheet is dismissed before the camera opens, so the photo result path needs no dismissal of
  // its own.
  onDismiss()
  try {
    val file = createImageFile(context)
    val uri =
        FileProvider.getUriForFile(
            context,
            "com.chainelsbv.ixretec.kring.fileprovider",
            file,
        )
    // The Uri is stored before launch because the TakePicture result reports only a boolean.
    cameraUri.value = uri
    launcher.launch(uri)
  } catch (e: IOException) {
    e.printStackTrace()
  }
}

private fun launchMediaPicker(
    showCamera: Boolean,
    allowGallery: Boolean,
    pickMultipleMedia: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
    pickMediaGallery: ManagedActivityResultLauncher<Array<String>, Uri?>,
) {
  val mimeType = if (showCamera) "image/*" else "*/*"
  if (allowGallery) {

    pickMultipleMedia.launch(arrayOf(mimeType))
    return
  }

  pickMediaGallery.launch(arrayOf(mimeType))
}

private fun launchVisualMediaPicker(
    showCamera: Boolean,
    allowGallery: Boolean,
    pickMultipleMedia: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>,
    pickMediaGallery: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
) {
  // The same two-flag rule as launchMediaPicker, but expressed as a visual media type instead of a
  // MIME string.
  val mediaType =
      if (showCamera) ActivityResultContracts.PickVisualMedia.ImageOnly
      else ActivityResultContracts.PickVisualMedia.ImageAndVideo
  if (allowGallery) {
    pickMultipleMedia.launch(PickVisualMediaRequest(mediaType))
    return
  }

  pickMediaGallery.launch(PickVisualMediaRequest(mediaType))
}

@Composable
private fun SelectedFileItem(file: FileAttachment, onRemove: () -> Unit) {
  Card(
      modifier = Modifier.padding(4.dp),
  ) {
    Row {
      Column(
          modifier = Modifier.width(72.dp),
      ) {
        val context = LocalContext.current

        // Images load their own Uri as a thumbnail; other files show the drawable resource id for
        // their MIME type, which Coil also accepts as data.
        val model: Any =
            if (file.isImage) file.uri else fileTypeFor(file.mimeType).iconRes
        // The placeholder shows while the image loads, and the Crop scale fills the fixed 72 by 64
        // dp box.
        val painter =
            rememberAsyncImagePainter(
                ImageRequest.Builder(context).data(model)
                    .placeholder(2131231079)
                    .build()
            )

        Image(
            painter = painter,
            contentDescription = file.name,
            modifier = Modifier.height(64.dp).width(72.dp),
            contentScale = ContentScale.Crop,
        )

        Text(
            text = file.name,
            modifier = Modifier.padding(4.dp),
            style = MaterialTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
      }

      IconButton(
          onClick = { onRemove() },
          modifier = Modifier.align(Alignment.CenterVertically),
      ) {
        Icon(Icons.Default.Close, contentDescription = null)
      }
    }
  }
}
