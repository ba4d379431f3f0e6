/*
 * Supplies the nodes reachable from current as an Iterable of Objects.
 */
package graph;

/**
 * The nodes a graph walk goes on to from the current one.
 */
public interface Neighbors {
    Iterable<Object> getNeighbors(Object current);
}
