/*
 * Decides, for each entry File.listFiles offers, whether it counts as a backup file.
 * FileScanCoroutine passes mode 0 when listing the public Downloads folder and mode 1 for the
 * app's external files folder. The filter keeps no state beyond the mode, so one instance can be
 * reused across calls.
 */
package app.callbacks;

import com.peltario.ExportActivity;

import java.io.File;
import java.io.FileFilter;

import textlines.ChecksKt;

/**
 * Accepts regular files whose names start with PeltaRio_ and end with .txt. Both modes apply the
 * same test.
 */
public final class BackupFileFilter implements FileFilter {
    /**
     * Selects the switch branch in accept. Mode 0 and every other value reach identical checks, so
     * the value never changes the result.
     */
    public final int mode;

    public BackupFileFilter(int mode) {
        this.mode = mode;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (this.mode) {
            case 0:
                int flags = ExportActivity.NO_FLAGS;
                // Directories and other non-regular entries are rejected before the name is read,
                // so a folder whose name matches the pattern is still skipped.
                if (!file.isFile()) {
                    return false;
                }
                String name = file.getName();
                ChecksKt.checkNotNullExpressionValue(name, "getName(...)");
                // Both name checks are case-sensitive, so PeltaRio_a.TXT and peltario_a.txt are
                // rejected. The bare name PeltaRio_.txt is accepted.
                if (!name.startsWith("PeltaRio_")) {
                    return false;
                }
                String name2 = file.getName();
                ChecksKt.checkNotNullExpressionValue(name2, "getName(...)");
                if (!name2.endsWith(".txt")) {
                    return false;
                }
                return true;
            default:
                int defaultFlags = ExportActivity.NO_FLAGS;
                if (!file.isFile()) {
                    return false;
                }
                String name3 = file.getName();
                ChecksKt.checkNotNullExpressionValue(name3, "getName(...)");
                if (!name3.startsWith("PeltaRio_")) {
                    return false;
                }
                String name4 = file.getName();
                ChecksKt.checkNotNullExpressionValue(name4, "getName(...)");
                if (!name4.endsWith(".txt")) {
                    return false;
                }
                return true;
        }
    }
}
