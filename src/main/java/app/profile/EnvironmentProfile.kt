package app.profile

import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.util.parseHtml
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mikepenz.materialdrawer.model.ProfileDrawerItem

/** An environment as a profile in the drawer's account header: the community, and the company in it. */
class EnvironmentProfile(val environment: Environment) : ProfileDrawerItem() {
    init {
        name = StringHolder(parseHtml(environment.community?.name ?: environment.company.name))
        description = StringHolder(parseHtml(environment.company.name))
    }
}
