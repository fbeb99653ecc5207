package app.di

import app.repository.MultiFactorRepository
import auth.AuthenticationRepository
import com.ixretec.ixretec.api.services.MessagesApi
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The graph's objects for code that Hilt does not build (the program's start, tests):
 * EntryPointAccessors.fromApplication(application, AppEntryPoint::class.java).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    fun authenticationRepository(): AuthenticationRepository

    fun messagesApi(): MessagesApi

    fun multiFactorRepository(): MultiFactorRepository
}
