// Stand-in for the app's servers (node-info files, API server, HTTP-DNS, IM server), for tests and the
// README's start command. Plain JDK: one HttpServer and one ServerSocket on 127.0.0.1, state in memory.
package server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts the stand-in on free ports and gives the addresses the app's settings take: the
 * node-info URL pattern (setting "node_info_urls"), the node-info address list (setting
 * "node_info_dns"), the HTTP-DNS base (DnsConfig.serverUrl), the API base and the IM address that
 * the node-info files publish. Each group of routes is one {@link Router.Routes} in {@link #ROUTES}.
 */
public final class StandInServer {
    /** The route groups; a new group is a new file and one entry here. */
    static final List<Router.Routes> ROUTES = Arrays.asList(
            new NodeInfoRoutes(),
            new DnsRoutes(),
            new ConfigRoutes(),
            new SyncRoutes(),
            new FileRoutes(),
            new UserRoutes(),
            new LoginRoutes(),
            new GroupRoutes(),
            new WalletRoutes(),
            new FriendRoutes(),
            new ImRoutes());

    public final State state = new State();
    public final Router router = new Router(state);
    public final ImServer im = new ImServer();
    private HttpServer http;
    private ExecutorService executor;

    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 50);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", router);
        im.start();
        for (Router.Routes routes : ROUTES) {
            routes.install(this);
        }
        http.start();
        synchronized (state) {
            state.nodeInfoPatterns.add(nodeInfoUrlPattern());
        }
        return this;
    }

    public void stop() throws IOException {
        http.stop(0);
        executor.shutdownNow();
        im.stop();
    }

    public String httpBase() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The API node published in the node-info files; the app's Retrofit base URL. */
    public String apiBaseUrl() {
        return httpBase() + Router.API;
    }

    /** A node-info URL pattern: "%s" is the server ID, as ServerIdManager.buildUrls fills it. */
    public String nodeInfoUrlPattern() {
        return httpBase() + NodeInfoRoutes.PATH + "%s";
    }

    /** The address that answers the node-info URL patterns as a JSON array. */
    public String nodeInfoDnsUrl() {
        return httpBase() + NodeInfoRoutes.ADDRESSES;
    }

    /** The HTTP-DNS service's base; queries go to its /resolve path. */
    public String dnsUrl() {
        return httpBase();
    }

    /** The TCP node published in the node-info files, as "host:port". */
    public String imAddress() {
        return "127.0.0.1:" + im.port();
    }

    /** A server ID whose node info lists the given API and TCP nodes. */
    public void addServerId(String id, List<String> apiNodes, List<String> tcpNodes) {
        State.ServerId serverId = new State.ServerId();
        serverId.http = new ArrayList<>(apiNodes);
        serverId.tcp = new ArrayList<>(tcpNodes);
        synchronized (state) {
            state.serverIds.put(id, serverId);
        }
    }

    /** A server ID that leads to this stand-in's API and IM server. */
    public void addServerId(String id) {
        addServerId(id, Collections.singletonList(apiBaseUrl()), Collections.singletonList(imAddress()));
    }

    public void addServerIdWithoutApiNode(String id) {
        addServerId(id, Collections.emptyList(), Collections.singletonList(imAddress()));
    }

    public void addServerIdWithoutTcpNode(String id) {
        addServerId(id, Collections.singletonList(apiBaseUrl()), Collections.emptyList());
    }

    public void banServerId(String id) {
        synchronized (state) {
            state.serverIds.get(id).ban = true;
        }
    }

    /**
     * A message that fromUid sends from another device, asking for read receipts or not: stored,
     * then pushed to the channel's connected users.
     */
    public State.Message sendMessage(String fromUid, String channelId, byte channelType, boolean receipt, JSONObject payload) {
        State.Message message = state.storeMessage(fromUid, channelId, channelType, null, payload);
        message.receipt = receipt ? 1 : 0;
        for (Router.Routes routes : ROUTES) {
            if (routes instanceof ImRoutes) {
                ((ImRoutes) routes).deliver(state, message, null);
            }
        }
        return message;
    }

    /** Pushes a command (such as "channelUpdate") to uid's IM connection, as the server does on a change. */
    public void command(String uid, String cmd, JSONObject param) {
        for (Router.Routes routes : ROUTES) {
            if (routes instanceof ImRoutes) {
                ((ImRoutes) routes).command(uid, cmd, param);
            }
        }
    }

    /** Adds an account; returns its uid. */
    public String addAccount(String phone, String password, String name) {
        return state.addAccount(phone, password, name);
    }

    /**
     * Runs the stand-in until the process ends; each argument becomes a server ID that leads to
     * it. Prints the addresses to put into the app's settings.
     */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer().start();
        for (String id : args) {
            server.addServerId(id);
        }
        System.out.println("node_info_urls=" + server.nodeInfoUrlPattern());
        System.out.println("node_info_dns=" + server.nodeInfoDnsUrl());
        System.out.println("dns=" + server.dnsUrl());
        System.out.println("api=" + server.apiBaseUrl());
        System.out.println("im=" + server.imAddress());
        Thread.currentThread().join();
    }
}
