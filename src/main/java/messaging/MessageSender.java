/*
 * Keeps handlers in two structures. A concurrent map from id to endpoint serves single calls, and
 * a copy-on-write list of categorized endpoints serves calls that fan out. register fills only the
 * map and registerCategory fills both. invoke and its aliases look up by id, while invokes filters
 * the list by category, sorts it and collects the answers.
 */
package messaging;

import android.content.Context;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import eventbus.MessageBus;
import events.EventDispatcher;

/**
 * The modules' endpoint registry: a module registers a handler under a string id, optionally in a
 * category with a sort order, and other modules call it by id without knowing the module. Also
 * holds the shared event buses.
 */
public final class MessageSender {
    public static final MessageSender instance = new MessageSender();
    public static final MessageSender sender = instance;
    public static final MessageSender registry = instance;
    /** One event bus, under the two names its callers use. */
    public static final EventDispatcher dispatcher = new EventDispatcher();
    /**
     * bus and dispatcher are the same object, seen here as a MessageBus.
     */
    public static final MessageBus bus = dispatcher;

    /** One registered handler with its category and sort order. */
    static final class Endpoint {
        final String sid;
        final String category;
        final int sort;
        final ReadReceiptListener handler;

        Endpoint(String sid, String category, int sort, ReadReceiptListener handler) {
            this.sid = sid;
            this.category = category;
            this.sort = sort;
            this.handler = handler;
        }
    }

    /**
     * Concurrent map, so registration and lookup may run on different threads.
     */
    private final ConcurrentHashMap<String, Endpoint> endpoints = new ConcurrentHashMap<>();
    /**
     * Copy-on-write so that invokes can iterate while other threads register.
     */
    private final List<Endpoint> categorized = new CopyOnWriteArrayList<>();

    public void register(String sid, ReadReceiptListener handler) {
        // Only the map receives this endpoint, so invokes never calls handlers registered this
        // way.
        endpoints.put(sid, new Endpoint(sid, "", 0, handler));
    }

    /** A later registration with the same id replaces the earlier one. */
    public void registerCategory(String sid, String category, int sort, ReadReceiptListener handler) {
        Endpoint endpoint = new Endpoint(sid, category, sort, handler);
        endpoints.put(sid, endpoint);
        // Removing the older entry first keeps one list entry per id; the new entry goes to the
        // end.
        categorized.removeIf(e -> e.sid.equals(sid));
        categorized.add(endpoint);
    }

    /** Calls the handler registered under sid; null when there is none. */
    public Object invoke(Object param, String sid) {
        Endpoint endpoint = endpoints.get(sid);
        // To the caller, a handler that itself returns null looks the same as a missing one.
        return endpoint == null ? null : endpoint.handler.invoke(param);
    }

    public void send(Object param, String sid) {
        // send, submit and setup all discard the result of invoke.
        invoke(param, sid);
    }

    public void submit(Object param, String sid) {
        invoke(param, sid);
    }

    public void setup(Object param, String sid) {
        invoke(param, sid);
    }

    /** Calls every handler of the category with the context; see invokes. */
    public ArrayList query(Context context, String category) {
        return invokes(context, category);
    }

    /**
     * Calls every handler of the category in sort order with param and returns their non-null
     * results.
     */
    public ArrayList invokes(Object param, String category) {
        ArrayList<Endpoint> list = new ArrayList<>();
        for (Endpoint endpoint : categorized) {
            if (endpoint.category.equals(category)) {
                list.add(endpoint);
            }
        }
        // List.sort is stable, so equal sort values keep list order. That is registration order,
        // except that re-registering an id moves it to the end.
        list.sort(Comparator.comparingInt(e -> e.sort));
        ArrayList<Object> results = new ArrayList<>();
        for (Endpoint endpoint : list) {
            // Handlers run on the caller's thread one after another, and an exception from one
            // stops the rest.
            Object result = endpoint.handler.invoke(param);
            if (result != null) {
                results.add(result);
            }
        }
        return results;
    }

    public ArrayList getEndpoints(Context context, String category) {
        return query(context, category);
    }

    public ArrayList getMenus(Context context, String category) {
        return query(context, category);
    }
}
