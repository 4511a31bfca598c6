/*
 * Builds Handlers for a Looper whose messages can be asynchronous, meaning the Looper does not
 * hold them behind synchronization barriers. asyncHandler wraps one such Handler for the main
 * looper.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * If building the handler throws, runCatching leaves asyncHandler null.
 */
@JvmField
val asyncHandler: HandlerDispatcher? =
    runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, the public static Handler.createAsync is called through reflection.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                return Handler(looper)
            }
            // The hidden constructor is called with a null callback and async set to true.
            return constructor.newInstance(looper, null, true)
        }
    } else {
        return Handler(looper)
    }
}
