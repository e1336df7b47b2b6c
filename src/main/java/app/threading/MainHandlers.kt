/*
 * Holds a main-thread dispatcher built on an asynchronous Handler for the main looper.
 * mainDispatcher is created when the object first loads and is null if creating the handler
 * throws.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainHandlers {
    val mainDispatcher: MainDispatcher? = runCatching {
        MainDispatcher(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Builds an asynchronous Handler, via reflection where the public API is not available
    fun createMainHandler(looper: Looper): Handler {
        // Synchronization barriers do not hold back the messages of an asynchronous handler. Below
        // API 28, the hidden three-argument constructor with async set to true gives the same
        // behaviour, and if that constructor is missing the code falls back to a plain synchronous
        // Handler.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else {
            try {
                val ctor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                ctor.newInstance(looper, null, true)
            } catch (_: NoSuchMethodException) {
                Handler(looper)
            }
        }
    }
}
