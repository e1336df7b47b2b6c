/*
 * Four append-only lists that pair int keys with int, float, String or boolean values, each kept
 * in two parallel arrays with its own count. Each adder doubles both of its arrays together when
 * they are full. Entries keep insertion order, repeated keys are stored again, and no method here
 * reads or removes entries.
 */
package util.array;

import java.util.Arrays;

public final class KeyValueArrays {
    public int[] intIntKeys;
    public int[] intIntValues;
    public int intIntCount;

    public int[] intFloatKeys;
    public float[] floatValues;
    public int intFloatCount;

    public int[] intStringKeys;
    public String[] stringValues;
    public int intStringCount;

    public int[] intBoolKeys;
    public boolean[] boolValues;
    public int intBoolCount;

    public final void addFloat(int key, float value) {
        // The arrays must start non-empty and of equal length, since doubling a length of 0 stays
        // 0. For example, with length 4 and count 4, both arrays grow to 8 and the new entry lands
        // at index 4.
        if (intFloatCount >= intFloatKeys.length) {
            intFloatKeys = Arrays.copyOf(intFloatKeys, intFloatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }
        intFloatKeys[intFloatCount] = key;
        floatValues[intFloatCount++] = value;
    }

    public final void addInt(int key, int value) {
        if (intIntCount >= intIntKeys.length) {
            intIntKeys = Arrays.copyOf(intIntKeys, intIntKeys.length * 2);
            intIntValues = Arrays.copyOf(intIntValues, intIntValues.length * 2);
        }
        intIntKeys[intIntCount] = key;
        intIntValues[intIntCount++] = value;
    }

    public final void addBoolean(int key, boolean value) {
        if (intBoolCount >= intBoolKeys.length) {
            intBoolKeys = Arrays.copyOf(intBoolKeys, intBoolKeys.length * 2);
            boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
        }
        intBoolKeys[intBoolCount] = key;
        boolValues[intBoolCount++] = value;
    }

    /**
     * Unlike the other adders, this one takes the value before the key.
     */
    public final void addString(String value, int key) {
        if (intStringCount >= intStringKeys.length) {
            intStringKeys = Arrays.copyOf(intStringKeys, intStringKeys.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }
        intStringKeys[intStringCount] = key;
        stringValues[intStringCount++] = value;
    }
}
