/*
 * Stores robots and their command menus in the local "robot" and "robot_menu" tables, and keeps
 * keyed Runnables for robot changes. saveOrUpdateRobots replaces rows on conflict and then passes
 * a MultiListener built from this manager to runOnMainThread. saveOrUpdateRobotMenus only writes
 * rows. notifyRefreshListeners runs every registered Runnable.
 */
package com.lorvevan.wukongim.manager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.callback.MultiListener;

import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKRobot;
import com.lorvevan.wukongim.entity.WKRobotMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Chat robots and their menus, kept in the local database; listeners hear when they change.
 */
public class RobotManager extends BaseManager {
    /**
     * Keyed by a key the caller chooses. The concurrent map lets listeners be added while another
     * thread iterates over it.
     */
    private final Map<String, Runnable> refreshListeners = new ConcurrentHashMap<>();

    public void saveOrUpdateRobots(List<WKRobot> robots) {
        SQLiteDatabase db = WKIM.getInstance().getDb();
        for (WKRobot robot : robots) {
            ContentValues values = new ContentValues();
            values.put("robot_id", robot.robotID);
            values.put("username", robot.username);
            values.put("placeholder", robot.placeholder);
            values.put("inline_on", robot.inlineOn);
            values.put("status", robot.status);
            values.put("version", robot.version);
            values.put("created_at", robot.createdAT);
            values.put("updated_at", robot.updatedAT);
            db.insertWithOnConflict("robot", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        // Posted once per call after all rows are written, not once per robot, and it is posted
        // for an empty list too.
        runOnMainThread(new MultiListener(this, 0));
    }

    public void saveOrUpdateRobotMenus(List<WKRobotMenu> menus) {
        SQLiteDatabase db = WKIM.getInstance().getDb();
        for (WKRobotMenu menu : menus) {
            ContentValues values = new ContentValues();
            values.put("robot_id", menu.robotID);
            values.put("cmd", menu.cmd);
            values.put("type", menu.type);
            values.put("remark", menu.remark);
            values.put("created_at", menu.createdAT);
            values.put("updated_at", menu.updatedAT);
            // Menu rows are written without posting anything to listeners.
            db.insertWithOnConflict("robot_menu", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    /** Tells the listeners that the robots changed. */
    public static void notifyRefreshListeners(RobotManager manager) {
        // The values are copied first, so a listener that registers another does not change this
        // pass. The run order follows the map, not the order of registration.
        for (Runnable listener : new ArrayList<>(manager.refreshListeners.values())) {
            listener.run();
        }
    }

    public void addOnRefreshRobot(String key, Runnable listener) {
        // A second listener under the same key replaces the first.
        refreshListeners.put(key, listener);
    }
}
