/*
 * Renders a mixed list of folders and files as padded TextViews showing each item's name. A tap is
 * routed to the listener's folder or file callback according to the item's runtime type.
 */
package com.ixretec.ixretec.ui.files

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import base.ContextListAdapter
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File
import com.ixretec.ixretec.api.model.Resource
import com.ixretec.ixretec.api.utils.ContentComparable

/** The files screen's rows: each folder and file by its name; a tap opens the folder or the file. */
class FilesAdapter(context: Context?, private val listener: FileActionListener) :
    ContextListAdapter<ContentComparable, FilesAdapter.ViewHolder>(requireNotNull(context)) {
    var account: Account? = null

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TextView(context).apply { setPadding(48, 32, 48, 32) })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every item is cast to Resource to get its name; an item of any other type throws
        // ClassCastException.
        val item = getItem(position) as Resource
        holder.name.text = item.name
        // Anything that is not a Directory is cast to File, so the list must hold only these two
        // types.
        holder.name.setOnClickListener { if (item is Directory) listener.onFolderClicked(item) else listener.onFileClicked(item as File) }
    }
}
