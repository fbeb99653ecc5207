package base

import com.ixretec.ixretec.api.utils.ContentComparable

/** A row of a list that is not one of the list's own items (a date header, for example). */
interface ContextListItem : ContentComparable
