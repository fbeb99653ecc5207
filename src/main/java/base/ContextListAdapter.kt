package base

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixretec.ixretec.api.utils.ContentComparable

/**
 * A ListAdapter that keeps the context its rows are made with; items are told apart by their
 * ContentComparable ids and contents.
 */
abstract class ContextListAdapter<T : ContentComparable, VH : RecyclerView.ViewHolder>(val context: Context) :
    ListAdapter<T, VH>(object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.areIdsEqual(newItem)

        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem.areContentsEqual(newItem)
    })
