/*
 * Drives WKConnection's heartbeat from a daemon Timer. start schedules a task every 10 seconds,
 * first firing 10 seconds after start, and each run builds a DispatchRunnable from this checker.
 * runCheck pings a live connection, and calls reconnect when the connection is disconnected or its
 * last pong is 30 seconds old or more. start and stop are synchronized, and repeated calls have no
 * extra effect.
 */
package com.lorvevan.wukongim.message.timer;

import com.lorvevan.wukongim.message.WKConnection;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Heartbeat of the IM connection: every interval it pings the server, and reconnects when the
 * connection dropped or no pong came back in time.
 */
public final class NetworkChecker {
    private static final long INTERVAL_MS = 10_000L;
    /**
     * Three intervals: with a ping every 10 s, a pong 30 000 ms old or older triggers a reconnect.
     */
    private static final long PONG_TIMEOUT_MS = 3 * INTERVAL_MS;

    private final WKConnection connection;
    private Timer timer;

    public NetworkChecker(WKConnection connection) {
        this.connection = connection;
    }

    public synchronized void start() {
        if (timer != null) {
            return;
        }
        // A daemon thread, so the timer does not keep the process alive.
        timer = new Timer("wk-network-checker", true);
        NetworkChecker checker = this;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                new DispatchRunnable(checker, 0).run();
            }
        }, INTERVAL_MS, INTERVAL_MS);
    }

    public synchronized void stop() {
        if (timer != null) {
            // A cancelled Timer cannot be rescheduled, so start builds a new one.
            timer.cancel();
            timer = null;
        }
    }

    /** One heartbeat: ping a live connection, reopen a dropped or silent one; one being opened is left alone. */
    public static void runCheck(NetworkChecker checker) {
        WKConnection connection = checker.connection;
        if (connection.isConnected()) {
            // For example, with the last pong at t=0, a check at t=25 000 pings, since 25 000 < 30
            // 000, while a check at t=30 000 reconnects.
            if (System.currentTimeMillis() - connection.lastPongTime() < PONG_TIMEOUT_MS) {
                connection.ping();
            } else {
                connection.reconnect();
            }
        } else if (connection.isDisconnected()) {
            connection.reconnect();
        }
    }
}
