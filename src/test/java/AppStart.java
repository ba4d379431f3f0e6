/*
 * A Robolectric driver that registers a server ID and an account on the App rule's test server,
 * launches the app and prints the screen. It then splits the steps system property into steps and
 * runs each one through the App rule, pausing and printing the screen after every step. One run
 * can script a whole walk through the app; an unknown step aborts it with an exception.
 */
import com.chat.base.views.captcha.CaptchaSliderView;

import harness.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: runs the app from its launcher against the server stand-in (server ID
 * 10001, account 13800000000 / 123456) and prints the screen, then after each step of -Dsteps:
 * click:TEXT-OR-ID; type:ID=TEXT; slide (drags the captcha's tile onto its gap); slide:off (beside
 * it); wait:MS; back; print (steps are separated by ";").
 * Not named *Test, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static final String SERVER_ID = "10001";
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    @Rule
    public final App app = new App();

    @Test
    public void run() {
        // Registered before launch so the first screens can find them.
        app.server.addServerId(SERVER_ID);
        app.server.addAccount(PHONE, PASSWORD, "Tester");
        System.out.println("stand-in at " + app.server.httpBase() + ": server ID " + SERVER_ID
                + ", account " + PHONE + " / " + PASSWORD);
        app.launch();
        // The condition is always false, so the call is only a pause that lets the app settle.
        app.waitFor(() -> false, 2000);
        System.out.print(app.screen());
        // A missing property gives "", whose split yields one empty step that is skipped.
        // "click:Login;wait:1000" runs two steps.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            // Everything after the first colon, so "type:phone=a:b" gives "phone=a:b".
            String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
            if (step.startsWith("click:")) {
                app.click(arg);
            } else if (step.startsWith("type:") && arg.contains("=")) {
                // Split at the first '=', so TEXT may itself contain '='. "type:x" with no '='
                // falls through to the unknown-step error.
                app.type(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
            } else if (step.equals("slide") || step.equals("slide:off")) {
                // Plain "slide" has an empty arg, so it passes true and drops the tile on the gap;
                // "slide:off" passes false.
                app.slideCaptcha((CaptchaSliderView) app.show("captchaView"), arg.isEmpty());
            } else if (step.startsWith("wait:")) {
                // The argument must be a number of milliseconds; other text throws
                // NumberFormatException.
                app.waitFor(() -> false, Long.parseLong(arg));
            } else if (step.equals("back")) {
                app.back();
            } else if (!step.equals("print")) {
                throw new IllegalArgumentException("unknown step: " + step);
            }
            // Every step, print included, ends with a half-second pause and a fresh screen dump.
            app.waitFor(() -> false, 500);
            System.out.print(app.screen());
        }
    }
}
