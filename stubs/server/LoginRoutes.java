// Stand-in for the app's servers: the account calls (LoginService, d6.AuthService, the slider captcha,
// UserApi quit and destroy); third-party login stands in for a sign-in service it does not rebuild.
package server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Logs in from the accounts: a phone (or user name) that no account has, a wrong password or a
 * captcha point off its gap is refused; an account with its device lock on answers 110 for a
 * device it does not know until the device is verified with the code "sent" for it. Registering
 * makes an account (name empty until the profile is filled in); registering it again from the device
 * it was registered from logs it in. Every login answers a new session
 * token and the server's IM public key. The SMS codes the stand-in "sends" stay in state.smsCodes.
 */
final class LoginRoutes implements Router.Routes {
    private static final int WIDTH = 300;
    private static final int HEIGHT = 150;
    private static final int TILE = 50;

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        Router router = server.router;
        String publicKey = publicKey();
        Random random = new Random();
        router.api("GET", "common/captcha", call -> {
            int gapX = TILE + random.nextInt(WIDTH - 2 * TILE);
            int tileY = random.nextInt(HEIGHT - TILE);
            String key = "c" + state.next();
            synchronized (state) {
                state.captchas.put(key, gapX);
            }
            BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x4F7CAC));
            g.fillRect(0, 0, WIDTH, HEIGHT);
            g.setColor(new Color(0x1B2A3A));
            g.fillRect(gapX, tileY, TILE, TILE);
            BufferedImage tile = new BufferedImage(TILE, TILE, BufferedImage.TYPE_INT_RGB);
            Graphics2D t = tile.createGraphics();
            t.setColor(new Color(0xF2C14E));
            t.fillRect(0, 0, TILE, TILE);
            JSONObject captcha = new JSONObject(true);
            captcha.put("key", key);
            captcha.put("image_base64", png(image));
            captcha.put("tile_base64", png(tile));
            captcha.put("tile_width", TILE);
            captcha.put("tile_height", TILE);
            captcha.put("tile_y", tileY);
            return captcha;
        });
        router.api("POST", "user/login", call -> {
            JSONObject body = call.json();
            if (!state.passCaptcha(body.getString("captcha_key"), body.getString("captcha_point"))) {
                throw new Router.Failure(400, "captcha check failed");
            }
            State.Account account = accountOf(state, body.getString("username"));
            synchronized (state) {
                if (account == null || !body.getString("password").equals(account.password)) {
                    throw new Router.Failure(400, "wrong account or password");
                }
                String device = body.getJSONObject("device").getString("device_id");
                if (account.deviceLock && !account.devices.contains(device)) {
                    account.pendingDevice = device;
                    JSONObject verify = new JSONObject(true);
                    verify.put("status", 110);
                    verify.put("msg", "verify this device");
                    verify.put("uid", account.uid);
                    verify.put("phone", account.phone);
                    byte[] bytes = verify.toJSONString().getBytes(StandardCharsets.UTF_8);
                    call.exchange.sendResponseHeaders(400, bytes.length);
                    call.exchange.getResponseBody().write(bytes);
                    call.exchange.close();
                    return null;
                }
                account.devices.add(device);
            }
            return user(state, account, publicKey);
        });
        router.api("POST", "user/register", call -> {
            JSONObject body = call.json();
            String username = body.getString("username");
            String device = body.getJSONObject("device").getString("device_id");
            State.Account account = username == null || username.isEmpty() ? null : accountOf(state, username);
            if (account != null && device.equals(account.registeredFrom)) {
                return user(state, account, publicKey);
            }
            if (username == null || username.isEmpty() || account != null) {
                throw new Router.Failure(400, "the account exists");
            }
            account = state.accounts.get(state.addAccount(username, body.getString("password"), ""));
            synchronized (state) {
                account.devices.add(device);
                account.registeredFrom = device;
            }
            return user(state, account, publicKey);
        });
        router.api("POST", "user/login/auth/{uid}/sendcode", call -> {
            synchronized (state) {
                if (!state.accounts.containsKey(call.path("uid"))) {
                    throw new Router.Failure(404, "no such user");
                }
                state.smsCodes.put("auth/" + call.path("uid"), String.valueOf(100000 + state.next() % 900000));
            }
            return Router.ok();
        });
        router.api("POST", "user/login/auth", call -> {
            JSONObject body = call.json();
            State.Account account;
            synchronized (state) {
                String code = state.smsCodes.get("auth/" + body.getString("uid"));
                if (code == null || !code.equals(body.getString("code"))) {
                    throw new Router.Failure(400, "wrong verification code");
                }
                state.smsCodes.remove("auth/" + body.getString("uid"));
                account = state.accounts.get(body.getString("uid"));
                account.devices.add(account.pendingDevice);
            }
            return user(state, account, publicKey);
        });
        router.api("POST", "user/sms/forgetpwd", call -> {
            JSONObject body = call.json();
            JSONObject result = new JSONObject(true);
            result.put("exist", state.accountByPhone(body.getString("phone")) == null ? 0 : 1);
            synchronized (state) {
                if (result.getIntValue("exist") == 1) {
                    state.smsCodes.put(body.getString("zone") + "/" + body.getString("phone"), String.valueOf(100000 + state.next() % 900000));
                }
            }
            return result;
        });
        router.api("POST", "user/pwdforget", call -> {
            JSONObject body = call.json();
            State.Account account = state.accountByPhone(body.getString("phone"));
            synchronized (state) {
                String code = state.smsCodes.get(body.getString("zone") + "/" + body.getString("phone"));
                if (account == null || code == null || !code.equals(body.getString("code"))) {
                    throw new Router.Failure(400, "wrong verification code");
                }
                account.password = body.getString("pwd");
            }
            return Router.ok();
        });
        // Third-party login: the auth code stands for the account the third party signs in
        // (state.thirdPartyUid, set by a test's or run's own call; none refuses).
        router.api("GET", "user/thirdlogin/authcode", call -> {
            String code = "a" + state.next();
            synchronized (state) {
                state.thirdLogins.put(code, state.thirdPartyUid);
            }
            JSONObject result = new JSONObject(true);
            result.put("authcode", code);
            return result;
        });
        router.api("POST", "user/thirdlogin/authstatus", call -> {
            State.Account account;
            synchronized (state) {
                String uid = state.thirdLogins.get(call.query("authcode"));
                account = uid == null ? null : state.accounts.get(uid);
                if (account == null) {
                    throw new Router.Failure(400, "the third party has not signed this code in");
                }
            }
            return user(state, account, publicKey);
        });
        // A web or PC login waits on its QR code's auth code (state.webLogins) until the phone grants it.
        router.api("PUT", "user/grant_login", call -> {
            State.Account account = call.account();
            synchronized (state) {
                if (!state.webLogins.containsKey(call.query("auth_code"))) {
                    throw new Router.Failure(400, "the login code has expired");
                }
                state.webLogins.put(call.query("auth_code"), account.uid);
                account.pcOnline = true;
            }
            return Router.ok();
        });
        router.api("POST", "user/pc/quit", call -> {
            State.Account account = call.account();
            synchronized (state) {
                account.pcOnline = false;
            }
            return Router.ok();
        });
        router.api("POST", "user/quit", call -> {
            call.account();
            synchronized (state) {
                state.sessions.remove(call.exchange.getRequestHeaders().getFirst("token"));
            }
            return Router.ok();
        });
        router.api("DELETE", "user/destroy/{code}", call -> {
            State.Account account = call.account();
            synchronized (state) {
                String code = state.smsCodes.get("destroy/" + account.uid);
                if (code == null || !code.equals(call.path("code"))) {
                    throw new Router.Failure(400, "wrong verification code");
                }
                state.accounts.remove(account.uid);
                state.sessions.values().removeIf(account.uid::equals);
            }
            return Router.ok();
        });
    }

    /** The account whose phone, or else whose user name (uid), is given. */
    private static State.Account accountOf(State state, String username) {
        State.Account account = state.accountByPhone(username);
        synchronized (state) {
            return account != null ? account : state.accounts.get(username);
        }
    }

    /** The logged-in user as the app reads it (UserInfoEntity), with a new session. */
    private static JSONObject user(State state, State.Account account, String publicKey) {
        JSONObject user = new JSONObject(true);
        user.put("uid", account.uid);
        user.put("name", account.name);
        user.put("username", account.phone);
        user.put("phone", account.phone);
        user.put("token", state.startSession(account.uid));
        user.put("im_token", "");
        user.put("rsa_public_key", publicKey);
        user.put("password_new_set", account.payPasswordSet);
        return user;
    }

    /** The server's IM public key (X.509, Base64). */
    private static String publicKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
