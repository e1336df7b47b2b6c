package androidx.lifecycle;

// Stands for androidx.lifecycle.SavedStateHandlesVM, which is Kotlin-internal.
public final class SavedStateHandlesViewModel extends ViewModel {
}
