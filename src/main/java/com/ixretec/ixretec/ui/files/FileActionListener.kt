package com.ixretec.ixretec.ui.files

import com.ixretec.ixretec.api.model.Directory
import com.ixretec.ixretec.api.model.File

/** What a tap on a row of the files list opens: a file or a folder. */
interface FileActionListener {
    fun onFileClicked(file: File)

    fun onFolderClicked(dir: Directory)
}
