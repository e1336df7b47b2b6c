/*
 * Creation extras seeded at construction from another BaseCreationExtras, whose argument is
 * null-checked before its map is read.
 */
package viewmodel;

import textlines.ChecksKt;


public final class CopiedCreationExtras extends BaseCreationExtras
{

    public CopiedCreationExtras(BaseCreationExtras initialExtras) {
        super();
        ChecksKt.checkNotNullParameter(initialExtras, "initialExtras");
        // Starts with every entry of initialExtras.map.
        this.map.putAll(initialExtras.map);
    }
}
