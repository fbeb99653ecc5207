/*
 * Keeps a list of picked content URIs and draws each one as a text row with its display name,
 * above a button that opens the system picker. selectedFiles lives on the fragment, so addFiles
 * can run before the view exists, and onCreateView then draws what is already there. Every change
 * redraws the whole list.
 */
package com.ixretec.ixretec.ui.uploader

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixretec.ixretec.R

/**
 * Picks files (images only when asked) and lists them, in a grid or a list, vertical or horizontal;
 * selectedFiles are the picked ones. Files may be added before the view exists (a share).
 */
class FilePickerFragment : Fragment() {
    enum class LayoutManager { GRID, LIST }
    enum class PickerOrientation { VERTICAL, HORIZONTAL }

    /**
     * Files are only appended, so picking the same file twice lists it twice.
     */
    val selectedFiles = ArrayList<Uri>()
    /**
     * Null while there is no view, and show() then does nothing.
     */
    private var list: LinearLayout? = null
    /**
     * Registered as a field initializer so it happens before the fragment is created, as the
     * result API requires. A cancelled pick delivers an empty list.
     */
    private val pick = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { addFiles(it) }

    fun addFiles(files: List<Uri>) {
        selectedFiles += files
        show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if the fragment has no arguments, so build it with newInstance.
        val args = requireArguments()
        val vertical = args.getSerializable("orientation") == PickerOrientation.VERTICAL
        val grid = args.getSerializable("layoutManager") == LayoutManager.GRID
        list = LinearLayout(requireContext()).apply {
            // A grid always lays out horizontally. VERTICAL with LIST gives a vertical list; every
            // other pair gives a horizontal one.
            orientation = if (vertical && !grid) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        }
        val add = Button(requireContext()).apply {
            setText(R.string.message_write_add_image)
            setOnClickListener { pick.launch(if (args.getBoolean("imagesOnly")) "image/*" else "*/*") }
        }
        show()
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(list)
            addView(add)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    private fun show() {
        val list = list ?: return
        list.removeAllViews()
        selectedFiles.forEach { uri -> list.addView(TextView(list.context).apply { text = nameOf(context, uri) }) }
    }

    companion object {
        /** The file's name as its provider gives it, else the last part of its address. */
        fun nameOf(context: Context, uri: Uri): String = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull() ?: uri.lastPathSegment ?: uri.toString()


        fun newInstance(layoutManager: LayoutManager, orientation: PickerOrientation, scrollEnabled: Boolean, imagesOnly: Boolean) =
            FilePickerFragment().apply {
                arguments = bundleOf(
                    "layoutManager" to layoutManager, "orientation" to orientation, "imagesOnly" to imagesOnly
                )
            }
    }
}
