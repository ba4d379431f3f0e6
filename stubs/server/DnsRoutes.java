// Stand-in for the app's servers: the HTTP-DNS service's JSON endpoint. It resolves names with this
// machine's own resolver.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * GET /resolve?name=&type=: type 1 asks for IPv4 (A) and 28 for IPv6 (AAAA) addresses. The answer
 * is {"Status": 0, "Question", "Answer": [{"name", "type", "TTL", "data"}]} as DnsResolver reads
 * it; a name that does not resolve answers Status 3 (NXDOMAIN) with an empty Authority list.
 */
final class DnsRoutes implements Router.Routes {
    /** The seconds the answers may be cached; the machine's resolver gives no TTL of its own. */
    static final int TTL = 300;

    @Override
    public void install(StandInServer server) {
        server.router.add("GET", "/resolve", call -> {
            String name = call.query("name");
            int type = call.query("type") == null ? 1 : Integer.parseInt(call.query("type"));
            if (name == null || name.isEmpty()) {
                throw new Router.Failure(400, "name is missing");
            }
            JSONObject question = new JSONObject(true);
            question.put("name", name + ".");
            question.put("type", type);
            JSONObject answer = new JSONObject(true);
            answer.put("Question", question);
            InetAddress[] addresses;
            try {
                addresses = InetAddress.getAllByName(name);
            } catch (UnknownHostException e) {
                answer.put("Status", 3);
                answer.put("Authority", new JSONArray());
                return answer;
            }
            JSONArray records = new JSONArray();
            for (InetAddress address : addresses) {
                boolean asked = type == 1 ? address instanceof Inet4Address : type == 28 && address instanceof Inet6Address;
                if (asked) {
                    JSONObject record = new JSONObject(true);
                    record.put("name", name + ".");
                    record.put("type", type);
                    record.put("TTL", TTL);
                    record.put("data", address.getHostAddress());
                    records.add(record);
                }
            }
            answer.put("Status", 0);
            answer.put("Answer", records);
            return answer;
        });
    }
}
