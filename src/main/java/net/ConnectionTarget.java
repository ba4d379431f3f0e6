/*
 * Plain holder that pairs a user string with the connecting client object.
 */
package net;

/**
 * Where a connection attempt goes: the client and the user it connects as.
 */
public class ConnectionTarget {
    public String user;
    public ConnectionClient client;
}
