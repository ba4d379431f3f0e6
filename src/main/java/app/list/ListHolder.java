package app.list;

/**
 * Marks an object that holds list data for an adapter.
 */
public interface ListHolder {
}
