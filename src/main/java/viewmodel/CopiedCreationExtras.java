package viewmodel;

import textlines.c_2;

import viewmodel.b_2;

/**
 * Extras holding their own map filled from another extras object.
 */
public final class CopiedCreationExtras extends b_2
{

    public CopiedCreationExtras(b_2 initialExtras) {
        super();
        c_2.z(initialExtras, "initialExtras");
        // Starts with every entry of initialExtras.a.
        this.a.putAll(initialExtras.a);
    }
}
