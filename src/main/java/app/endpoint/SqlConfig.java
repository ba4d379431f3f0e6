/*
 * Immutable holder of a single directory name, set once at construction.
 */
package app.endpoint;

/**
 * Names the folder of SQL upgrade scripts (under assets) that a module adds to the IM database.
 */
public class SqlConfig {
    public final String sqlDir;

    public SqlConfig(String sqlDir) {
        this.sqlDir = sqlDir;
    }
}
