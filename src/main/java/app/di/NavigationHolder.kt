package app.di

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

interface NavigationHolder {

    companion object {
        /**
         * Throws IllegalStateException if the fragment is not inside a navigation host.
         */
        fun findNavController(fragment: Fragment): NavController = fragment.findNavController()
    }
}
