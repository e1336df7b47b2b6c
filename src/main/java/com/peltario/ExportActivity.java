/*
 * Imports and exports symptom entries as tab-separated text. The constructor sets up a lazily
 * built database and registers a document-open launcher whose result goes to FileResultCallback.
 * onCreate binds six buttons to one listener class, told apart by selectors 0 to 5. openFilePicker
 * starts the launcher, readImportedEntries turns a content URI into a list through a per-line
 * handler, and showImportDialog passes a URI on with a replace or append selector. writeExportFile
 * writes entries into the public Downloads directory.
 */
package com.peltario;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LazyInitializer;

import textlines.ChecksKt;

import com.peltario.data.SymptomDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callbacks.ExportButtonClickListener;
import app.callbacks.ExportUriListener;

import app.symptom.data.SymptomEntry;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import parsing.LineHandler;

import results.FileResultCallback;

public final class ExportActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;

    /**
     * writeExportFile uses these two formats to split each timestamp into a date column and a time
     * column.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.getDefault());
    public final ActivityResultLauncher<String[]> filePickerLauncher;

    public final Lazy<SymptomDatabase> database;

    public ExportActivity() {
        // kotlin.lazy runs this factory only on the first read of database and reuses the result
        // afterwards.
        LazyInitializer factory = new LazyInitializer(3, this);

        database = LazyKt.lazy((Function0) factory);

        ActivityResultContracts.OpenDocument contract = new ActivityResultContracts.OpenDocument();
        FileResultCallback callback = new FileResultCallback(this);
        // Registers the document picker under a fresh request key
        // The launcher is registered in the constructor so it exists before the activity starts.
        // The incrementing counter keeps each key unique.
        filePickerLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Each line goes to a LineHandler that shares the returned list. Reader and stream are closed
     * before any IOException reaches the caller.
     */
    public static final ArrayList readImportedEntries(ExportActivity activity, Uri uri) throws IOException {
        ArrayList list = new ArrayList<>();
        InputStream stream = activity.getContentResolver().openInputStream(uri);
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        try {
            // Held in a Ref so a change the handler makes persists across lines.
            Ref.BooleanRef firstLine = new Ref.BooleanRef();
            firstLine.element = true;
            ChecksKt.forEachLine(reader, new LineHandler(firstLine, 2, list));
        } finally {
            reader.close();
            if (stream != null) {
                stream.close();
            }
        }
        return list;
    }

    /**
     * Replaces any existing file named fileName. Any exception, including an element that is not a
     * SymptomEntry, is printed and turned into false.
     */
    public static final boolean writeExportFile(ExportActivity activity, List list, String fileName) {
        boolean success;
        try {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs();
            }
            File file = new File(downloadsDir, fileName);
            try (Writer writer = new FileWriter(file)) {
                // The rows written below use the same five-column order as this header.
                writer.write("Date\tTime\tON/OFF Score\tDyskinesia Score\tMedication\n");
                for (SymptomEntry entry : (List<SymptomEntry>) list) {
                    String date = activity.dateFormat.format(entry.timestamp);
                    String time = activity.timeFormat.format(entry.timestamp);
                    int onOffScore = entry.onOffScore;
                    int dyskinesiaScore = entry.dyskinesiaScore;
                    String medication = entry.medication;
                    // A null medication is written as an empty column, so every row keeps five fields.
                    // Tabs or line breaks inside the text become spaces, so each row stays one line.
                    if (medication == null) {
                        medication = "";
                    }
                    // For example, "A\r\nB" becomes "A  B", one space per replaced character.
                    medication = medication.replaceAll("[\t\r\n]", " ");
                    // With scores 2 and 1 and medication "X", the row is date, time, 2, 1 and X
                    // joined by tabs.
                    writer.write(date + "\t" + time + "\t" + onOffScore + "\t" + dyskinesiaScore + "\t" + medication + "\n");
                }
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the button lookups, and every button shares one listener
        // class keyed by selector.
        setContentView(R.layout.activity_export);
        ((Button) findViewById(R.id.btnImportData)).setOnClickListener(new ExportButtonClickListener(this, 0));
        ((Button) findViewById(R.id.btnExportCsv)).setOnClickListener(new ExportButtonClickListener(this, 1));
        ((Button) findViewById(R.id.btnPlotGraph)).setOnClickListener(new ExportButtonClickListener(this, 2));
        ((Button) findViewById(R.id.btnViewData)).setOnClickListener(new ExportButtonClickListener(this, 3));
        ((Button) findViewById(R.id.btnCancel)).setOnClickListener(new ExportButtonClickListener(this, 4));
        ((Button) findViewById(R.id.btnClearData)).setOnClickListener(new ExportButtonClickListener(this, 5));
    }

    public final void openFilePicker() {
        ActivityResultLauncher<String[]> launcher = this.filePickerLauncher;
        try {
            launcher.launch(new String[]{"text/plain", "text/tab-separated-values", "*/*"});
        } catch (Exception e) {
            try {
                launcher.launch(new String[]{"*/*"});
            } catch (Exception e1) {
                Toast.makeText(this, "Unable to open file picker", 0).show();
            }
        }
    }

    public final void showImportDialog(Uri uri) {
        // Positive and neutral pass the same uri with selector 0 or 1; negative has no listener
        // and just dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.import_data_title));
        builder.setMessage(getString(R.string.import_data_message));
        builder.setPositiveButton(getString(R.string.replace_data), new ExportUriListener(this, uri, 0));
        builder.setNeutralButton(getString(R.string.append_data), new ExportUriListener(this, uri, 1));
        String cancelText = getString(R.string.cancel);
        builder.setNegativeButton(cancelText, null);
        builder.show();
    }

}
