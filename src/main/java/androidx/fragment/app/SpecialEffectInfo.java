package androidx.fragment.app;

// Stands for fragment's DefaultSpecialEffectsController.AnimationInfo (package-private).
public interface SpecialEffectInfo {
    void completeSpecialEffect();
}
