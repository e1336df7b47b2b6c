package androidx.lifecycle

import android.database.sqlite.SQLiteOpenHelper
import com.peltario.ExportActivity
import com.peltario.MainActivity
import com.peltario.ViewDataActivity
import com.peltario.data.SymptomDatabase
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import java.io.File

// Several zero-argument lambdas in one class; kind selects which body runs.
class n0_2(val kind: Int, val arg: Any?) : Lambda<Any?>(0),
    Function0<Any?> {
    /**
     * Kinds 0, 1 and 2 run inline bodies. Every other value, negatives included, goes to
     * getSymptomDatabase. A mismatched arg type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> kotlin.run {
            val owner = arg as ViewModelStoreOwner
            d.c_2(
                owner, r0.c_2(
                    r0.e_2(p0_2::class.java)
                )
            ).f(
                p0_2::class.java,
                "androidx.lifecycle.internal.SavedStateHandlesVM"
            ) as p0_2
        }

        1 -> (arg as g.d_2).m()
        2 -> (arg as b1.g_2).let { cfg ->
            val helper: SQLiteOpenHelper = if (cfg.c != null && cfg.e) {
                val backupDir = cfg.b.noBackupFilesDir
                val dbFile = File(backupDir, cfg.c)
                b1.f_2(
                    cfg.b,
                    dbFile.absolutePath,
                    d.o0_2(21, null),
                    cfg.d,
                    cfg.f
                )
            } else {
                b1.f_2(
                    cfg.b,
                    cfg.c,
                    d.o0_2(21, null),
                    cfg.d,
                    cfg.f
                )
            }
            // WAL is set before the helper is returned, so it applies from the caller's first
            // open.
            helper.setWriteAheadLoggingEnabled(cfg.h)
            helper
        }

        else -> getSymptomDatabase()
    }

    // Resolves a SymptomDatabase for the host Activity based on kind.
    fun getSymptomDatabase(): SymptomDatabase {
        // Kinds 3 and 4 pick ExportActivity and MainActivity. Every other kind casts arg to
        // ViewDataActivity.
        val companion = SymptomDatabase.Companion
        return when (kind) {
            3 -> companion.getDatabase(arg as ExportActivity)
            4 -> companion.getDatabase(arg as MainActivity)
            else -> companion.getDatabase(arg as ViewDataActivity)
        }
    }
}
