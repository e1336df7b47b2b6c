package app.database;

// Stands for a Room static that the minified code reads before notifying observers; only its read is left.
public final class DatabaseConstants {
    public static int value;
}
