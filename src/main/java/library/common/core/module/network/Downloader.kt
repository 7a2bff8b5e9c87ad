/*
 * The caller first sets headers, timeout and append on Builder, and create() then builds a new
 * OkHttpClient with those settings. Next it calls dir and fileName, which must both come before
 * start(), then optionally execute, and finally start(). start() works out the resume offset and
 * queues the call, and OkHttp's thread hands the response to save(). save() writes the file and
 * posts every callback through the main-looper Handler. Callbacks left unset by execute default to
 * doing nothing.
 */
package library.common.core.module.network

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Downloads one URL into dir/fileName with OkHttp. With append, an existing file is resumed
 * (Range request; a server that answers 200 gets the file rewritten). Callbacks run on the main
 * thread: total size in bytes (-1 if unknown), bytes so far, the file, or the error text.
 */
class Downloader private constructor(
    private val client: OkHttpClient,
    private val headers: Map<String, String>,
    private val append: Boolean,
    private val url: String,
    private val body: RequestBody?
) {
    companion object {
        fun builder() = Builder()
    }

    class Builder {
        private val headers = mutableMapOf<String, String>()
        /**
         * The default timeout is 10 seconds, and it is used for both connect and read.
         */
        private var timeout = 10L
        private var append = false

        fun headers(headers: Map<String, String>) = apply { this.headers.putAll(headers) }

        /** Connect and read timeout in seconds. */
        fun timeout(seconds: Long) = apply { timeout = seconds }

        fun append(append: Boolean) = apply { this.append = append }

        /** A GET of [url], or a POST of [body] when one is given. */
        fun create(url: String, body: RequestBody?): Downloader {
            val client = OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build()
            // The header map is copied, so calls on this Builder after create() don't change a
            // Downloader already made.
            return Downloader(client, headers.toMap(), append, url, body)
        }
    }

    private val main = Handler(Looper.getMainLooper())
    /**
     * dir and fileName are lateinit, so calling start() before both are set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dir: String
    private lateinit var fileName: String
    private var onTotal: (Long) -> Unit = {}
    private var onProgress: (Long) -> Unit = {}
    private var onSuccess: (File) -> Unit = {}
    private var onError: (String) -> Unit = {}

    fun dir(dir: String) = apply { this.dir = dir }

    fun fileName(fileName: String) = apply { this.fileName = fileName }

    fun execute(
        onTotal: (Long) -> Unit,
        onProgress: (Long) -> Unit,
        onSuccess: (File) -> Unit,
        onError: (String) -> Unit
    ) = apply {
        this.onTotal = onTotal
        this.onProgress = onProgress
        this.onSuccess = onSuccess
        this.onError = onError
    }

    fun start() {
        val file = File(dir, fileName)
        // Here is the resume offset: with append on and a 1000-byte file already there, from is
        // 1000 and the request asks for bytes=1000-. Without append, or when there is no file,
        // from is 0 and no Range header is sent.
        val from = if (append && file.exists()) file.length() else 0L
        val request = Request.Builder().url(url).headers(headers.toHeaders())
            .method(if (body == null) "GET" else "POST", body)
        if (from > 0) request.header("Range", "bytes=$from-")
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // The error text is the exception's message, or its toString() when it has no
                // message.
                main.post { onError(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response whether save returns or throws.
                response.use {
                    try {
                        save(response, file, from)
                    } catch (e: IOException) {
                        // IOExceptions from save reach onError here, including a missing body and
                        // write failures.
                        main.post { onError(e.message ?: e.toString()) }
                    }
                }
            }
        })
    }

    private fun save(response: Response, file: File, from: Long) {
        // 416: nothing lies beyond what the file already holds.
        if (response.code == 416 && from > 0) {
            main.post { onSuccess(file) }
            return
        }
        if (!response.isSuccessful) {
            main.post { onError("HTTP ${response.code} ${response.message}") }
            return
        }
        // Only 206 means the server honoured the Range header. A 200 reply starts again from byte
        // 0 and the file is opened without append, so it is overwritten.
        val resumed = response.code == 206
        val body = response.body ?: throw IOException("empty body")
        var done = if (resumed) from else 0L
        val length = body.contentLength()
        // The total is worked out from the content length. For example, resumed from 1000 with a
        // content length of 500, total is 1500. An unknown length (-1) gives a total of -1
        // whatever done is.
        val total = if (length < 0) -1 else length + done
        main.post { onTotal(total) }
        file.parentFile?.mkdirs()
        FileOutputStream(file, resumed).use { out ->
            body.byteStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    done += n
                    // done is copied into a val first, because the posted lambda runs later on the
                    // main thread. A captured var would by then show a later count.
                    val progress = done
                    main.post { onProgress(progress) }
                }
            }
        }
        main.post { onSuccess(file) }
    }
}
