package parsing;

import app.symptom.data.SymptomEntry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Reads one line of an export file: the header line is skipped, and each row of date, time,
 * ON/OFF score, dyskinesia score and medication (empty for none) becomes an entry of the list.
 * A line that is not such a row is skipped.
 */
public final class LineHandler implements Function1<String, Unit> {
    public final Ref.BooleanRef firstLine;
    public final int kind;
    public final List<SymptomEntry> entries;
    public final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public LineHandler(Ref.BooleanRef firstLine, int kind, List<SymptomEntry> entries) {
        this.firstLine = firstLine;
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public final Unit invoke(String line) {
        if (firstLine.element) {
            firstLine.element = false;
            return Unit.INSTANCE;
        }
        String[] parts = line.split("\t", -1);
        if (parts.length >= 4) {
            try {
                Date timestamp = format.parse(parts[0] + " " + parts[1]);
                String medication = parts.length > 4 && parts[4].length() > 0 ? parts[4] : null;
                entries.add(new SymptomEntry(0L, timestamp, Integer.parseInt(parts[2]), Integer.parseInt(parts[3]), medication, null));
            } catch (ParseException | NumberFormatException e) {
                // Not a row of the export
            }
        }
        return Unit.INSTANCE;
    }
}
