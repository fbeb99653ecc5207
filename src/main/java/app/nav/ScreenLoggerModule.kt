package app.nav

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/** The screen loggers AnalyticsNavListener asks, in the set it is given. */
@Module
@InstallIn(SingletonComponent::class)
object ScreenLoggerModule {
    @Provides
    @IntoSet
    fun provideTabScreenLogger(): ScreenLogger = TabScreenLogger()

    @Provides
    @IntoSet
    fun provideChatScreenLogger(): ScreenLogger = com.ixretec.ixretec.ui.chat.ChatNavigationMapper()
}
