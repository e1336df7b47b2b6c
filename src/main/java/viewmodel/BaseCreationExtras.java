package viewmodel;

import java.util.LinkedHashMap;
import java.util.Map;

// Stands for androidx.lifecycle.viewmodel.CreationExtras, whose map is Kotlin-internal.
public abstract class BaseCreationExtras {
    public final Map<Object, Object> map = new LinkedHashMap<>();
}
