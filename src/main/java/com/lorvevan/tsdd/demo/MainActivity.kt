/*
 * Runs the app's entry screen: it shows a terms dialog when a stored flag asks for one, otherwise
 * checks for a saved login token and boot record, sends the user to ID setup when either is
 * missing, and else starts a server race for the boot id unless one is already running. The static
 * handleBootInfo validates a boot record in a fixed order and either shows an error popup or saves
 * the record and opens the profile, login or main tab screen before finishing. Launches from the
 * home-screen icon wait 1500 ms before the terms check; other launches run it at once.
 */
package com.lorvevan.tsdd.demo

import android.content.Intent
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import app.chat.service.CallbackDelegate
import app.support.CallbackWrapper
import app.callback.DispatchRunnable
import app.sync2.PopupHost
import app.sync2.TaskHolder
import databinding.ActivityMainBinding
import dialog.DialogHolder
import dialog.DialogUtils
import app.chat.listeners.MultiActionListener
import messaging.MessageSender
import popupconfig.PopupOptions
import app.media.RaceCallback
import app.routing.ServerIdManager
import com.chat.base.config.UserSession
import setup.PopupSetup
import span.ClickableTextSpan
import support.Helpers
import app.tasks.TaskRunner
import theme.ThemeUtils
import views.StatusBarUtils
import finder.ViewFinder

import com.chat.base.act.WKWebViewActivity
import com.chat.base.base.WKBaseActivity
import com.chat.base.config.MediaUrlHelper
import com.chat.base.config.PreferencesHelper
import com.chat.base.entity.UserInfoEntity
import com.chat.base.racing.models.BootInfo
import com.chat.base.racing.models.OssInfo
import com.chat.base.ui.components.NormalClickableContent
import com.chat.login.BootErrorPopup
import com.chat.login.ui.IDSettingActivity
import com.chat.login.ui.PerfectUserInfoActivity
import com.chat.login.ui.WKLoginActivity
import com.chat.uikit.TabActivity
import com.tencent.qcloud.tuikit.tuicallkit.R
import com.lorvevan.wukongim.WKIM

class MainActivity : WKBaseActivity<ActivityMainBinding>() {

    /**
     * Shows message str in a boot error popup that closes on back press or an outside touch and
     * can be dragged; PopupSetup is installed on every call, and str2 goes to the button's
     * listener, which is attached only after show().
     */
    fun showBootError(str: String, str2: String) {
        Helpers.install(PopupSetup())

        val boot = BootErrorPopup(this)
        boot.message = str
        val options = PopupOptions()
        options.dismissOnBackPressed = true
        options.dismissOnTouchOutside = true
        options.autoDismiss = true
        options.hasShadowBg = false
        options.atView = null
        options.popupAnimation = null
        options.borderRadius = 15.toFloat()
        options.hasBlurBg = false
        options.autoOpenSoftInput = true
        options.isMoveUpToKeyboard = false
        options.enableDrag = true
        options.isCenterHorizontal = false
        options.isRequestFocus = false
        options.isClickThrough = false
        options.popupType = 1
        boot.popupInfo = options
        boot.show()
        boot.setOnButtonClickListener(PopupHost(this, 18, str2, false))
    }

    fun showAgreementDialog() {
        // The stored flag decides the path: true shows the terms dialog, false skips straight to
        // navigateAfterLogin.
        if (PreferencesHelper.getInstance().getBoolean("show_agreement_dialog")) {
            val text = getString(R.string.main_agreement_notice)
            val spannableString = SpannableStringBuilder()
            spannableString.append(text)
            val userAgreement = getString(R.string.main_user_agreement)
            // Both phrases must appear inside the notice text, since indexOf returns -1 when they
            // don't; for example, a phrase found at 12 with length 14 is styled over 12 to 26.
            var start = text.indexOf(userAgreement)
            val types = NormalClickableContent.NormalClickableTypes.Other
            // Each span is blue and clickable, and the exclusive flags keep text inserted at
            // either edge out of it; the two spans differ only in the click handler they are
            // given.
            spannableString.setSpan(
                ClickableTextSpan(
                    true,
                    androidx.core.content.ContextCompat.getColor(this, R.color.blue),
                    TaskHolder(types, ""),
                    CallbackWrapper(this)
                ),
                start, start + userAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val privacyPolicy = getString(R.string.main_privacy_policy)
            start = text.indexOf(privacyPolicy)
            spannableString.setSpan(
                ClickableTextSpan(
                    true,
                    androidx.core.content.ContextCompat.getColor(this, R.color.blue),
                    TaskHolder(types, ""),
                    CallbackDelegate(this, 22)
                ),
                start, start + privacyPolicy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val dialogUtils = DialogHolder.instance
            // Shows the styled notice under its title, with cancel and agree labels.
            DialogUtils.showDialog(this, getString(R.string.main_agreement_notice_title), spannableString, false, getString(R.string.main_cancel), getString(R.string.main_agree), MultiActionListener(this, 8))
        } else {
            navigateAfterLogin()
        }
    }

    /** The launcher's delayed start: the agreement check, then navigation. */
    fun runDelayedTask() {
        showAgreementDialog()
    }

    /** Opens a page (the user agreement or the privacy policy) in the web screen. */
    fun showWebView(url: String) {
        val intent = Intent(this, WKWebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    override fun getViewBinding(): ActivityMainBinding {
        // Builds the binding by hand: inflates the layout without attaching it, then requires the
        // image view, failing at once with an exception naming the missing id rather than
        // returning a binding with a null view.
        val view = layoutInflater.inflate(2131558519, null, false)
        val imageView = ViewFinder.findView(2131362446, view) as AppCompatImageView?
        if (imageView == null) {
            val resourceName = view.resources.getResourceName(2131362446)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root must be a RelativeLayout for this cast to succeed.
        return ActivityMainBinding(view as RelativeLayout, imageView)
    }

    override fun initView() {
        super.initView()
        // The image starts hidden on every launch.
        wkVBinding.imageView.visibility = View.GONE
        val intent = intent
        // Only a MAIN intent with the LAUNCHER category, as from a tap on the app icon, gets the
        // 1500 ms delay before TaskRunner runs on this thread's looper; any other intent goes to
        // the terms check at once.
        if ("android.intent.action.MAIN" == intent.action && intent.hasCategory("android.intent.category.LAUNCHER")) {
            Handler().postDelayed(TaskRunner(this, 23), 1500)
        } else {
            showAgreementDialog()
        }
    }

    override fun toggleStatusBarMode() {
        val window: Window? = getWindow()
        // With no window there is nothing to style, so the status bar is left untouched.
        if (window == null) {
            return
        }
        StatusBarUtils.setTranslucent(window)
        // After the bar is made translucent, light themes get the light status bar mode and dark
        // themes the dark one.
        if (!ThemeUtils.isDarkMode(this)) {
            StatusBarUtils.setLightMode(window)
        } else {
            StatusBarUtils.setDarkMode(window)
        }
    }

    fun navigateAfterLogin() {
        // An empty or null token means no login yet; the caller's "from" extra (0 if absent) is
        // carried to ID setup, and this screen closes so back does not return to it.
        if (TextUtils.isEmpty(MediaUrlHelper.getUserInfo().token)) {
            val intent = Intent(this, IDSettingActivity::class.java)
            intent.putExtra("from", getIntent().getIntExtra("from", 0))
            startActivity(intent)
            finish()
        } else {
            val bootInfo = MediaUrlHelper.getBootInfo()
            // A token alone is not enough: a missing boot record or one with an empty id also
            // sends the user to ID setup the same way.
            if (bootInfo == null || TextUtils.isEmpty(bootInfo.getId())) {
                val intent = Intent(this, IDSettingActivity::class.java)
                intent.putExtra("from", getIntent().getIntExtra("from", 0))
                startActivity(intent)
                finish()
            } else {
                val id = bootInfo.getId()
                val manager = ServerIdManager.getInstance()
                val callback = RaceCallback(20, this, id)
                // The racing flag stops a second race on the same manager; if one is already
                // running, this call only logs and starts nothing.
                if (manager.racing.get()) {
                    Helpers.logInfo(
                        "ServerIDManager",
                        "racing   \u7ade\u901f\u4efb\u52a1\u5df2\u5728\u8fd0\u884c\uff0c\u8bf7\u52ff\u91cd\u590d\u64cd\u4f5c"
                    )
                } else {
                    // The race is handed to the manager's executor with the boot id and a
                    // RaceCallback built from this activity and that id.
                    manager.racingExecutor.execute(DispatchRunnable(manager, 10, id, callback))
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleBootInfo(mainActivity: MainActivity, str: String, bootInfo: BootInfo?) {
            mainActivity.loadingPopup.dismiss()
            if (bootInfo == null || bootInfo.getOssInfo() == null) {
                mainActivity.showBootError(mainActivity.getString(2131952332), str)
            } else {
                val ossInfo: OssInfo = bootInfo.getOssInfo()
                val apiUrl: String? = bootInfo.getApiUrl()
                val tcpAddress: String? = bootInfo.getTcpAddress()
                if (!ossInfo.isIdExist()) {
                    mainActivity.showBootError(mainActivity.getString(2131952335), str)
                } else if (ossInfo.getBan()) {
                    mainActivity.showBootError(mainActivity.getString(2131952333), str)
                } else if (TextUtils.isEmpty(apiUrl)) {
                    mainActivity.showBootError(mainActivity.getString(2131952331), str)
                } else if (TextUtils.isEmpty(tcpAddress)) {
                    mainActivity.showBootError(mainActivity.getString(2131952336), str)
                } else {
                    // The API base URL is set up and the record saved only after every check
                    // passes.
                    MessageSender.instance.setup(apiUrl, "initBaseUrl")
                    MediaUrlHelper.saveBootInfo(bootInfo)
                    // With no login token the user goes to login; with a token, an empty user name
                    // leads to profile completion first, and a missing RSA public key leads to
                    // login.
                    if (!TextUtils.isEmpty(MediaUrlHelper.getLoginToken())) {
                        if (TextUtils.isEmpty(MediaUrlHelper.getUserInfo().name)) {
                            mainActivity.startActivity(Intent(mainActivity, PerfectUserInfoActivity::class.java))
                        } else if (WKIM.getInstance().getCMDManager().getRSAPublicKey().isNullOrEmpty()) {
                            val user = MediaUrlHelper.getBootInfo()
                            if (user != null) {
                                // Formatted with "%s", so the server key is the boot id's text.
                                UserSession.getInstance().serverKey = String.format("%s", *arrayOf(user.getId()))
                            }
                            val intent = Intent(mainActivity, WKLoginActivity::class.java)
                            intent.putExtra("from", mainActivity.getIntent().getIntExtra("from", 0))
                            mainActivity.startActivity(intent)
                        } else {
                            val user2 = MediaUrlHelper.getBootInfo()
                            val userInfoEntity: UserInfoEntity = MediaUrlHelper.getUserInfo()
                            if (user2 != null) {
                                val id = user2.getId()
                                val loginStr = userInfoEntity.loginStr
                                // Null parts become empty, so id "a1" with no login string gives
                                // "a1-".
                                UserSession.getInstance().serverKey = (id ?: "") + "-" + (loginStr ?: "")
                            }
                            mainActivity.startActivity(Intent(mainActivity, TabActivity::class.java))
                        }
                    } else {
                        val intent2 = Intent(mainActivity, WKLoginActivity::class.java)
                        intent2.putExtra("from", mainActivity.getIntent().getIntExtra("from", 0))
                        mainActivity.startActivity(intent2)
                    }
                    // Every branch that passed validation closes this screen; the error branches
                    // never reach this, so the screen stays behind the popup.
                    mainActivity.finish()
                }
            }
        }
    }

}
