/*
 * Test support for the smart pen module. PenRig launches the React Native host and takes
 * RCTSmartPenManager from it. It also builds JZBluetoothLEService, registers its binder so the
 * module's bind finds it, and grants the bluetooth and location permissions. Tests call start
 * first, then pen and connect, read results through events, and finish with close. Database calls
 * run on another thread through off, and promise results are awaited with promised while the main
 * looper keeps running.
 */
package com.telveria.smartpen

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.ByteArrayOutputStream
import backend.Backend
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import com.google.gson.JsonParser
import com.telveria.module.rn_smart_pen.RCTSmartPenManager
import com.telveria.smartpen.connect.JZBluetoothLEService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pen.PenDevice
import rnhost.RnHost
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlin.concurrent.thread

const val PAGE = 4294967302L // a page id above 32 bits: 1 << 32 | 6

/** The React Native host with the pen module as JS drives it, and the Android parts it needs. */
class PenRig {
    /**
     * Properties are initialised in order, so the host must exist before the application and the
     * module are read from it.
     */
    val host: RnHost = RnHost.launch()
    val app = host.activity.application
    val module: RCTSmartPenManager = host.modules.getModule("RCTSmartPenManager") as RCTSmartPenManager
    val adapter: BluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    val service: JZBluetoothLEService = Robolectric.buildService(JZBluetoothLEService::class.java).create().get()

    init {
        // Bluetooth is switched on before any test code runs, so startScan finds the adapter
        // enabled.
        shadowOf(adapter).setEnabled(true)
        // Android's service manager: binding the pen service gives its binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, JZBluetoothLEService::class.java), service.onBind(Intent()))
        // Granted up front so that no permission request stops the module's scan or connect.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE)
    }

    /** What JS does at start: bind the service and its listener, then hand over the page rules. */
    fun start(user: String = "u1", token: String = "", vararg rules: Pair<String, Any>) {
        // The service is bound before its listener. The looper then runs so the bind result is
        // delivered before setOtherData.
        module.bindService()
        module.bindServiceListener()
        idle()
        val r = rules.toMap()
        // Rules a test does not pass default to empty maps or arrays. For example, leaving out
        // ignorePages passes an empty array.
        fun map(k: String) = r[k] as JavaOnlyMap? ?: JavaOnlyMap()
        fun list(k: String) = r[k] as JavaOnlyArray? ?: JavaOnlyArray()
        // The upload url is the backend's uploadStrokes path. The other values follow the module's
        // parameter order.
        module.setOtherData(Backend.baseUrl() + "qbms/strokeRest/uploadStrokes", token, user, map("stuMask"), map("replacePageInfo"),
            map("oneStuMask"), map("classOneStudentNumPages"), list("ownPages"), list("ocrPages"), map("macData"), map("tkPages"),
            map("fcPages"), 600000, list("ignorePages"))
    }

    /**
     * Every pen switched on by pen(), kept so that close() can drop them all.
     */
    private val pens = mutableListOf<PenDevice>()

    /** Switches on pen number [n] (its name and address end in it). */
    fun pen(n: Int) = PenDevice("C0:00:00:00:00:%02X".format(n), "B2-%04X".format(n)).also { pens += it }

    /** What ends a session: the pens go away, JS removes the listener. */
    fun close() {
        pens.forEach { it.drop(8) }
        module.removeServiceListener()
    }

    /** Scans, finds [pen] and connects to it. */
    fun connect(pen: PenDevice) {
        module.startScan()
        idle()
        module.connect(pen.mac, 10)
        // connect returns before the link is up, so the test waits for a connectPenStatus event
        // whose status is 1.
        waitFor { events("connectPenStatus").any { it.getInt("connectPenStatus") == 1 } }
    }

    /** The SmartPenManagerEvent events of [name] JS got so far. */
    fun events(name: String): List<ReadableMap> = synchronized(host.jsCalls) { host.jsCalls.toList() }
        .filter { it[0] == "emit" && (it[2] as ReadableMap).getString("eventName") == name }.map { it[2] as ReadableMap }

    /** A module call that reads the database: React Native makes it on its native modules thread. */
    fun <T> off(call: () -> T): T {
        // The call runs on a new thread, and join makes its result visible here. An exception is
        // captured by runCatching and rethrown by getOrThrow.
        var result: Result<T>? = null
        thread { result = runCatching(call) }.join()
        return result!!.getOrThrow()
    }

    /** The value a module call resolves its promise with, once it does. */
    fun promised(call: (Promise) -> Unit): Any? {
        val answer = CompletableFuture<Any?>()
        // Resolve completes with the first argument, or null if there is none. Reject fails with
        // the arguments wrapped in an AssertionError, which get() rethrows inside an
        // ExecutionException.
        call(PromiseImpl({ answer.complete(it.firstOrNull()) }, { answer.completeExceptionally(AssertionError(it.toList())) }))
        // The main looper keeps running while the test waits, so a resolve posted to the main
        // thread can still happen.
        waitFor { answer.isDone }
        return answer.get()
    }

    /**
     * JS numbers reach the promise as doubles, so the count is read as a Double.
     */
    fun count(): Double = promised { p -> off { module.getAllPointDataCount(p) } } as Double
}

/** Runs the main looper, its clock following real time, until [done] holds. */
fun waitFor(timeoutMs: Long = 30000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in time")
        // Each round runs ready tasks, moves the looper's clock on by 10 ms so delayed posts fire,
        // and sleeps 10 ms of real time. At about 20 ms a round, the 30000 ms default allows
        // roughly 1500 rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * Runs only the main-looper tasks already due, without moving its clock.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** The values of [keys] in an event (JS numbers are doubles). */
fun ReadableMap.pick(vararg keys: String) = keys.map { toHashMap()[it] }

/** Logs u1 in as the JS app does and returns the session token. */
fun login(): String {
    val body = """{"username":"13800000001","password":"123456"}""".toRequestBody("application/json".toMediaType())
    val reply = OkHttpClient().newCall(Request.Builder().url(Backend.baseUrl() + "upwLogin").post(body).build()).execute()
    // The token is read from data.Authorization in the JSON reply. A reply without it, or with no
    // body, throws here.
    return JsonParser.parseString(reply.body!!.string()).asJsonObject["data"].asJsonObject["Authorization"].asString
}

/** Writing of [owner]'s that the server holds: one stroke on PAGE through (x, y) pairs. */
fun history(owner: String, vararg xy: Float) = (xy.indices step 2).forEach { i ->
    val point = """{"pi":$PAGE,"pt":0,"x":${xy[i]},"y":${xy[i + 1]},"w":1,"si":${if (i == 0) 0 else 1},"ei":${if (i + 2 == xy.size) 0 else 1},""" +
        """"ts":${1700000000000 + i},"se":${i / 2 + 1},"fc":1,"tk":1,"sid":"1","ol":1,"owner":"$owner","id":${Backend.db().table("strokes").size() + 1}}"""
    // Each x, y pair becomes one point: si is 0 only on the first point, ei is 0 only on the last,
    // se counts from 1, and ts rises by the index. The id is one more than the number of rows
    // already stored, read before this insert. For example, pairs (1,2) and (3,4) give se 1 and 2:
    // the first has si 0 and ei 1, the second si 1 and ei 0.
    Backend.db().insert("strokes", JsonParser.parseString(point).asJsonObject)
}

/** A page background of 600 x 850 pixels (300 dpi: 50.8 x 72 mm), served by the backend. */
fun background(): String {
    val png = ByteArrayOutputStream()
    // A plain white bitmap encoded as PNG and handed to Backend.store, whose returned string the
    // tests use to refer to it.
    Bitmap.createBitmap(600, 850, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.PNG, 100, png)
    return Backend.store(png.toByteArray(), "page.png", "image/png")
}

/** Whether the image at [path], a page of that background, has ink around ([xMm], [yMm]). */
fun inked(path: String, xMm: Float, yMm: Float): Boolean {
    val image = BitmapFactory.decodeFile(path)
    // Millimetres become pixels at 300 dpi as mm * 300 / 25.4. For example, 25.4 mm gives pixel
    // 300.
    val (cx, cy) = listOf(xMm, yMm).map { (it * 300 / 25.4f).toInt() }
    // Looks in the 7 x 7 square around that pixel for any red value below 200, so the white
    // background (red 255) never counts as ink. The point must lie at least 3 pixels inside the
    // image.
    return (cx - 3..cx + 3).any { x -> (cy - 3..cy + 3).any { y -> Color.red(image.getPixel(x, y)) < 200 } }
}
