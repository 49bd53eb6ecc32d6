/*
 * Hilt bindings for the whole app, installed in the singleton component. Gson feeds a
 * GsonConverterFactory that both Retrofit services share. Each service sits on its own HTTP
 * client: the public one has only the logging interceptor, and the authenticated one also holds
 * the authentication storage. Repositories take whichever services they need, so every repository
 * and both services exist once per process. Resources, Gson and the converter factory are
 * unscoped, so they are rebuilt at each injection.
 */
package com.welrevia.stl

import android.content.Context
import android.content.res.Resources
import com.google.gson.Gson
import com.welrevia.stl.data.remote.AuthenticatedService
import com.welrevia.stl.data.remote.PublicService
import com.welrevia.stl.data.repositories.AccountRepository
import com.welrevia.stl.data.repositories.AuthenticationRepository
import com.welrevia.stl.data.repositories.BettingGamesRepository
import com.welrevia.stl.data.repositories.CreditsRepository
import com.welrevia.stl.services.AuthenticatedHttpService
import com.welrevia.stl.services.LoggingInterceptor
import com.welrevia.stl.services.NetworkService
import com.welrevia.stl.services.PublicHttpService
import com.welrevia.stl.storage.UserAuthenticationStorage
import com.welrevia.stl.utils.GsonUtils
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Taken from the application context, so it carries no activity theme or configuration
     * overrides.
     */
    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    @Provides
    fun provideGson(): Gson = GsonUtils.gson()

    /**
     * Every injection of Gson comes through GsonUtils.gson(), so the converter factory and both
     * services use the same Gson setup.
     */
    @Provides
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory = GsonConverterFactory.create(gson)

    @Provides
    @Singleton
    fun provideLoggingInterceptor() = LoggingInterceptor()

    /**
     * One instance reaches both AuthenticatedHttpService and AuthenticationRepository, so both see
     * the same stored state.
     */
    @Provides
    @Singleton
    fun provideUserAuthenticationStorage(@ApplicationContext context: Context, gson: Gson) =
        UserAuthenticationStorage(context, gson)

    /**
     * The NetworkService wrapper is used only to create the service and is not kept; this client
     * is given no authentication storage.
     */
    @Provides
    @Singleton
    fun providePublicService(loggingInterceptor: LoggingInterceptor, factory: GsonConverterFactory): PublicService =
        NetworkService(PublicHttpService(loggingInterceptor).httpClient, factory)
            .createService(PublicService::class.java)

    @Provides
    @Singleton
    fun provideAuthenticatedService(
        loggingInterceptor: LoggingInterceptor,
        storage: UserAuthenticationStorage,
        factory: GsonConverterFactory
    ): AuthenticatedService =
        NetworkService(AuthenticatedHttpService(loggingInterceptor, storage).httpClient, factory)
            .createService(AuthenticatedService::class.java)

    /**
     * Gets both services and the shared storage; it is the only repository here that is given Gson
     * and the storage.
     */
    @Provides
    @Singleton
    fun provideAuthenticationRepository(
        gson: Gson,
        publicService: PublicService,
        authenticatedService: AuthenticatedService,
        storage: UserAuthenticationStorage
    ) = AuthenticationRepository(gson, publicService, authenticatedService, storage)

    @Provides
    @Singleton
    fun provideBettingGamesRepository(publicService: PublicService, authenticatedService: AuthenticatedService) =
        BettingGamesRepository(publicService, authenticatedService)

    @Provides
    @Singleton
    fun provideCreditsRepository(authenticatedService: AuthenticatedService) = CreditsRepository(authenticatedService)

    @Provides
    @Singleton
    fun provideAccountRepository(authenticatedService: AuthenticatedService) = AccountRepository(authenticatedService)
}
