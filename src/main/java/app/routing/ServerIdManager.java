/*
 * Finds the fastest reachable server endpoints by racing concurrent requests and keeping the first
 * acceptable answer. fetchFromFastestNode queries node info URLs and returns the first OssInfo
 * whose id exists. resolveAddresses then probes that result's HTTP nodes, and only if an API
 * address wins does it race the TCP nodes; it writes both addresses into a BootInfo. The shared
 * singleton owns the racing pool that startRacing hands work to. After each race, cancelAll
 * interrupts whatever tasks are still running.
 */
package app.routing;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.chat.base.racing.models.BootInfo;
import com.chat.base.racing.models.OssInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callback.DispatchRunnable;
import app.log.LogUtil;
import app.probe.NodeInfoFetchTask;
import app.probe.NodeProbeTask;
import app.media.RaceCallback;

public final class ServerIdManager {
    /**
     * The field is volatile so that a thread taking the unlocked fast path in getInstance sees a
     * fully constructed manager, not a half-initialised one.
     */
    public static volatile ServerIdManager instance;
    /**
     * The handler is bound to the main looper, so anything posted through it runs on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ThreadPoolExecutor racingExecutor;
    public final AtomicBoolean racing;

    public ServerIdManager() {
        // The pool keeps 8 threads and grows to 64, and idle extra threads die after 10 seconds. A
        // SynchronousQueue holds nothing, so each submit either gets a thread or is rejected. With
        // CallerRunsPolicy, the 65th concurrent task runs on the submitting thread instead of
        // failing.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
            8, 64, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new ThreadPoolExecutor.CallerRunsPolicy());
        this.racingExecutor = executor;
        // startRacing reads this flag; while it is true, a new request only logs a warning.
        this.racing = new AtomicBoolean(false);
    }

    /**
     * Only futures that are not yet done get cancel(true), which interrupts running tasks. Null
     * entries are skipped, so calling this twice on the same list is harmless.
     */
    public static void cancelAll(ArrayList futures) {
        Iterator iterator = futures.iterator();
        while (iterator.hasNext()) {
            Future future = (Future) iterator.next();
            if (future != null && !future.isDone()) {
                future.cancel(true);
            }
        }
    }

    /**
     * Each entry is a String.format template that receives str. For example, template "%s/info"
     * with "42" gives "42/info". A null or empty list yields an empty list, never null.
     */
    public static ArrayList buildUrls(String str, List list) {
        ArrayList urls = new ArrayList();
        if (list == null || list.isEmpty()) {
            return urls;
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String url = (String) iterator.next();
            urls.add(String.format(url, str));
        }
        return urls;
    }

    /**
     * Elements of tcpNodes must be NodeInfo; only their IP is handed to each DispatchRunnable.
     * Null or empty input returns null without submitting anything.
     */
    public static String raceTcpNodes(ExecutorService executor, List tcpNodes) {
        if (tcpNodes == null || tcpNodes.isEmpty()) {
            return null;
        }
        // The queue is sized to the node count and shared with every runnable. The first address
        // placed in it is the race winner.
        ArrayBlockingQueue queue = new ArrayBlockingQueue(tcpNodes.size());
        ConcurrentHashMap successAddressMap = new ConcurrentHashMap();
        ArrayList futures = new ArrayList();
        Iterator iterator = tcpNodes.iterator();
        while (iterator.hasNext()) {
            String str = ((OssInfo.EndpointsDTO.NodeInfo) iterator.next()).getIp();
            futures.add(executor.submit(new DispatchRunnable(str, 11, successAddressMap, queue)));
        }
        try {
            // The wait lasts at most 5 seconds. A timeout gives null, the same as finding no node.
            String tcpAddress = (String) queue.poll(5L, TimeUnit.SECONDS);
            if (tcpAddress != null) {
                return tcpAddress;
            }
            return null;
        } catch (InterruptedException e) {
            // Restoring the interrupt flag lets callers higher up still see the interruption after
            // this method swallows it.
            Thread.currentThread().interrupt();
            return null;
        } finally {
            // This runs on every exit path, including success, so losing probes do not keep
            // running.
            cancelAll(futures);
        }
    }

    /**
     * This is double-checked locking: the lock is taken only while no instance exists, and the
     * second null check stops two racing threads from each building a manager.
     */
    public static ServerIdManager getInstance() {
        if (instance == null) {
            synchronized (ServerIdManager.class) {
                if (instance == null) {
                    instance = new ServerIdManager();
                }
            }
        }
        return instance;
    }

    /**
     * An empty list is logged and gives null. A single URL is fetched directly on the calling
     * thread, with no pool or timeout. Two or more URLs race through a completion service, which
     * hands back results in the order they finish.
     */
    public static OssInfo fetchFromFastestNode(ThreadPoolExecutor executor, String str, ArrayList nodeFileUrlList) {
        if (nodeFileUrlList.isEmpty()) {
            LogUtil.error("ServerIDManager", "getEnterpriseInfoFromFastestNode failed, nodeFileUrlList is empty, id= " + str);
            return null;
        }
        if (nodeFileUrlList.size() == 1) {
            try {
                return new NodeInfoFetchTask(str, (String) nodeFileUrlList.get(0)).call();
            } catch (Exception e) {
                LogUtil.error("ServerIDManager", "getNodeInfoFromOss single node call failed, address= " + ((String) nodeFileUrlList.get(0)) + ", exception= " + e);
                e.printStackTrace();
                return null;
            }
        }
        ExecutorCompletionService completionService = new ExecutorCompletionService(executor);
        ArrayList futures = new ArrayList();
        Iterator iterator = nodeFileUrlList.iterator();
        while (iterator.hasNext()) {
            futures.add(completionService.submit(new NodeInfoFetchTask(str, (String) iterator.next())));
        }
        try {
            for (int i = 0; i < nodeFileUrlList.size(); i++) {
                // Each poll waits up to 6 seconds. A timeout (null) moves on to the next iteration
                // rather than ending the loop, so the worst case is the URL count times 6 seconds.
                // For example, 3 URLs that never answer take about 18 seconds.
                Future future = completionService.poll(6L, TimeUnit.SECONDS);
                if (future != null) {
                    try {
                        OssInfo result = (OssInfo) future.get();
                        // A result counts only if it is non-null and reports that the id exists.
                        // Otherwise, the loop waits for the next finisher.
                        if (result != null && result.isIdExist()) {
                            cancelAll(futures);
                            return result;
                        }
                    } catch (ExecutionException e) {
                        LogUtil.warn("ServerIDManager", "\u67d0\u4e2a\u8282\u70b9\u8bbf\u95ee\u5931\u8d25\uff0c\u7ee7\u7eed\u5c1d\u8bd5\u5176\u4f59\u8282\u70b9...");
                    }
                }
            }
            return null;
        } catch (Exception e) {
            LogUtil.error("ServerIDManager", "Oss Racing Error: " + e.getMessage());
            return null;
        } finally {
            cancelAll(futures);
        }
    }

    /**
     * ossInfo must have non-null endpoints. The HTTP list is raced first, and its winner decides
     * whether the TCP race happens at all.
     */
    public static void resolveAddresses(OssInfo ossInfo, ExecutorService executor, BootInfo bootInfo) {
        LogUtil.info("ServerIDManager", "run: \u83b7\u53d6\u8282\u70b9\u6210\u529f\uff0c\u5f53\u524did\u72b6\u6001\u662f\u5426\u88ab\u5c01\u7981\uff1a" + ossInfo.getBan());
        List apiNodes = ossInfo.getEndpoints().getHttp();
        String str = null;
        // With no HTTP nodes, the API address stays null, and the TCP race below is skipped.
        if (apiNodes == null || apiNodes.isEmpty()) {
            LogUtil.error("ServerIDManager", "getFastestApiNode failed, nodeList is null or empty");
        } else {
            ExecutorCompletionService completionService = new ExecutorCompletionService(executor);
            ArrayList futures = new ArrayList();
            Iterator iterator = apiNodes.iterator();
            while (iterator.hasNext()) {
                NodeProbeTask probeTask = new NodeProbeTask();
                probeTask.node = ((OssInfo.EndpointsDTO.NodeInfo) iterator.next());
                futures.add(completionService.submit(probeTask));
            }
            try {
                int i = 0;
                while (true) {
                    if (i >= apiNodes.size()) {
                        break;
                    }
                    // Unlike fetchFromFastestNode, a 10-second timeout here breaks out of the
                    // loop, so the race ends at the first silent gap.
                    Future future = completionService.poll(10L, TimeUnit.SECONDS);
                    if (future == null) {
                        break;
                    }
                    try {
                        String apiAddress = (String) future.get();
                        // An empty or null string from a probe counts as a miss, and the loop
                        // keeps waiting for the next finisher.
                        if (!TextUtils.isEmpty(apiAddress)) {
                            cancelAll(futures);
                            str = apiAddress;
                            break;
                        }
                    } catch (ExecutionException e) {
                        LogUtil.warn("ServerIDManager", "\u67d0\u4e2a API \u8282\u70b9\u8bbf\u95ee\u5931\u8d25\uff0c\u5ffd\u7565\u5e76\u5c1d\u8bd5\u4e0b\u4e00\u4e2a\u7ed3\u679c...");
                    }
                    i++;
                }
            } catch (Exception e) {
                LogUtil.error("ServerIDManager", "API Racing Error: " + e.getMessage());
            } finally {
                cancelAll(futures);
            }
        }
        String apiUrl = str;
        // setApiUrl is called even when no node won, so a failed race writes null.
        bootInfo.setApiUrl(apiUrl);
        if (!TextUtils.isEmpty(apiUrl)) {
            LogUtil.debug("ServerIDManager", "run: api\u5730\u5740\uff1a" + apiUrl);
            // The TCP race runs only after an API address is found. Otherwise, the BootInfo TCP
            // address is left unchanged.
            String tcpUrl = raceTcpNodes(executor, ossInfo.getEndpoints().getTcp());
            LogUtil.debug("ServerIDManager", "run: tcpUrl\u5730\u5740\uff1a" + tcpUrl);
            bootInfo.setTcpAddress(tcpUrl);
        }
    }

    public final void startRacing(RaceCallback callback) {
        if (this.racing.get()) {
            LogUtil.warn("ServerIDManager", "startRacing  \u7ade\u901f\u4efb\u52a1\u5df2\u5728\u8fd0\u884c\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c");
        } else {
            // The race itself runs on the racing pool, not on the caller's thread, with this
            // manager and the callback's payload handed to DispatchRunnable.
            this.racingExecutor.execute(new DispatchRunnable(this, 10, callback.payload, callback));
        }
    }
}
