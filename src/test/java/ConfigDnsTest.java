/*
 * Checks two background paths. The first launch after login runs the timed sync, which stores the
 * app config, the user limits and the balance, and offers an update when the server's Android
 * version is newer. The test waits for these, since they land after the screen shows. The other
 * tests drive the HTTP-DNS code directly: CacheHelper.refresh resolves an entry against the test
 * server and caches the answer, which is read back by polling, and the resolver chain is checked
 * for falling back past a dead server.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.delegate.TypedDelegate;
import com.chat.base.config.MediaUrlHelper;
import com.chat.base.entity.UserLimitInfo;
import com.chat.uikit.TabActivity;
import com.lorvevan.wukongim.WKIM;
import b3.CacheHelper;
import dnscore.DnsConfig;
import dnscore.DnsState;
import dnsmodel.DnsResult;
import dnsmodel.DnsServer;
import harness.App;
import network.dns.DnsResolverChain;
import x2.DnsEntry;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Area 11: the timed config and limit sync, and HTTP-DNS against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfigDnsTest {
    @Rule
    public final App app = new App();

    /** The HTTP-DNS SDK is set up with an account, as its user does before resolving. */
    @Before
    public void dnsAccount() {
        // Runs before each test, because every DNS call here needs the account and request type 1
        // set; answerWithNoRecordsIsCachedAsSuch later changes the type to 16.
        DnsConfig.accountId = "test-account";
        DnsConfig.requestType = "1";
    }

    @Test
    public void timedSyncStoresTheConfigAndLimitsAndTheVersionCheckOffersAnUpdate() {
        String me = ConversationTest.loggedIn(app);
        // Each server value maps to a check below: web_url to the app config, the limit to the
        // limits object, and the balance 1234 to account_count.
        app.server.state.setAppConfig("web_url", "https://web.example/");
        app.server.state.setUserLimit(me, "groupActivityRemind", 1);
        app.server.state.setBalance(me, 1234);
        // A version of 9.9.9, with its apk served by the test server, brings up the update dialog
        // that names it.
        app.server.state.setAndroidVersion("9.9.9", app.server.httpBase() + "/app.apk", false);
        app.launch();
        app.waitFor(TabActivity.class);
        app.show("发现新版本");
        app.show("9.9.9");
        // Polled, because the sync finishes only after the tabs have shown.
        assertTrue(app.waitFor(() -> WKIM.getInstance().isShowGroupNotice
                && "https://web.example/".equals(MediaUrlHelper.getAppConfig().web_url), App.SHOW_MS));
        UserLimitInfo limits = MediaUrlHelper.getUserLimitInfo();
        assertEquals(1234, limits.account_count);
        assertEquals(Integer.valueOf(1), limits.limit.groupActivityRemind);
    }

    @Test
    public void httpDnsAnswerIsResolvedAndCachedWithItsTtl() {
        // The entry asks with ttl 60, yet the cache ends up with the answer's ttl of 300, so the
        // answer's value wins.
        CacheHelper.refresh(entry("localhost", "u1"));
        DnsEntry cached = cached("localhost", "1", "u1");
        assertEquals("127.0.0.1", cached.ipList);
        assertEquals(300, cached.ttl);
    }

    @Test
    public void failedDnsServerIsWeightedDownAndTheChainFallsBackToTheSystemResolver() throws Exception {
        int closedPort;
        // Binding port 0 gets a free port, and closing it leaves a port that nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The same url as the live server with only the port swapped; the starting weights are 50
        // and 100.
        DnsServer dead = new DnsServer(app.server.dnsUrl().replaceFirst(":\\d+$", ":" + closedPort), "temp_host", 50f);
        DnsServer live = new DnsServer(app.server.dnsUrl(), "temp_host", 100f);
        DnsState.hostServers.addAll(Arrays.asList(dead, live));
        DnsResolverChain chain = new DnsResolverChain(0, false);
        DnsResult first = chain.resolve("localhost", "u2");
        // records being null marks the system resolver's answer, so the first call ends at the
        // system resolver.
        assertNull("the system resolver answered", first.records);
        assertTrue(Arrays.asList(first.addresses).contains("127.0.0.1"));
        // After the failure the dead server's weight is 250 and the live one's is 98, and the next
        // call gets its records from the live server.
        assertEquals(250f, dead.weight, 0.01f);
        assertEquals(98f, live.weight, 0.01f);
        assertNotNull("the live HTTP-DNS server answered", chain.resolve("localhost", "u2").records);
    }

    @Test
    public void answerWithNoRecordsIsCachedAsSuch() {
        // Request type 16 returns no address records; the cached entry keeps the requested ttl of
        // 60 and an empty address list.
        DnsConfig.requestType = "16";
        DnsEntry entry = entry("localhost", "u3");
        entry.type = "16";
        CacheHelper.refresh(entry);
        DnsEntry cached = cached("localhost", "16", "u3");
        assertTrue(cached.addresses.isEmpty());
        assertEquals(60, cached.ttl);
    }

    /**
     * Defaults to type 1 and ttl 60; callers change the type when they need another.
     */
    private static DnsEntry entry(String domain, String source) {
        DnsEntry entry = new DnsEntry();
        entry.domain = domain;
        entry.type = "1";
        entry.source = source;
        entry.ttl = 60;
        return entry;
    }

    private DnsEntry cached(String domain, String type, String source) {
        // A one-element array carries the polled entry out of the lambda; the test fails if no
        // entry appears in time.
        DnsEntry[] found = new DnsEntry[1];
        assertTrue(app.waitFor(() -> (found[0] = new TypedDelegate(0).getCachedEntry(domain, type, source)) != null, App.SHOW_MS));
        return found[0];
    }
}
