package db;

/**
 * A compiled statement that a query's arguments are bound to.
 */
public interface QueryProgram {
}
