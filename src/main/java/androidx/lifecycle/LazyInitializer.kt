package androidx.lifecycle

import com.peltario.ExportActivity
import com.peltario.MainActivity
import com.peltario.ViewDataActivity
import com.peltario.data.SymptomDatabase
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Several zero-argument lambdas in one class; kind selects which body runs.
class LazyInitializer(val kind: Int, val arg: Any?) : Lambda<Any?>(0),
    Function0<Any?> {
    /**
     * Kind 0 runs an inline body. Every other value, negatives included, goes to
     * getSymptomDatabase. A mismatched arg type throws ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> kotlin.run {
            val owner = arg as ViewModelStoreOwner
            ViewModelProvider(
                owner, viewmodel.InitializerViewModelFactory(
                    viewmodel.InitializerEntry(SavedStateHandlesViewModel::class.java)
                )
            ).get(
                "androidx.lifecycle.internal.SavedStateHandlesVM",
                SavedStateHandlesViewModel::class.java
            ) as SavedStateHandlesViewModel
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
