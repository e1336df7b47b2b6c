package viewmodel;

import textlines.ChecksKt;

import viewmodel.b_2;

/**
 * Extras holding their own map filled from another extras object.
 */
public final class CopiedCreationExtras extends b_2
{

    public CopiedCreationExtras(b_2 initialExtras) {
        super();
        ChecksKt.checkNotNullParameter(initialExtras, "initialExtras");
        // Starts with every entry of initialExtras.a.
        this.a.putAll(initialExtras.a);
    }
}
