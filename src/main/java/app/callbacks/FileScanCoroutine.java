/*
 * Collects candidate backup files for import and hands them to the UI. The public Downloads folder
 * is listed first and the app's external files folder second. Each folder is filtered through
 * BackupFileFilter and sorted with its own SortKeyComparator. The combined list is then reduced to
 * one entry per absolute path. All of this runs synchronously inside invokeSuspend, which has no
 * suspension point, and ends by posting MultiTaskRunnable with mode 5 to the activity's UI thread.
 */
package app.callbacks;

import android.os.Environment;

import com.peltario.ExportActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import comparators.SortKeyComparator;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui.MultiTaskRunnable;
import textlines.ChecksKt;

public final class FileScanCoroutine extends ContinuationImpl implements Function2 {
    public final ExportActivity activity;

    public FileScanCoroutine(ExportActivity exportActivity, Continuation continuation) {
        super(continuation);
        this.activity = exportActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object value, Continuation continuation) {
        return new FileScanCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the same activity and runs it to completion at once.
        // The Unit it returns means the call never reports a suspension.
        FileScanCoroutine fileScanCoroutine = (FileScanCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fileScanCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ChecksKt.throwOnFailure(result);
        int flags = ExportActivity.NO_FLAGS;
        ExportActivity exportActivity = this.activity;
        exportActivity.getClass();
        ArrayList foundFiles = new ArrayList();
        // One try covers both folders. An exception while listing Downloads therefore also skips
        // the app folder, but files gathered before the failure are kept.
        try {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (downloadsDir.exists() && downloadsDir.isDirectory()) {
                File[] downloadFiles = downloadsDir.listFiles(new BackupFileFilter(0));
                if (downloadFiles != null) {
                    foundFiles.addAll(ArraysKt.sortedWith(downloadFiles, new SortKeyComparator(3)));
                }
            }
            File externalFilesDir = exportActivity.getExternalFilesDir(null);
            if (externalFilesDir != null && externalFilesDir.exists()) {
                File[] appFiles = externalFilesDir.listFiles(new BackupFileFilter(1));
                if (appFiles != null) {
                    foundFiles.addAll(ArraysKt.sortedWith(appFiles, new SortKeyComparator(4)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drop files already listed under the same absolute path, keeping the first one.
        HashSet seenPaths = new HashSet();
        ArrayList uniqueFiles = new ArrayList();
        Iterator it = foundFiles.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (seenPaths.add(((File) next).getAbsolutePath())) {
                uniqueFiles.add(next);
            }
        }
        // The list is posted even when it is empty, so the activity gets a result for every scan.
        // Entries from Downloads come before entries from the app folder.
        exportActivity.runOnUiThread(new MultiTaskRunnable(uniqueFiles, 5, exportActivity));
        return Unit.INSTANCE;
    }
}
