/*
 * A message entry whose marked flag records whether it is picked for forwarding.
 */
package app.forward;

/**
 * A message entry that can be marked for forwarding.
 */
public class ForwardEntry {
    public boolean marked;
}
