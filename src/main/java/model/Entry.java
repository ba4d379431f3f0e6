package model;

/**
 * An entry that a mapper hands on unchanged.
 */
public class Entry {
}
