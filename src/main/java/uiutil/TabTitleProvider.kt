package uiutil

/** Gives the title of a pager's tab by its position. */
interface TabTitleProvider {
    fun getTabTitle(position: Int): Any?
}
