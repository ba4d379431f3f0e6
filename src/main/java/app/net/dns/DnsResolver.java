/*
 * Resolves host names through an HTTP JSON DNS endpoint, and also acts as a callback and factory
 * for several unrelated libraries, with the role picked by the mode field. A lookup goes from
 * openGetConnection, which builds a GET request with a fixed Host header and the shared hostname
 * verifier, through httpGet or sendTimedRequest, which connect and time the call, to readResponse,
 * which reads the body, and parseDnsResponse, which turns the JSON into DnsRecord arrays with
 * bounded TTLs. When a request fails, penalizeServer shifts the weights in the shared server pool
 * that the failing server belongs to. Both connection openers read the verifier that getInstance
 * stores in config.
 */
package app.net.dns;

import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.s0_2;

import com.alibaba.fastjson.util.i_2;
import com.alibaba.fastjson.util.s_2;
import com.bumptech.glide.load.resource.bitmap.f0_2;
import com.bumptech.glide.manager.g_2;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.enity.OnlineUserAndDevice;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.material.internal.l0_2;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HttpsURLConnection;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

import uri.UriLoader;

import app.captcha.ListUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import extractor.DiscardTrackSink;
import extractor.ExtractorSink;
import extractor.SeekPoints;
import extractor.TrackSink;

import loader.LoaderSettings;
import loader.UriLoaderFactory;

/**
 * One object fills many interface roles, and each interface method below works on its own; only
 * onSuccess reads mode.
 */
public class DnsResolver implements androidx.sqlite.db.SupportSQLiteOpenHelper.Factory, i_2, f0_2, g_2,
        com.chat.base.views.ViewCallback, callback.SyncCallback, Internal.EnumLiteMap<Internal.EnumLite>, ExtractorSink, UriLoaderFactory {

    /**
     * Created lazily with mode 0; it is volatile so the double-checked lock in getInstance
     * publishes a fully built object.
     */
    public static volatile DnsResolver instance;
    /**
     * Hostname verifier set on HTTPS connections by openGetConnection and openPostConnection; it
     * is assigned together with instance in getInstance.
     */
    public static volatile HostVerifier config;
    public static DnsResolver defaultInstance;

    /**
     * Selects the onSuccess branch: 13 stores synced message extras, 18 refreshes the online state
     * of friends, and any other value casts the result to CommonResponse. The constructors set it
     * to the given value, to 20 for the Quirks form or to 1 for the camera-config form.
     */
    public final int mode;

    /**
     * 发送HTTP GET请求.
     *
     * @param URL 请求的URL地址.
     * @return 返回服务器响应内容.
     */
    public static String httpGet(String URL) {
        // Stays null when an exception is thrown, so a caller can tell a failed request (null)
        // from a reply that is not 200 (empty string).
        String response = null;
        HttpURLConnection con = null;

        try {
            con = openGetConnection(URL);
            dnslog.DnsLog.debug("getHttpResponse:" + URL);
            con.connect();

            // getResponseCode waits for the status line. readResponse then reads the body from the
            // stream that matches the status and disconnects.
            int status = con.getResponseCode();
            String result = readResponse(con, status, null);

            // A finished exchange clears the shared failure flag even when the status is not 200;
            // only an exception sets it.
            dnscore.DnsState.requestFailed.set(false);
            dnslog.DnsLog.debug("getHttpResponse:" + result);
            // Example: a 404 with an error page gives "", while a 200 gives the body with a
            // newline after each line.
            if (status == HttpURLConnection.HTTP_OK) {
                response = result;
            } else {
                response = "";
            }
        } catch (Exception e) {
            dnscore.DnsState.requestFailed.set(true);
            dnslog.DnsLog.error("getHttpResponseError:" + e.toString());
        }

        return response;
    }

    /**
     * 读取链接返回消息.
     */
    public static String readResponse(HttpURLConnection con, int status, dnsmodel.RequestStats stat) {
        // Holds the error stream for any status other than 200, and the normal input stream for
        // 200.
        InputStream errorStream;
        StringBuffer sb = new StringBuffer();
        String result;
        BufferedReader reader = null;
        try {
            // Only exactly 200 reads the input stream. Other 2xx codes such as 204 go through
            // getErrorStream, which gives null when there is no error. The reader constructor then
            // throws, that exception is swallowed, and the result is empty.
            if (status != HttpURLConnection.HTTP_OK) {
                errorStream = con.getErrorStream();
                if (stat != null) {
                    stat.errorResponses.incrementAndGet();
                }
            } else {
                errorStream = con.getInputStream();
            }

            reader = new BufferedReader(new InputStreamReader(errorStream));
            String strRead;
            // readLine strips line endings, so each line gets a plain \n back; a body "a\r\nb"
            // becomes "a\nb\n".
            while ((strRead = reader.readLine()) != null) {
                sb.append(strRead);
                sb.append("\n");
            }
        } catch (Exception | Error e) {
            /* ignored */
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                // The reader is closed and the connection dropped even when reading failed.
                con.disconnect();
            } catch (IOException e) {
                /* ignored */
            }
        }
        result = sb.toString();
        return result;
    }

    /**
     * 初始化POST连接
     */
    public static HttpURLConnection openPostConnection(String URL) {
        // Returns null if the URL is malformed or opening fails. If a later setter throws, it
        // returns a connection that is only partly set up, so callers must check the result.
        HttpURLConnection con = null;
        try {
            URL url = new URL(URL);
            con = (HttpURLConnection) url.openConnection();
            if (con == null) {
                return con;
            }
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setUseCaches(false);
            // Redirects are not followed, so a 3xx reply reaches the caller with its own status.
            con.setInstanceFollowRedirects(false);
            con.setConnectTimeout(5000); // 设置连接主机超时（单位：毫秒）
            con.setReadTimeout(5000);    // 设置从主机读取数据超时（单位：毫秒）
            con.setRequestProperty("Accept", "*/*");
            con.setRequestProperty("Connection", "keep-alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            // The Host header is fixed to the DNS service name whatever host the URL names, so a
            // URL that addresses a server by IP still sends that name.
            con.setRequestProperty("Host", "dns.alidns.com");

            // Only HTTPS connections get the shared verifier from config; plain HTTP connections
            // skip it.
            if (con instanceof HttpsURLConnection) {
                ((HttpsURLConnection) con).setHostnameVerifier(config);
            }
        } catch (Exception | Error e1) {
            /* ignored */
        }
        return con;
    }

    /**
     * 解析DNS返回值.
     */
    public static dnsmodel.DnsResult parseDnsResponse(String responseText, String type) throws JSONException {
        // Null or empty text gives null rather than an empty result, so callers must tell "no
        // reply" apart from "no records".
        if (responseText == null || TextUtils.equals(responseText, "")) {
            return null;
        }
        // A Status other than 0 or 3 returns this object without setting anything here. So does a
        // 3 without a usable Authority array.
        dnsmodel.DnsResult response = new dnsmodel.DnsResult();
        JSONObject nobj = new JSONObject(responseText);
        // optString gives "" when Status is missing. That is not "0", so such a reply takes the
        // error branch.
        String status = nobj.optString("Status");
        if (!TextUtils.equals(status, "0")) {
            // Status 3 with an Authority section is stored as a negative answer, but only when
            // negativeTtl is positive.
            if (TextUtils.equals(status, "3") && nobj.has("Authority") && dnscore.DnsConfig.negativeTtl > 0) {
                JSONArray authorities = nobj.optJSONArray("Authority");
                if (authorities != null) {
                    response.noData = true;
                    response.records = new dnsmodel.DnsRecord[authorities.length()];
                    List<dnsmodel.DnsRecord> addresses = new ArrayList<>();
                    for (int i = 0; i < authorities.length(); i++) {
                        JSONObject item = authorities.getJSONObject(i);
                        dnsmodel.DnsRecord hostResponse = new dnsmodel.DnsRecord();
                        // Authority entries of type "6" carry their own TTL, capped at
                        // negativeTtl; other entries get a flat 60. Example: with negativeTtl 300,
                        // a TTL of 900 becomes 300 and a TTL of 120 stays 120.
                        if ("6".equals(item.optString("type"))) {
                            int ttl = item.optInt("TTL");
                            if (ttl < dnscore.DnsConfig.negativeTtl) {
                                hostResponse.ttl = ttl;
                            } else {
                                hostResponse.ttl = dnscore.DnsConfig.negativeTtl;
                            }
                        } else {
                            hostResponse.ttl = 60;
                        }
                        // Negative records get only the requested type and a TTL; no data is
                        // assigned.
                        hostResponse.type = type;
                        addresses.add(hostResponse);
                    }
                    response.records = addresses.toArray(new dnsmodel.DnsRecord[addresses.size()]);
                }
            }
        } else if (nobj.has("Answer")) {
            JSONArray answers = nobj.optJSONArray("Answer");
            if (answers != null) {
                response.records = new dnsmodel.DnsRecord[answers.length()];
                List<dnsmodel.DnsRecord> addresses = new ArrayList<>();
                for (int i = 0; i < answers.length(); i++) {
                    JSONObject item = answers.getJSONObject(i);
                    String itemType = item.optString("type");
                    // type is compared as a string against the JSON's type field, so callers must
                    // pass it in the same numeric-string form the response uses.
                    if (!type.equals(itemType)) {
                        continue;
                    }
                    dnsmodel.DnsRecord hostResponse = new dnsmodel.DnsRecord();
                    hostResponse.data = item.optString("data");
                    int ttl = item.optInt("TTL");
                    // The TTL is held between minTtl and maxTtl. With bounds 60 and 3600, a TTL of
                    // 10 becomes 60 and 86400 becomes 3600. A missing TTL reads as 0 and is raised
                    // to minTtl when minTtl is not negative.
                    if (ttl >= dnscore.DnsConfig.maxTtl) {
                        ttl = dnscore.DnsConfig.maxTtl;
                    } else if (ttl <= dnscore.DnsConfig.minTtl) {
                        ttl = dnscore.DnsConfig.minTtl;
                    }
                    hostResponse.ttl = ttl;
                    hostResponse.type = type;
                    addresses.add(hostResponse);
                }
                // If no answer had the requested type, a single record with negativeTtl and noData
                // set stands for the miss.
                if (addresses.size() == 0) {
                    response.noData = true;
                    dnsmodel.DnsRecord hostResponse = new dnsmodel.DnsRecord();
                    hostResponse.ttl = dnscore.DnsConfig.negativeTtl;
                    hostResponse.type = type;
                    addresses.add(hostResponse);
                }
                response.records = addresses.toArray(new dnsmodel.DnsRecord[addresses.size()]);
            }
        } else if (nobj.has("Authority") && dnscore.DnsConfig.negativeTtl > 0) {
            JSONArray authorities = nobj.optJSONArray("Authority");
            if (authorities != null) {
                response.noData = true;
                response.records = new dnsmodel.DnsRecord[authorities.length()];
                List<dnsmodel.DnsRecord> addresses = new ArrayList<>();
                for (int i = 0; i < authorities.length(); i++) {
                    JSONObject item = authorities.getJSONObject(i);
                    dnsmodel.DnsRecord hostResponse = new dnsmodel.DnsRecord();
                    if ("6".equals(item.optString("type"))) {
                        int ttl = item.optInt("TTL");
                        if (ttl < dnscore.DnsConfig.negativeTtl) {
                            hostResponse.ttl = ttl;
                        } else {
                            hostResponse.ttl = dnscore.DnsConfig.negativeTtl;
                        }
                    } else {
                        hostResponse.ttl = 60;
                    }
                    hostResponse.type = type;
                    addresses.add(hostResponse);
                }
                response.records = addresses.toArray(new dnsmodel.DnsRecord[addresses.size()]);
            }
        }
        return response;
    }

    /**
     * 获取DnsResolver的实例, 单例模式.
     *
     * @return DnsResolver的实例.
     */
    public static DnsResolver getInstance() {
        // Double-checked locking. The unlocked read skips synchronization once the instance
        // exists, and the second check inside the lock stops two threads from each building one.
        if (instance == null) {
            synchronized (DnsResolver.class) {
                if (instance == null) {
                    DnsResolver resolver = new DnsResolver(0);
                    HostVerifier verifier = new HostVerifier();
                    verifier.host = "dns.alidns.com";
                    // config is written before instance, and both are volatile, so a thread that
                    // reads a non-null instance and then reads config sees the verifier.
                    config = verifier;
                    instance = resolver;
                }
            }
        }
        return instance;
    }

    /**
     * Picks a fallback after a failed media load. Only HTTP response codes 403, 404, 410, 416, 500
     * and 503 qualify. It tries type 1 with 300000 ms first, then type 2 with 60000 ms, each only
     * if errorPolicy.a accepts it. Every other case returns null.
     */
    public static retry.LoadFallback getLoadErrorAction(l0_2 errorPolicy, androidx.core.util.c_2 errorInfo) {
        // errorInfo.b must hold an IOException; any other type makes this cast throw
        // ClassCastException.
        IOException error = (IOException) errorInfo.b;
        if (error instanceof HttpDataSource.InvalidResponseCodeException) {
            int responseCode = ((HttpDataSource.InvalidResponseCodeException) error).responseCode;
            if (responseCode == 403 || responseCode == 404 || responseCode == 410 || responseCode == 416 || responseCode == 500 || responseCode == 503) {
                if (errorPolicy.a(1)) {
                    return new retry.LoadFallback(1, 300000L);
                }
                if (errorPolicy.a(2)) {
                    return new retry.LoadFallback(2, 60000L);
                }
            }
        }
        return null;
    }

    /**
     * Returns -9223372036854775807, which is Long.MIN_VALUE + 1, for parser, file-not-found,
     * cleartext-not-permitted, unexpected-loader and position-out-of-range errors. Otherwise it
     * returns 1000 ms per step of errorInfo.a above 1, capped at 5000: a of 1 gives 0, 3 gives
     * 2000, and 7 gives 5000.
     */
    public static long getRetryDelayMs(androidx.core.util.c_2 errorInfo) {
        IOException error = (IOException) errorInfo.b;
        return error instanceof ParserException
                || error instanceof FileNotFoundException
                || error instanceof HttpDataSource.CleartextNotPermittedException
                || error instanceof Loader.UnexpectedLoaderException
                || DataSourceException.isCausedByPositionOutOfRange(error) ?
                -9223372036854775807L : Math.min((errorInfo.a - 1) * 1000, 5000);
    }

    private final void logTrace(int mode, String message) {
    }

    private final void logMessage(int mode, String message) {
    }

    private final void logEvent(int mode, String message) {
    }

    /**
     * Each call makes a new cache bounded at 50. With the default sizeOf each entry counts as 1,
     * so the 51st distinct put evicts the least recently used entry.
     */
    public static androidx.collection.LruCache<Object, Object> createLruCache() {
        return new androidx.collection.LruCache<>(50);
    }

    /**
     * 发送GET请求并记录耗时.
     *
     * @param URL    请求的URL地址.
     * @param route  主机名.
     * @param server 服务器.
     * @param qtype  请求类型
     * @param nobj   代理ip对象.
     * @param ret    返回参数对象.
     */
    public static void sendTimedRequest(String URL, String route, String server, String qtype, dnsmodel.DnsServer nobj, dnsmodel.HttpResult ret, dnsmodel.RequestStats stat) {
        // Requests that pass the same route String object run one after another.
        synchronized (route) {
            HttpURLConnection con = null;
            try {
                con = openGetConnection(URL);
                dnslog.DnsLog.debug("HttpRequestURL:" + URL);
                float cv = dnscore.DnsState.getQueryCount(route, server, qtype);

                // 附带计数请求头，发送后清零
                if (cv > 0) {
                    // getQueryCount returns a float, and values above 5000 are sent as 5000. For
                    // example, 7200 is sent as header c with the value "5000.0".
                    if (cv > 5000)
                        cv = 5000;
                    con.setRequestProperty("c", String.valueOf(cv));
                    dnscore.DnsState.resetCounter(route, server, qtype, "c");
                }

                // Success (se) and failure (ne) tallies are reported only when stat is given. Each
                // is read from the shared counters map under a key built from route, server, type
                // and the suffix, sent as a header, and then cleared both in the map and in stat.
                if (stat != null) {
                    int su = 0;
                    // A missing key, an empty map or a value that is not an Integer (its
                    // ClassCastException is caught) leaves the tally at 0, so no header is sent.
                    try {
                        ConcurrentHashMap counters = dnscore.DnsState.counters;
                        if (counters != null && counters.size() > 0) {
                            Object value = counters.get(kotlin.reflect.full.a_2.c(route, server, qtype, "se"));
                            if (value != null) {
                                su = (Integer) value;
                            }
                        }
                    } catch (Exception | Error e) {
                        su = 0;
                    }
                    if (su > 0) {
                        con.setRequestProperty("se", String.valueOf(su));
                        dnscore.DnsState.resetCounter(route, server, qtype, "se");
                        stat.seCount.set(0);
                    }

                    int ne = 0;
                    try {
                        ConcurrentHashMap counters = dnscore.DnsState.counters;
                        if (counters != null && counters.size() > 0) {
                            Object value = counters.get(kotlin.reflect.full.a_2.c(route, server, qtype, "ne"));
                            if (value != null) {
                                ne = (Integer) value;
                            }
                        }
                    } catch (Exception | Error e) {
                        ne = 0;
                    }
                    if (ne > 0) {
                        con.setRequestProperty("ne", String.valueOf(ne));
                        dnscore.DnsState.resetCounter(route, server, qtype, "ne");
                        stat.neCount.set(0);
                    }
                }

                // The timing covers connect and receipt of the status line, not the body read done
                // afterwards.
                long t0 = System.nanoTime();
                con.connect();
                int status = con.getResponseCode();
                long t1 = System.nanoTime();

                // Any status received, even an error code, clears the shared failure flag before
                // the body is read.
                dnscore.DnsState.requestFailed.set(false);
                String result = readResponse(con, status, stat);

                // Nanoseconds divided by 1000000 give whole milliseconds; 12500000 ns gives 12.
                long elapse = (t1 - t0) / 1000000;
                // getDate returns the Date header as epoch milliseconds, or 0 when the header is
                // absent.
                long date = con.getDate();
                // A non-empty S header replaces the shared server tag; without the header the
                // previous tag stays.
                String ns_cip = con.getHeaderField("S");
                if (!TextUtils.isEmpty(ns_cip) && !TextUtils.equals("", ns_cip)) {
                    dnscore.DnsState.serverTag = ns_cip;
                }
                // Cv must hold a number. Anything else makes parseLong throw, and the catch below
                // then counts the call as failed and penalizes the server.
                String mc = con.getHeaderField("Cv");
                if (!TextUtils.isEmpty(mc) && !TextUtils.equals("", mc)) {
                    dnscore.DnsState.remoteVersion = Long.parseLong(mc);
                    // When no local version is known (0) or the remote one is not newer, only the
                    // check time is refreshed. A newer remote version, such as local 5 and remote
                    // 6, calls onVersionChanged.
                    if (dnscore.DnsState.localVersion == 0 || dnscore.DnsState.remoteVersion <= dnscore.DnsState.localVersion) {
                        dnscore.DnsState.versionCheckTime = System.nanoTime();
                    } else {
                        dnscore.DnsState.onVersionChanged();
                    }
                }
                dnslog.DnsLog.debug("HttpRequestData:" + result);
                // ret is filled only on success; after an exception its fields keep whatever the
                // caller put there.
                ret.elapsedMs = elapse;
                ret.status = status;
                ret.date = date;
                ret.body = result;
            } catch (Exception e) {
                dnscore.DnsState.requestFailed.set(true);
                penalizeServer(route, server, qtype, nobj, stat);
                boolean ipv6 = dnscore.DnsConfig.enableIpv6;
                dnslog.DnsLog.debug("setEnableIPv6:false");
                dnslog.DnsLog.error("HttpRequestDataError:" + e.toString());
            }
        }
    }

    /**
     * 处罚请求失败的服务器
     *
     * @param route  主机名.
     * @param server 服务器.
     * @param nobj   代理ip对象.
     */
    public static void penalizeServer(String route, String server, String go, dnsmodel.DnsServer nobj, dnsmodel.RequestStats stat) {
        // Increments both failure tallies and copies the current count into the shared counters
        // map under the ne key, where sendTimedRequest later reads it and sends it as a header.
        if (stat != null) {
            stat.neCount.incrementAndGet();
            stat.neTotal.incrementAndGet();
            int ne = stat.neCount.intValue();
            String nekey = kotlin.reflect.full.a_2.c(route, server, go, "ne");
            dnscore.DnsState.counters.put(nekey, ne);
        }
        CopyOnWriteArrayList<dnsmodel.DnsServer> list = null;
        // The server's group selects which shared pool to adjust. An unknown group, or one that
        // fails the c_2.a check, leaves list null and changes no weights.
        String group = nobj.group;
        try {
            if (com.bumptech.glide.c_2.a(group)) {
                switch (group) {
                    case "temp_ipv4":
                        list = dnscore.DnsState.ipv4Servers;
                        break;
                    case "temp_ipv6":
                        list = dnscore.DnsState.ipv6Servers;
                        break;
                    case "temp_host":
                        list = dnscore.DnsState.hostServers;
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception | Error err) {
            /* ignored */
        }
        // Weights change in place on the pool's shared objects, and iteration runs over a snapshot
        // of the copy-on-write list. Example: a failing server at 50 and another at 100 become 250
        // and 98. Every entry with the failing address gets the +200.
        if (com.bumptech.glide.c_2.b(list)) {
            for (dnsmodel.DnsServer nnobj : list) {
                if (nnobj != null) {
                    float kw = nnobj.weight;
                    if (TextUtils.equals(nnobj.address, nobj.address)) {
                        // 特定服务器处罚，权重增加200
                        nnobj.weight = kw + 200f;
                    } else {
                        float pw = (float) (kw * 0.98); // 权重降低2%
                        nnobj.weight = pw;
                    }
                }
            }
        }
    }

    /**
     * 初始化GET连接
     */
    public static HttpURLConnection openGetConnection(String URL) {
        // Works like openPostConnection but uses GET with no request body, and takes its connect
        // timeout from connectTimeoutSeconds, so 3 gives 3000 ms. It returns null, or a partly set
        // up connection, under the same failure rules.
        HttpURLConnection con = null;
        try {
            URL url = new URL(URL);
            con = (HttpURLConnection) url.openConnection();
            if (con == null) {
                return con;
            }
            con.setRequestMethod("GET");
            con.setInstanceFollowRedirects(false);
            con.setConnectTimeout(dnscore.DnsConfig.connectTimeoutSeconds * 1000); // 设置连接主机超时（单位：毫秒）
            con.setReadTimeout(5000);    // 设置从主机读取数据超时（单位：毫秒）
            con.setRequestProperty("Connection", "Keep-Alive"); //连接处理
            con.setRequestProperty("Charset", "UTF-8"); //字符集
            con.setRequestProperty("Host", "dns.alidns.com");

            if (con instanceof HttpsURLConnection) {
                ((HttpsURLConnection) con).setHostnameVerifier(config);
            }
        } catch (Exception | Error e1) {
            /* ignored */
        }
        return con;
    }

    @Override
    public void finishTracks() {
    }

    @Override
    public void onFail(int code, String msg) {

    }

    /**
     * Returns a new DiscardTrackSink for every call, whatever the id and type.
     */
    @Override
    public TrackSink openTrack(int id, int type) {
        return new DiscardTrackSink();
    }

    @Override
    public void a(androidx.fragment.app.FragmentActivity target) {

    }

    /**
     * Wraps the given settings and handler in a DefaultUriLoader; createDefaultLoader below uses
     * LoaderSettings.DEFAULT and a null handler.
     */
    @Override
    public UriLoader createLoader(LoaderSettings settings, loader.LoaderHandler handler) {
        return new loader.DefaultUriLoader(settings, handler);
    }

    @Override
    public UriLoader createDefaultLoader() {
        return new loader.DefaultUriLoader(LoaderSettings.DEFAULT, null);
    }

    /**
     * Maps 7 to 6 and every other value, negatives included, to 3.
     */
    public int mapRecordType(int recordType) {
        if (recordType == 7) {
            return 6;
        }
        return 3;
    }

    /**
     * The type of result has to match mode: a List for 13, an OnlineUserAndDevice for 18, and a
     * CommonResponse otherwise. A mismatch throws ClassCastException.
     */
    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 13: {
                List msgExtraList = (List) result;
                WKIM.getInstance().getConversationManager().saveSyncMsgExtras(msgExtraList);
                break;
            }
            case 18: {
                OnlineUserAndDevice onlineUserAndDevice = (OnlineUserAndDevice) result;
                // Without pc data both flags are stored as 0, under keys that start with the
                // current uid.
                int pc_online = 0;
                int mute_of_app = 0;
                if (onlineUserAndDevice.pc != null) {
                    pc_online = onlineUserAndDevice.pc.online;
                    mute_of_app = onlineUserAndDevice.pc.mute_of_app;
                }
                com.chat.base.config.PrefsStore.getInstance().putInt(pc_online, com.chat.base.config.MediaUrlHelper.getUid() + "_pc_online");
                com.chat.base.config.PrefsStore.getInstance().putInt(mute_of_app, com.chat.base.config.MediaUrlHelper.getUid() + "_mute_of_app");
                // list holds the locally stored channels fetched with the arguments (1, 1, 1), and
                // is matched below against the friends the server returned.
                List<WKChannel> list = WKIM.getInstance().getChannelManager().getWithFollowAndStatus((byte) 1, 1, 1);
                ArrayList<WKChannel> chanList = new ArrayList<>();
                // There are three cases: friends and local channels both present, friends only, or
                // no friends from the server.
                if (ListUtils.isListNotEmpty(onlineUserAndDevice.friends)) {
                    if (ListUtils.isListNotEmpty(list)) {
                        WKChannel channel;
                        // The inner loop sets online to 0 at each friend that does not match, and
                        // on a match overwrites it and stops. A channel with no matching friend
                        // ends offline with lastOffline unchanged, and every local channel is
                        // collected.
                        for (int i = 0, size = list.size(); i < size; i++) {
                            for (int j = 0, l = onlineUserAndDevice.friends.size(); j < l; j++) {
                                if (onlineUserAndDevice.friends.get(j).uid.equals(list.get(i).channelID)) {
                                    list.get(i).online = onlineUserAndDevice.friends.get(j).online;
                                    list.get(i).lastOffline = onlineUserAndDevice.friends.get(j).last_offline;
                                    break;
                                } else {
                                    list.get(i).online = 0;
                                }
                            }
                            chanList.add(list.get(i));
                        }
                        // Friends with no local channel are fetched one by one and added only when
                        // the fetch finds a channel.
                        for (int i = 0, size = onlineUserAndDevice.friends.size(); i < size; i++) {
                            boolean isEmpty = true;
                            for (int j = 0, l = list.size(); j < l; j++) {
                                if (onlineUserAndDevice.friends.get(i).uid.equals(list.get(j).channelID)) {
                                    isEmpty = false;
                                    break;
                                }
                            }
                            if (isEmpty) {
                                channel = WKIM.getInstance().getChannelManager().getChannel(onlineUserAndDevice.friends.get(i).uid, (byte) 1);
                                if (channel != null) {
                                    channel.lastOffline = onlineUserAndDevice.friends.get(i).last_offline;
                                    channel.online = onlineUserAndDevice.friends.get(i).online;
                                    chanList.add(channel);
                                }
                            }
                        }
                    } else {//如果数据库为空, 就把接口数据保存在数据库
                        WKChannel channel;
                        for (int i = 0, size = onlineUserAndDevice.friends.size(); i < size; i++) {
                            channel = WKIM.getInstance().getChannelManager().getChannel(onlineUserAndDevice.friends.get(i).uid, (byte) 1);
                            if (channel != null) {
                                channel.lastOffline = onlineUserAndDevice.friends.get(i).last_offline;
                                channel.online = onlineUserAndDevice.friends.get(i).online;
                                chanList.add(channel);
                            }
                        }
                    }
                } else {
                    // With no friends from the server, only channels that are online or have an
                    // offline time are set to offline and collected.
                    for (int i = 0, size = list.size(); i < size; i++) {
                        if (list.get(i).online == 1 || list.get(i).lastOffline > 0) {
                            list.get(i).online = 0;
                            chanList.add(list.get(i));
                        }
                    }
                }

                if (ListUtils.isListNotEmpty(onlineUserAndDevice.friends)) {
                    if (ListUtils.isListNotEmpty(list)) {
                        for (int i = 0, size = list.size(); i < size; i++) {
                            for (int j = 0, l = onlineUserAndDevice.friends.size(); j < l; j++) {
                                if (onlineUserAndDevice.friends.get(j).uid.equals(list.get(i).channelID)) {
                                    list.get(i).online = onlineUserAndDevice.friends.get(j).online;
                                    list.get(i).lastOffline = onlineUserAndDevice.friends.get(j).last_offline;
                                    chanList.add(list.get(i));
                                    break;
                                }
                            }

                        }
                    }
                }
                // Saves the collected channels in one call; the changes made above are only in
                // memory until this point.
                WKIM.getInstance().getChannelManager().saveOrUpdateChannels(chanList, false);
                break;
            }
            default: {
                CommonResponse commonResponse = (CommonResponse) result;
                break;
            }
        }
    }

    /**
     * Ignores both arguments and returns 1.0.
     */
    public float getWeight(float swmsg, float appmsg) {
        return 1.0f;
    }

    @Override
    public void setSeekPoints(SeekPoints seekPoints) {
    }

    /**
     * Converts a value to java.sql.Timestamp. Null gives null. Calendar and Date use their
     * milliseconds, and a Timestamp is returned unchanged. Numbers are read as epoch milliseconds,
     * and strings follow the parsing below. Any other type ends as Timestamp(0).
     */
    @Override
    public Object apply_2(Object obj) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof Calendar) {
            Calendar calendar = (Calendar) obj;
            return new Timestamp(calendar.getTimeInMillis());
        }

        // Timestamp extends Date, so it is tested first and returned unchanged. Otherwise it would
        // be rebuilt from getTime and lose its sub-millisecond nanos.
        if (obj instanceof Timestamp) {
            return (Timestamp) obj;
        }
        if (obj instanceof Date) {
            Date date = (Date) obj;
            return new Timestamp(date.getTime());
        }
        long longValue = 0L;
        // A BigDecimal goes through s_2.c0. Other Numbers are cut down by longValue, so 1.9 gives
        // 1.
        if (obj instanceof BigDecimal) {
            longValue = s_2.c0((BigDecimal) obj);
        } else if (obj instanceof Number) {
            longValue = ((Number) obj).longValue();
        }
        if (obj instanceof String) {
            String str = (String) obj;
            // An empty string, "null" or "NULL" means there is no value.
            if (str.length() == 0 || "null".equals(str) || "NULL".equals(str)) {
                return null;
            }
            // A fraction of nine or six zeros is stripped, so a 29-character value ending in
            // .000000000 becomes 19 characters and moves on to the numeric or scanner paths.
            if (str.endsWith(".000000000")) {
                str = str.substring(0, str.length() - 10);
            } else if (str.endsWith(".000000")) {
                str = str.substring(0, str.length() - 7);
            }
            // A 29-character string with separators at index 4, 7, 10, 13, 16 and 19 is read as
            // yyyy-MM-dd HH:mm:ss followed by nine fraction digits, which keeps nanosecond
            // precision.
            if (str.length() == 29 && str.charAt(4) == '-' && str.charAt(7) == '-' && str.charAt(10) == ' ' && str.charAt(13) == ':' && str.charAt(16) == ':' && str.charAt(19) == '.') {
                char charAt = str.charAt(0);
                char charAt2 = str.charAt(1);
                char charAt3 = str.charAt(2);
                char charAt4 = str.charAt(3);
                // The four year characters are combined through numeric.DigitMath.addDigit with
                // place values 1000, 100, 10 and 1; any non-digit gives -1.
                int year = (charAt >= '0' && charAt <= '9' && charAt2 >= '0' && charAt2 <= '9' && charAt3 >= '0' && charAt3 <= '9' && charAt4 >= '0' && charAt4 <= '9')
                        ? charAt4 - 48 + numeric.DigitMath.addDigit(charAt3, 48, 10, numeric.DigitMath.addDigit(charAt2, 48, 100, (charAt - 48) * 1000))
                        : -1;
                int month = s_2.e0(str.charAt(5), str.charAt(6));
                int day = s_2.e0(str.charAt(8), str.charAt(9));
                int hour = s_2.e0(str.charAt(11), str.charAt(12));
                int minute = s_2.e0(str.charAt(14), str.charAt(15));
                int second = s_2.e0(str.charAt(17), str.charAt(18));
                char charAt5 = str.charAt(20);
                char charAt6 = str.charAt(21);
                char charAt7 = str.charAt(22);
                char charAt8 = str.charAt(23);
                char charAt9 = str.charAt(24);
                char charAt10 = str.charAt(25);
                char charAt11 = str.charAt(26);
                char charAt12 = str.charAt(27);
                char charAt13 = str.charAt(28);
                int nanos;
                // The nine fraction characters are combined the same way, with place values from
                // 100000000 down to 1; any non-digit gives -1.
                if (charAt5 >= '0' && charAt5 <= '9' && charAt6 >= '0' && charAt6 <= '9' && charAt7 >= '0' && charAt7 <= '9' && charAt8 >= '0' && charAt8 <= '9' && charAt9 >= '0' && charAt9 <= '9' && charAt10 >= '0' && charAt10 <= '9' && charAt11 >= '0' && charAt11 <= '9' && charAt12 >= '0' && charAt12 <= '9' && charAt13 >= '0' && charAt13 <= '9') {
                    nanos = charAt13 - 48 + numeric.DigitMath.addDigit(charAt12, 48, 10,
                            numeric.DigitMath.addDigit(charAt11, 48, 100,
                            numeric.DigitMath.addDigit(charAt10, 48, 1000,
                            numeric.DigitMath.addDigit(charAt9, 48, 10000,
                            numeric.DigitMath.addDigit(charAt8, 48, 100000,
                            numeric.DigitMath.addDigit(charAt7, 48, 1000000,
                            numeric.DigitMath.addDigit(charAt6, 48, 10000000, (charAt5 - 48) * 100000000)))))));
                } else {
                    nanos = -1;
                }
                // The deprecated Timestamp constructor takes the year minus 1900 and a zero-based
                // month. A nanos value of -1 makes it throw IllegalArgumentException.
                return new Timestamp(year - 1900, month - 1, day, hour, minute, second, nanos);
            } else if (s_2.W(str)) {
                longValue = Long.parseLong(str);
            } else {
                // Any other string must be recognized by scanDate; otherwise a fastjson
                // JSONException naming the value is thrown.
                json.DateScanner lexer = new json.DateScanner(str);
                if (!lexer.scanDate(false)) {
                    throw new com.alibaba.fastjson.JSONException("can not cast to Timestamp, value : " + str);
                }
                longValue = lexer.calendar.getTime().getTime();
            }
        }
        return new Timestamp(longValue);
    }

    /**
     * obj must be an AssetFileDescriptor. The extractor reads only its range, given by the
     * descriptor, start offset and length.
     */
    @Override
    public void d(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor afd = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    /**
     * Gives the metadata retriever the same range-limited source as d above.
     */
    @Override
    public void l(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor afd = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    /**
     * Maps protobuf enum numbers to Modality values by delegating to ProtoBuf.Modality.valueOf.
     */
    @Override
    public Internal.EnumLite findValueByNumber(int i) {
        return ProtoBuf.Modality.valueOf(i);
    }

    /**
     * Builds the framework SQLite helper from the configuration's context, name, callback and both
     * flags, passed through unchanged.
     */
    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration openHelperConfig) {
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(openHelperConfig.context, openHelperConfig.name, openHelperConfig.callback,
                openHelperConfig.useNoBackupDirectory, openHelperConfig.allowDataLossOnRecovery);
    }

    /**
     * mode is final, so the choice of onSuccess branch is fixed for the object's whole life.
     */
    public DnsResolver(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 20 matches no case in onSuccess, so results go to the default branch.
     */
    public DnsResolver(Quirks quirks) {
        this.mode = 20;
        quirks.contains(UseTorchAsFlashQuirk.class);
    }

    /**
     * Mode 1 also falls into the default branch of onSuccess.
     */
    public DnsResolver(s0_2 cameraConfig) {
        mode = 1;
    }
}
