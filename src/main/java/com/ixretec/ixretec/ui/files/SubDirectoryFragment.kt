/*
 * Shows a nested directory by reusing FilesFragment's list, observers and file handling. It loads
 * by the ids from its navigation arguments instead, and titles the toolbar with the loaded
 * directory's name. Tapping a folder pushes another level with the current directory as the
 * parent.
 */
package com.ixretec.ixretec.ui.files

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.util.HtmlTextUtil

class SubDirectoryFragment : FilesFragment() {

    val args: SubDirectoryFragmentArgs by navArgs()

    private fun onTitleChanged(resource: Resource<Directory?>?) {
        (resource?.data)?.let {
            // The name is rendered as HTML, and a null name or null data leaves the title
            // unchanged.
            it.name?.let { name ->
                binding.appbar.toolbar.title = HtmlTextUtil.fromHtml(name)
            }
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        // Both ids come from the navigation arguments that were set when the previous level
        // navigated here.
        viewModel.loadObjects(args.parentId, args.subdirId, savedInstanceState == null)
    }

    override fun onFolderClicked(dir: Directory) {
        findNavController().navigate(
            SubDirectoryFragmentDirections.toSubDirectory(dir.id, viewModel.getObjects().value?.data?.id)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is registered after the base class's observer, so the same directory resource also
        // drives the title.
        viewModel.getObjects().observe(viewLifecycleOwner, ::onTitleChanged)
    }
}
