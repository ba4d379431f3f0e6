// Stand-in for the app's servers: the user's own profile calls of UserApi (profile, avatar, QR code,
// binding a phone by SMS code, the login password) and what a scanned QR code leads to.
package server;

import com.alibaba.fastjson.JSONObject;

/**
 * Changes and reads the caller's account: name and sex (user/current, users/{uid}), the avatar
 * (an upload that is no PNG or JPEG image, or for another user, is refused; the stored one is
 * served back), the QR code (a code the scan route resolves to the user), the SMS code for binding
 * a phone (only behind a passed captcha) and the binding itself (only with that code), the login
 * password (only with the current one), the lock-screen password and its delay.
 */
final class UserRoutes implements Router.Routes {

    @Override
    public void install(StandInServer server) {
        State state = server.state;
        Router router = server.router;
        router.api("PUT", "user/current", call -> {
            State.Account account = call.account();
            JSONObject body = call.json();
            synchronized (state) {
                if (body.containsKey("name")) {
                    if (body.getString("name").trim().isEmpty()) {
                        throw new Router.Failure(400, "name is empty");
                    }
                    account.name = body.getString("name");
                }
                if (body.containsKey("sex")) {
                    account.sex = body.getIntValue("sex");
                }
            }
            return Router.ok();
        });
        router.api("GET", "users/{uid}", call -> {
            call.account();
            synchronized (state) {
                State.Account user = state.accounts.get(call.path("uid"));
                if (user == null) {
                    throw new Router.Failure(404, "no such user");
                }
                JSONObject info = new JSONObject(true);
                info.put("uid", user.uid);
                info.put("name", user.name);
                info.put("phone", user.phone);
                info.put("sex", user.sex);
                return info;
            }
        });
        router.api("POST", "users/{uid}/avatar", call -> {
            State.Account account = call.account();
            if (!account.uid.equals(call.path("uid"))) {
                throw new Router.Failure(403, "not your avatar");
            }
            byte[] image = FileRoutes.filePart(call);
            boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
            boolean jpeg = image.length > 2 && (image[0] & 0xFF) == 0xFF && (image[1] & 0xFF) == 0xD8;
            if (!png && !jpeg) {
                throw new Router.Failure(400, "not an image");
            }
            state.putFile("avatar/" + account.uid, image);
            synchronized (state) {
                account.avatar = "users/" + account.uid + "/avatar";
            }
            return Router.ok();
        });
        router.api("GET", "users/{uid}/avatar", call -> {
            byte[] image = state.file("avatar/" + call.path("uid"));
            if (image == null) {
                throw new Router.Failure(404, "no avatar");
            }
            return image;
        });
        router.api("GET", "user/qrcode", call -> {
            State.Account account = call.account();
            JSONObject data = new JSONObject(true);
            data.put("uid", account.uid);
            JSONObject qr = new JSONObject(true);
            qr.put("data", Router.API + "qrcode/" + state.addQrCode("userinfo", data));
            qr.put("remark", "扫一扫上面的二维码，加我为好友");
            return qr;
        });
        // The app joins the scanned path ("/v1/qrcode/...") to its API address, which ends in "/v1/".
        router.api("GET", Router.API + "/v1/qrcode/{code}", call -> {
            call.account();
            synchronized (state) {
                JSONObject target = state.qrCodes.get(call.path("code"));
                if (target == null) {
                    throw new Router.Failure(404, "QR code not found");
                }
                return new JSONObject(target);
            }
        });
        router.api("POST", "user/sms/registercode", call -> {
            call.account();
            JSONObject body = call.json();
            if (!state.passCaptcha(call.query("captcha_key"), call.query("captcha_point"))) {
                throw new Router.Failure(400, "captcha check failed");
            }
            synchronized (state) {
                // The six-digit code is only stored here for user/bindPhone to compare; this stub
                // sends no text message, unlike the app's server, whose registercode call texts
                // the code to the phone.
                state.smsCodes.put(body.getString("zone") + "/" + body.getString("phone"), String.valueOf(100000 + state.next() % 900000));
            }
            JSONObject result = new JSONObject(true);
            result.put("exist", state.accountByPhone(body.getString("phone")) == null ? 0 : 1);
            return result;
        });
        router.api("POST", "user/bindPhone", call -> {
            State.Account account = call.account();
            JSONObject body = call.json();
            synchronized (state) {
                String code = state.smsCodes.get(body.getString("zone") + "/" + body.getString("phone"));
                if (code == null || !code.equals(body.getString("code"))) {
                    throw new Router.Failure(400, "wrong verification code");
                }
                account.phone = body.getString("phone");
            }
            return Router.ok();
        });
        router.api("PUT", "user/updatepassword", call -> {
            State.Account account = call.account();
            JSONObject body = call.json();
            synchronized (state) {
                if (!account.password.equals(body.getString("password"))) {
                    throw new Router.Failure(400, "wrong password");
                }
                account.password = body.getString("new_password");
            }
            return Router.ok();
        });
        router.api("POST", "user/lockscreenpwd", call -> {
            State.Account account = call.account();
            String pwd = call.json().getString("lock_screen_pwd");
            if (pwd == null || pwd.isEmpty()) {
                throw new Router.Failure(400, "password is empty");
            }
            synchronized (state) {
                account.lockScreenPwd = pwd;
            }
            return Router.ok();
        });
        router.api("PUT", "user/lock_after_minute", call -> {
            State.Account account = call.account();
            int minutes = call.json().getIntValue("lock_after_minute");
            synchronized (state) {
                account.lockAfterMinute = minutes;
            }
            return Router.ok();
        });
    }
}
