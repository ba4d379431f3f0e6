// Stand-in for the app's servers: the node-info files of server IDs, the list of node-info URL
// patterns, and the API node's answer to the app's probe.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * GET /nodeinfo/{id}: the node-info file as OssInfo reads it ({"idExist", "ban", "endpoints":
 * {"http": [{"ip"}], "tcp": [{"ip"}]}}); an unknown ID answers idExist false.
 * GET /nodeinfo-addresses: the node-info URL patterns as a JSON array.
 * GET /v1/: the API node answers the probe, which only needs an answer.
 */
final class NodeInfoRoutes implements Router.Routes {
    static final String PATH = "/nodeinfo/";
    static final String ADDRESSES = "/nodeinfo-addresses";

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        server.router.add("GET", PATH + "{id}", call -> {
            synchronized (state) {
                return nodeInfo(state.serverIds.get(call.path("id")));
            }
        });
        server.router.add("GET", ADDRESSES, call -> {
            synchronized (state) {
                return new ArrayList<>(state.nodeInfoPatterns);
            }
        });
        server.router.add("GET", Router.API, call -> Router.ok());
    }

    private static JSONObject nodeInfo(State.ServerId serverId) {
        JSONObject info = new JSONObject(true);
        info.put("idExist", serverId != null);
        info.put("ban", serverId != null && serverId.ban);
        if (serverId != null) {
            JSONObject endpoints = new JSONObject(true);
            endpoints.put("http", nodes(serverId.http));
            endpoints.put("tcp", nodes(serverId.tcp));
            info.put("endpoints", endpoints);
        }
        return info;
    }

    private static JSONArray nodes(List<String> addresses) {
        JSONArray nodes = new JSONArray();
        for (String address : addresses) {
            JSONObject node = new JSONObject();
            node.put("ip", address);
            nodes.add(node);
        }
        return nodes;
    }
}
