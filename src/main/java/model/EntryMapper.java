package model;

/**
 * Maps entries; the identity mapping hands each one on as it is.
 */
public class EntryMapper {
}
