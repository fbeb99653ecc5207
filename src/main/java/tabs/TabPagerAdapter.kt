package tabs

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** A page of a TabPagerAdapter, with the title of its tab. */
abstract class TabFragment(layoutId: Int) : Fragment(layoutId) {
    @get:StringRes
    abstract val titleRes: Int
}

/** A pager of TabFragments, each tab titled by its page. */
abstract class TabPagerAdapter(fragmentManager: FragmentManager, private val context: Context) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    abstract override fun getItem(position: Int): TabFragment

    fun titleFor(position: Int): String = context.getString(getItem(position).titleRes)

    override fun getPageTitle(position: Int): CharSequence = titleFor(position)
}
