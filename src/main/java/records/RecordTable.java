/*
 * Namespace for the Row type; compareRows orders rows by ascending key, so keys 3 and 7 give a
 * negative result.
 */
package records;

/**
 * A table of records; its rows sort by key.
 */
public final class RecordTable {
    private RecordTable() {
    }

    /** One row of the table. */
    public static class Row {
        public final long key;

        public Row(long key) {
            this.key = key;
        }

        public static int compareRows(Row left, Row right) {
            return Long.compare(left.key, right.key);
        }
    }
}
