package androidx.fragment.app;

// Stands for fragment's DefaultSpecialEffectsController.AnimationInfo (package-private): b = completeSpecialEffect.
public interface f_2 {
    void b();
}
