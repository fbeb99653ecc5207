/*
 * A fragment-scoped module. It binds ActionHandler to NavigationActionHandler and supplies the
 * NavController that owns the injecting fragment.
 */
package app.di

import actions.ActionHandler
import actions.NavigationActionHandler
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
interface NavigationHolder {
    @Binds
    fun actionHandler(handler: NavigationActionHandler): ActionHandler

    companion object {
        @Provides
        fun findNavController(fragment: Fragment): NavController = fragment.findNavController()
    }
}
