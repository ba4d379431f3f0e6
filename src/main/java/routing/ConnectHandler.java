/*
 * Connect handler used to probe one tcp address. When the connection opens it records the current
 * time for that address in a shared map. It then offers the address to a shared bounded queue and
 * closes the connection, so the probe never stays open. Several handlers can share the same map
 * and queue, which is why both are concurrent types.
 */
package routing;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import org.xsocket.connection.IConnectHandler;
import org.xsocket.connection.INonBlockingConnection;

/**
 * Probe of one IM (tcp) node: once the connection opens, the address is recorded as reachable,
 * offered to the race's result queue, and the probe connection is closed.
 */
public final class ConnectHandler implements IConnectHandler {
    public final ConcurrentHashMap<String, Long> successMap;
    public final String address;
    public final ArrayBlockingQueue<String> resultQueue;

    @SuppressWarnings("unchecked")
    public ConnectHandler(ConcurrentHashMap successMap, String address, ArrayBlockingQueue resultQueue) {
        this.successMap = successMap;
        this.address = address;
        this.resultQueue = resultQueue;
    }

    @Override
    public boolean onConnect(INonBlockingConnection connection) throws IOException {
        // Overwrites any earlier time for this address, so the map holds the latest successful
        // connect.
        successMap.put(address, System.currentTimeMillis());
        // offer never blocks: when the bounded queue is full it returns false, and the address is
        // not queued.
        resultQueue.offer(address);
        // Closed only after it is recorded and queued, so a close that throws IOException still
        // leaves the success visible.
        connection.close();
        return true;
    }
}
