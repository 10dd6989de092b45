package com.caltato.di

import com.caltato.data.api.OpenAIApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the client for the OpenAI API. The address and the key are settings: the system
 * properties openai.base.url and openai.api.key (or the OPENAI_API_KEY environment variable);
 * without them the real service is used.
 */
object NetworkModule {
    private const val DEFAULT_BASE_URL = "https://api.openai.com/"

    fun provideOkHttpClient(): OkHttpClient {
        // The key is read once, when the client is built. A property set later is not seen.
        val apiKey = System.getProperty("openai.api.key") ?: System.getenv("OPENAI_API_KEY") ?: ""
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(
                    chain.request().newBuilder()
                        .header("Authorization", "Bearer $apiKey")
                        .build()
                )
            }
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(System.getProperty("openai.base.url") ?: DEFAULT_BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    fun provideOpenAIService(retrofit: Retrofit): OpenAIApi = retrofit.create(OpenAIApi::class.java)
}
