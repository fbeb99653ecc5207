package com.ixretec.ixretec.ui.group

/** The group screens' bases under the names they are written with: the classes Hilt generates for them. */
typealias QuicklistBaseFragment = Hilt_GroupFragment
typealias MembersListBaseFragment = Hilt_MembersListFragment
typealias EntitiesListBaseFragment = Hilt_EntitiesListFragment
typealias PeopleListBaseFragment = Hilt_PeopleListFragment
