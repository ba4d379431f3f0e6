/*
 * Tests drive the app through this rule, whose private step() is the one pump every action ends
 * with: it idles the main looper by the wall-clock time since the last step, then turns the
 * intents the app started into activities on a stack and sets up, pauses, stops, resumes or
 * destroys them in Android's order. The stack's top is the current activity. top() picks the
 * window or popup above it that find() searches, click() and type() act on and screen() prints.
 * Every wait polls through step(), so the app's delayed work runs at about real speed. launch()
 * must come after before() has set the app's settings.
 */
package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.chat.base.config.MediaUrlHelper;
import com.chat.base.config.PreferencesHelper;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.TabActivity;
import com.lorvevan.wukongim.WKIM;
import com.luck.picture.lib.utils.DoubleUtils;
import com.lxj.xpopup.core.BasePopupView;

import app.chat.service.UIKitHolder;
import app.download2.DownloadManager;
import dnscore.DnsConfig;
import dnscore.DnsState;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import login.LoginPresenter;
import server.StandInServer;
import util.CrashHandler;
import session.SessionManager;

/**
 * Runs the app as a user would, against the server stand-in: a JUnit rule that starts the
 * stand-in, points the app's settings at it, launches the launcher activity, follows the
 * activities the app starts, waits while background work finishes, and finds, clicks, types into
 * and prints what the top of the screen shows (a popup, a dialog, else the current activity).
 */
public class App extends ExternalResource {
    /** How long click and type wait for their view to show. */
    public static final long SHOW_MS = 5000;

    /**
     * Set in before(); tests read and change the server's state through it.
     */
    public StandInServer server;
    /**
     * One controller per in-app activity still alive, bottom first; the last one is current().
     * Only open() adds to it and only step() removes from it.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Activities that open() paused and stopped when another came on top. step() uses it to
     * restart one that comes back, and to skip a second pause or stop when one finishes while
     * already stopped.
     */
    private final Set<Activity> stopped = new HashSet<>();
    /**
     * Wall-clock time of the last step; the next step idles the looper by the difference. It
     * starts at 0, so launch() sets it first.
     */
    private long lastStep;
    /**
     * How many toasts screen() has already reported, so each new toast is printed once.
     */
    private int toastsPrinted;

    /**
     * The statics are reset and the server started before its URLs are saved, so the settings hold
     * this test's addresses when launch() first starts the app.
     */
    @Override
    protected void before() throws Exception {
        // A test without this rule started the app again after the last one: the crash handler
        // then took itself as the handler before it.
        if (CrashHandler.instance.defaultHandler == CrashHandler.instance) {
            // after() installs this field as the default handler, so a handler that points at
            // itself would be put back as its own predecessor.
            CrashHandler.instance.defaultHandler = null;
        }
        // The picture selector's double-tap guard keeps the last tap's time in a static field, which
        // a new process starts at 0; the clock starts again with each test, so a later tap in the
        // last test would hold back every tap of this one until the clock passed it.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        // getDeclaredField does not give access to a non-public field, and setLong takes null as
        // the target because the field is static.
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        // A new process opens the main tabs on the first one.
        TabActivity.tabState = 0;
        // The download manager and the file provider keep the folders of the application they first
        // ran with; each test's application has its own.
        DownloadManager.instance = null;
        // The cached roots live in a static map. Clearing it makes the next lookup build them
        // again from this test's application.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = new StandInServer().start();
        PreferencesHelper preferences = PreferencesHelper.getInstance();
        preferences.saveString("node_info_urls", server.nodeInfoUrlPattern());
        preferences.saveString("node_info_dns", server.nodeInfoDnsUrl());
        DnsConfig.serverUrl = server.dnsUrl();
        // This also drops any host list left over from an earlier test.
        DnsState.hostServers.clear();
    }

    /**
     * Logs out as the app does (the IM connection and its queued sends go, the saved user goes),
     * closes the user's IM store and puts back the crash handler the app's start replaced, since
     * these singletons outlive the test and the next test starts the app again.
     */
    @Override
    protected void after() {
        // The steps run in this order: the session first, then the IM SDK set up with no user,
        // then the handler, and the server last. ExternalResource.after() may not throw checked
        // exceptions, so a failing stop is wrapped.
        SessionManager.instance.reset();
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), null, null);
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance.defaultHandler);
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A user who logged in before on server ID 10001: the session saved the way the login saves
     * it, with the IM server's address when connect is set, and the IM SDK set up anew (the
     * connection of an earlier session closed).
     */
    public void savedSession(String uid, String name, boolean connect) {
        UserInfoEntity user = new UserInfoEntity();
        user.uid = uid;
        user.name = name;
        // The token comes from the server's own session table, so the server accepts requests made
        // with it.
        user.token = server.state.startSession(uid);
        user.rsa_public_key = "key";
        LoginPresenter.saveLoginInfo(user);
        BootInfo bootInfo = new BootInfo();
        bootInfo.setId("10001");
        bootInfo.setApiUrl(server.apiBaseUrl());
        // Without connect, no TCP address is saved, so the session has no IM server to connect to.
        if (connect) {
            bootInfo.setTcpAddress(server.imAddress());
        }
        MediaUrlHelper.saveBootInfo(bootInfo);
        PreferencesHelper.getInstance().putBoolean("show_agreement_dialog", false);
        // This runs last so the IM SDK is set up after the session and boot info are saved.
        UIKitHolder.instance.reinit();
    }

    /** Waits until the main tabs' friend sync has saved every friend of uid as a followed channel. */
    public void waitForFriends(String uid) {
        // This snapshot of the friend IDs the server holds is taken once. containsAll ignores any
        // extra channels, and a user with no friends passes on the first poll.
        List<String> friends = new ArrayList<>(server.state.friendsOf(uid).keySet());
        if (!waitFor(() -> WKIM.getInstance().getChannelManager().getWithFollowAndStatus((byte) 1, 1, 1).stream()
                .map(channel -> channel.channelID).collect(Collectors.toList()).containsAll(friends), SHOW_MS)) {
            throw new AssertionError("the friends of " + uid + " are not synced within " + SHOW_MS + " ms\n" + screen());
        }
    }

    /** Agrees, joins server ID 10001 and waits for the login screen. */
    public WKLoginActivity openLogin() {
        // The server ID must be known to the server before the join screen submits it.
        server.addServerId("10001");
        launch();
        click("同意");
        type("idEt", "10001");
        click("joinBtn");
        return waitFor(WKLoginActivity.class);
    }

    /** Waits for the captcha, drags the tile to its gap (or 30 pixels off it) and lets go. */
    public void slideCaptcha(CaptchaSliderView captcha, boolean onTheGap) {
        // The gap position is read from the server's table under the view's own key, so the wait
        // lasts until that key exists there and the tile is visible.
        if (!waitFor(() -> server.state.captchas.containsKey(captcha.captchaKey) && captcha.sliderView.getVisibility() == View.VISIBLE, SHOW_MS)) {
            throw new AssertionError("no captcha within " + SHOW_MS + " ms\n" + screen());
        }
        // The tile's travel in pixels is the background width less the tile width.
        int range = captcha.backgroundView.getWidth() - captcha.sliderView.getWidth();
        SeekBar bar = captcha.seekBar;
        int gapX = server.state.captchas.get(captcha.captchaKey);
        // A gap at 100 gives 70 when off the gap. A gap at 20 gives 50, because subtracting 30
        // would go below zero.
        int x = onTheGap ? gapX : gapX > 30 ? gapX - 30 : gapX + 30;
        // The pixel offset is scaled and mapped onto the bar's 0..max. For example, x=70, scale 1,
        // max 100 and range 200 give progress 35.
        bar.setProgress((int) Math.round(x * captcha.scale * bar.getMax() / range));
        // setProgress alone does not end a drag, so the view's release handler is called directly.
        captcha.onStopTrackingTouch(bar);
        // The condition never holds, so this only steps the app for about 50 ms of wall time; its
        // false result is ignored.
        waitFor(() -> false, 50);
    }

    /** Starts the launcher activity from the package manager's launch intent. */
    public Activity launch() {
        Application application = RuntimeEnvironment.getApplication();
        // This is the intent for the activity the manifest marks as the launcher.
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        // Without this, the first step would idle the looper for all the wall-clock time since 0.
        lastStep = realMillis();
        open(intent);
        step();
        return current();
    }

    /** The activity the user sees, null once the app has closed. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Idles the main looper in a poll loop, following the app, until cond holds or ms pass. */
    public boolean waitFor(BooleanSupplier cond, long ms) {
        // The condition is checked after each step, before the deadline is tested. A condition
        // that already holds returns true even when ms is 0, and one last check happens after the
        // deadline passes.
        long end = realMillis() + ms;
        while (true) {
            step();
            if (cond.getAsBoolean()) {
                return true;
            }
            if (realMillis() > end) {
                return false;
            }
            try {
                // The short sleep lets wall time pass, so the next step advances the looper by
                // about 10 ms.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so the caller can still see it, and the wait
                // reports failure.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Waits until an activity of the class is current; fails with the screen otherwise. */
    public <T extends Activity> T waitFor(Class<T> cls) {
        if (!waitFor(() -> cls.isInstance(current()), SHOW_MS)) {
            throw new AssertionError("no " + cls.getSimpleName() + " within " + SHOW_MS + " ms\n" + screen());
        }
        return cls.cast(current());
    }

    /** A shown view on top of the screen whose id name is key, else whose text is or holds key. */
    public View find(String key) {
        View top = top();
        if (top == null) {
            return null;
        }
        // Each pass searches the whole top before the next pass starts, so an exact text match
        // anywhere beats a partial match that comes earlier in the tree. For example, with views
        // "Send later" and "Send", the key "Send" finds the second.
        for (int pass = 0; pass < 3; pass++) {
            View view = find(top, key, pass);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Waits for the view to show; fails with the screen otherwise. */
    public View show(String key) {
        // A lambda cannot assign a local variable, so the array carries out the view found on the
        // poll that succeeded.
        View[] found = new View[1];
        if (!waitFor(() -> (found[0] = find(key)) != null, SHOW_MS)) {
            throw new AssertionError("\"" + key + "\" is not shown within " + SHOW_MS + " ms\n" + screen());
        }
        return found[0];
    }

    /** Taps the view: a link in a text, else the view or the nearest clickable view holding it. */
    public void click(String key) {
        View view = show(key);
        // Only the first occurrence of key in the text is checked for a link. A view found by its
        // id name usually has no such text, so it falls through to a normal click.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            int at = text.toString().indexOf(key);
            ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : text.getSpans(at, at + key.length(), ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(view);
                step();
                return;
            }
        }
        // The search climbs to the nearest clickable ancestor but stops at a child of a list,
        // since list rows are clicked through the list. It also stops at the root view, whose
        // parent is not a View.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        // The enabled check applies to the view that will take the tap, not to the view that was
        // found.
        if (!view.isEnabled()) {
            throw new AssertionError("\"" + key + "\" is disabled\n" + screen());
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // An item click goes through the list's listener with the row's position and ID, as a
            // tap on the row would.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        step();
    }

    /** Long-presses the view, else the nearest view holding it that takes the long press. */
    public void longClick(String key) {
        longClick(show(key));
    }

    public void longClick(View view) {
        // performLongClick returns true once some view handles the press. The climb stops there or
        // at the root, and it checks neither enabled state nor visibility.
        while (!view.performLongClick() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        step();
    }

    /** Types text into the edit field with the id name (or hint). */
    public void type(String key, String text) {
        // setText replaces any earlier text rather than appending to it, and step() then runs
        // whatever the change posted.
        View view = show(key);
        if (!(view instanceof EditText) || !view.isEnabled()) {
            throw new AssertionError("\"" + key + "\" is no enabled text field\n" + screen());
        }
        ((EditText) view).setText(text);
        step();
    }

    /** The back key: it closes a popup or dialog that allows it, else goes to the activity. */
    public void back() {
        View top = top();
        if (top instanceof BasePopupView) {
            // Only an explicit FALSE in that field keeps the popup open; null lets d() run.
            if (!Boolean.FALSE.equals(((BasePopupView) top).a.a)) {
                ((BasePopupView) top).d();
            }
        } else {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                // A dialog gets the key only if its window is the one top() chose, so a dialog
                // hidden under another window is passed over.
                if (dialog.isShowing() && dialog.getWindow().getDecorView() == top) {
                    dialog.onBackPressed();
                    step();
                    return;
                }
            }
            // current() is null once the stack is empty, and then the key does nothing but step.
            if (current() != null) {
                current().onBackPressed();
            }
        }
        step();
    }

    /** The text of the latest toast, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What the top of the screen shows: one line per shown view (class, id name, text). */
    public String screen() {
        StringBuilder out = new StringBuilder();
        View top = top();
        // When top is not null, current() is not null either, because top() returns null without
        // an activity. That keeps the next check from failing on null.
        out.append("== ").append(current() == null ? "(the app has closed)" : current().getClass().getName());
        if (top != null && top != current().getWindow().getDecorView()) {
            out.append(" / ").append(top instanceof BasePopupView ? top.getClass().getSimpleName() : "dialog");
        }
        out.append('\n');
        if (top != null) {
            // Starting from the content view leaves out the window's decor frames. A popup or a
            // window without a content view is printed whole.
            View content = top.findViewById(android.R.id.content);
            print(content != null ? content : top, "", out);
        }
        // Only the latest toast's text is printed, even if several new toasts were shown since the
        // last call.
        if (ShadowToast.shownToastCount() > toastsPrinted) {
            toastsPrinted = ShadowToast.shownToastCount();
            out.append("toast: ").append(toast()).append('\n');
        }
        return out.toString();
    }

    private static void print(View view, String indent, StringBuilder out) {
        // Both GONE and INVISIBLE views are left out together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = idName(view);
        StringBuilder line = new StringBuilder();
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                line.append(" \"").append(textView.getText().toString().replace('\n', ' ')).append('"');
            } else if (textView.getHint() != null) {
                line.append(" hint=\"").append(textView.getHint()).append('"');
            }
        } else if (view.getContentDescription() != null) {
            line.append(" desc=\"").append(view.getContentDescription()).append('"');
        }
        // A view with no id name, text, hint or description gets no line, but its children are
        // still printed at the same indent.
        boolean shown = name != null || line.length() > 0;
        if (shown) {
            out.append(indent).append(view.getClass().getSimpleName()).append(name == null ? "" : " #" + name)
                    .append(line).append(view.isEnabled() ? "" : " (disabled)").append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), shown ? indent + "  " : indent, out);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            // An ID with no resource name, such as a generated one, makes this lookup throw. It
            // then counts as no name.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Pass 0 matches the id name, 1 the whole text (or hint) or the description of a view
     * without text, 2 a part of the text.
     */
    private static View find(View view, String key, int pass) {
        // Hidden subtrees are skipped, so a view that the user cannot see never matches.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (pass == 0 && key.equals(idName(view))) {
            return view;
        }
        // Only views without text are matched by their description, so a TextView's description
        // never matches.
        if (pass == 1 && !(view instanceof TextView) && view.getContentDescription() != null
                && key.contentEquals(view.getContentDescription())) {
            return view;
        }
        if (pass > 0 && view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            String hint = textView.getHint() == null ? "" : textView.getHint().toString();
            // In pass 1, an empty field matches by its hint; for example, a field hinted "Phone"
            // matches the key "Phone" only while it is empty. In pass 2, any text that contains
            // key matches.
            if (pass == 1 ? text.equals(key) || text.isEmpty() && hint.equals(key) : text.contains(key)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, pass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The top window: the last shown window of the current activity (its own, or a dialog's);
     * a popup laid over it counts as the top.
     */
    private View top() {
        Activity current = current();
        if (current == null) {
            return null;
        }
        WindowManager windowManager = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        View own = current.getWindow().getDecorView();
        View top = null;
        // Windows are listed in the order they were added. The last visible one that belongs to
        // the current activity, either its own window or a dialog created from it, wins.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (root.getVisibility() == View.VISIBLE && (root == own || activityOf(root.getContext()) == current)) {
                top = root;
            }
        }
        if (top instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) top;
            // Popups sit as children of that window. The search goes from the last child back, so
            // the one added most recently wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (group.getChildAt(i) instanceof BasePopupView && group.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return group.getChildAt(i);
                }
            }
        }
        return top;
    }

    private static Activity activityOf(Context context) {
        // The search unwraps ContextWrappers down to an Activity. A chain that reaches a base that
        // is not a wrapper, such as the application's base, gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The wall clock; Robolectric turns System.nanoTime and currentTimeMillis into the looper's. */
    private static long realMillis() {
        return Clock.systemUTC().millis();
    }

    /** Runs the main looper for the time passed since the last step and follows the activities. */
    private void step() {
        long now = realMillis();
        // The step is at least 1 ms, so two steps in the same millisecond still move the looper
        // clock forward.
        long elapsed = Math.max(1, now - lastStep);
        lastStep = now;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(elapsed));
        Application application = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        // Robolectric returns the most recent started intent first, so adding each one at the
        // front puts them back in start order.
        for (Intent intent; (intent = shadowOf(application).getNextStartedActivity()) != null; ) {
            started.add(0, intent);
        }
        for (Intent intent : started) {
            open(intent);
        }
        // Finished activities drop off; the one under them comes back with the result.
        List<ActivityController<? extends Activity>> gone = new ArrayList<>();
        Activity above = null;
        // The sweep goes from the top down and removes finishing activities anywhere in the stack.
        // Because the size shrinks as it goes, a run of finishing activities at the top leaves
        // above at the lowest of them: with [A, B, C] where B and C finish, above is B and A gets
        // B's result.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (!controller.get().isFinishing()) {
                continue;
            }
            if (i == stack.size() - 1) {
                above = controller.get();
            }
            // An activity that open() already stopped is not paused again.
            if (!stopped.contains(controller.get())) {
                controller.pause();
            }
            stack.remove(i);
            gone.add(controller);
        }
        if (above != null && !stack.isEmpty()) {
            ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
            if (stopped.remove(top.get())) {
                top.restart();
            }
            int code = shadowOf(above).getResultCode();
            Intent data = shadowOf(above).getResultIntent();
            // A result is passed on only if it is not a bare cancel. Android delivers it before
            // the activity resumes.
            if (code != Activity.RESULT_CANCELED || data != null) {
                shadowOf(top.get()).receiveResult(above.getIntent(), code, data);
            }
            top.resume();
        }
        for (ActivityController<? extends Activity> controller : gone) {
            // remove() also clears the entry, so an activity that was already stopped skips stop()
            // but is still destroyed.
            if (!stopped.remove(controller.get())) {
                controller.stop();
            }
            controller.destroy();
        }
        // This runs whatever the lifecycle calls posted, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds and sets up the started activity; one outside the app is only logged. */
    private void open(Intent intent) {
        Application application = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            // An implicit intent is resolved against the package manager to find its activity.
            ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
            component = info == null ? null : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        // Intents for other apps are logged, and nothing is added to the stack.
        if (component == null || !component.getPackageName().equals(application.getPackageName())) {
            System.out.println("(opened outside the app: " + intent + ")");
            return;
        }
        // The old activities are only marked finishing here. The new one goes on top of them, so
        // the next sweep destroys them without resuming any of them.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> controller : stack) {
                controller.get().finish();
            }
        }
        // The previous activity is paused before the new one is set up and stopped after it, which
        // is Android's order. setup() takes the new one through create, start and resume.
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            previous.pause();
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no class for " + component, e);
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (previous != null) {
            previous.stop();
            stopped.add(previous.get());
        }
    }
}
