/*
 * Builds, on the first call to create(), one shared Retrofit client, and hands that same instance
 * back every time after. Its OkHttp interceptor reads the token from the "Authorization"
 * preference on each request, so a token stored after the client was built still goes out. The
 * client is built lazily because it reads base_url through MyApplication.context, which must be
 * ready before the first create() call.
 */
package library.common.core.module.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quabelio.app.pmteacher.MyApplication
import com.quabelio.app.pmteacher.R
import com.quabelio.app.pmteacher.net.GsonTypeAdapterFactory
import library.common.core.module.util.PreferenceDelegate
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the app: base URL from the string resource base_url, the stored
 * "Authorization" token on every request, and Gson that reads a value it can't parse as null.
 */
object ApiConfig {

    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapterFactory()).create()

    private var token by PreferenceDelegate("Authorization", "")

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                // An empty token adds no header at all, so requests sent before login carry no
                // Authorization line.
                if (token.isNotEmpty()) request.header("Authorization", token)
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(MyApplication.context.getString(R.string.base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun create(): Retrofit = retrofit
}
