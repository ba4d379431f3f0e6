/*
 * Gathers unrelated behaviours in one class that implements many callback and strategy interfaces;
 * the int type chosen at construction picks the branch in apply_2 and onSuccess. A lazily built
 * singleton also sets up a shared two-decimal DecimalFormat used by formatNumber. Static helpers
 * filter entry lists, read a calendar item style, and build and show a single floating find
 * window. requestPermissions splits a permission list into request groups, pins the screen
 * orientation and requests the first group, passing an iterator over the remaining groups to a
 * callback. Other interface methods wrap CamcorderProfile, write GIF source bytes to a file, or
 * apply window insets as padding.
 */
package app.helper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.CamcorderProfile;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.camera.camera2.internal.d_2;
import androidx.core.util.Preconditions;
import androidx.core.view.i1_2;
import androidx.core.view.s2_2;
import androidx.core.widget.NestedScrollView;

import app.blur.BitmapBlurer;
import app.captcha.ContactRelationHelper;
import app.captcha.ListUtils;
import q9.FloatHost;
import app.download2.DownloadManager;
import app.floatwindow.FloatIconWindow;
import app.floatwindow.FloatWindows;
import app.richinput.ScrollViewCallback;
import app.tasks.TaskRunner;
import app.ui.listeners.ConversationMenuListener;

import callback.SyncCallback;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.util.i_2;
import com.alibaba.fastjson.util.s_2;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.manager.Lifecycle;
import com.chat.base.R;
import com.chat.base.net.entity.CommonResponse;
import com.chat.uikit.robot.entity.WKRobotMenuEntity;
import com.chat.uikit.robot.entity.WKSyncRobotEntity;
import com.google.android.material.internal.k0_2;
import com.google.android.material.internal.l0_2;
import com.google.common.base.q_2;
import com.hjq.permissions.permission.PermissionType;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKRobot;
import com.lorvevan.wukongim.entity.WKRobotMenu;

import encoder.EncodeOptions;
import encoder.FileEncoder;

import entry.ValueEntry;

import gif.GifFrameSource;
import gif.GifImageDrawable;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import json.DateScanner;

import orientation.OrientationLock;

import perm.RequestedPermission;

import permutil.PermissionLists;

import pool.ObjectResetter;

import com.google.android.material.resources.MaterialResources;

import com.google.android.material.shape.ShapeAppearanceModel;

import model.MainThread;

import util.Holder;

import window.WindowBehavior;

/**
 * Each implemented interface is served by its own methods; where one method is shared by several
 * uses, such as apply_2 or onSuccess, the type field picks the branch.
 */
public final class AmountFormatter implements d_2, ScrollViewCallback, i_2, Lifecycle, q_2, BitmapBlurer, SyncCallback,
        ObjectResetter, k0_2, FileEncoder {
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile AmountFormatter instance;
    /**
     * Null until getInstance first runs; formatNumber checks for that.
     */
    public static DecimalFormat decimalFormat;
    /**
     * Branch selector: apply_2 handles 4 and 10 and falls back to a java.sql class check, and
     * onSuccess handles 13, 14 and 15. getInstance uses 0 and createCalendarItemStyle uses 9.
     */
    public final int type;

    public AmountFormatter(int type) {
        this.type = type;
    }

    /**
     * Returns null for a null or empty list, but an empty array when every entry is null or has an
     * empty value. Each non-null element must be a ValueEntry. Example: entries with values "a"
     * and "", plus a null element, give {"a"}.
     */
    public static String[] extractNonEmptyStrings(CopyOnWriteArrayList list) {
        if (list == null || list.size() == 0) {
            return null;
        }
        CopyOnWriteArrayList<String> nonEmptyStrings = new CopyOnWriteArrayList<String>();
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index) != null) {
                String string = ((ValueEntry) list.get(index)).value;
                if (!TextUtils.isEmpty(string)) {
                    nonEmptyStrings.add(string);
                }
            }
        }
        return nonEmptyStrings.toArray(new String[0]);
    }

    /**
     * A styleResId of 0 fails the precondition with IllegalArgumentException. The four insets are
     * read into a Rect, and each must be non-negative or checkArgumentNonnegative throws. On
     * success a new instance with type 9 is returned.
     */
    public static AmountFormatter createCalendarItemStyle(Context context, int styleResId) {
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray styledAttributes = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        Rect rect = new Rect(styledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetLeft, 0), styledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetTop, 0), styledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetRight, 0), styledAttributes.getDimensionPixelOffset(com.google.android.material.R.styleable.MaterialCalendarItem_android_insetBottom, 0));
        MaterialResources.getColorStateList(context, styledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemFillColor);
        MaterialResources.getColorStateList(context, styledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemTextColor);
        MaterialResources.getColorStateList(context, styledAttributes, com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeColor);
        styledAttributes.getDimensionPixelSize(com.google.android.material.R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeAppearanceModel.builder(context, styledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearance, 0), styledAttributes.getResourceId(com.google.android.material.R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Recycling before the checks below is fine, because the Rect already holds copies of the
        // inset values.
        styledAttributes.recycle();
        AmountFormatter itemStyle = new AmountFormatter(9);
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
        return itemStyle;
    }

    /**
     * Before getInstance has run, this falls back to Double's string form, so 3.5 gives "3.5".
     * Afterwards the "0.00" pattern gives "3.50", and 1234.5 gives "1234.50" with no grouping
     * separator, since the pattern has none.
     */
    public static String formatNumber(double d) {
        if (decimalFormat != null) {
            return decimalFormat.format(d);
        }
        return d + "";
    }

    public static AmountFormatter getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two racing threads from both building one.
        if (instance == null) {
            synchronized (AmountFormatter.class) {
                if (instance == null) {
                    AmountFormatter amountFormatter = new AmountFormatter(0);
                    // The English locale fixes the decimal separator to a dot whatever the device
                    // locale. The format is fully set up before instance is written, so a thread
                    // that sees a non-null instance also sees it.
                    DecimalFormat decimalFormat2 = (DecimalFormat) NumberFormat.getInstance(new Locale("en"));
                    decimalFormat = decimalFormat2;
                    decimalFormat2.applyPattern("0.00");
                    instance = amountFormatter;
                }
            }
        }
        return instance;
    }

    /**
     * Creates the floating find window once, keeps it in the FloatWindows.findWindow holder, and
     * shows it on every call. The application comes from the chat fragment's activity, so the
     * fragment must be attached or getActivity returns null and this throws.
     */
    public static void showFindWindow(ConversationMenuListener conversationMenuListener) {
        Holder holder = FloatWindows.findWindow;
        Application application = conversationMenuListener.chatFragment.getActivity().getApplication();
        if ((FloatIconWindow) holder.value == null) {
            FloatIconWindow floatIconWindow = new FloatIconWindow(application);
            floatIconWindow.setContentLayout(R.layout.window_global_find);
            new Rect();
            floatIconWindow.setBehavior(new WindowBehavior());
            // Offsets from the bottom-end corner as fractions of the screen size
            float xRatio = Math.min(Math.max(0.04F, 0.0F), 1.0F);
            float yRatio = Math.min(Math.max(0.35F, 0.0F), 1.0F);
            Display defaultDisplay = floatIconWindow.windowManager.getDefaultDisplay();
            // Without a default display, the window keeps its existing layout parameters and no
            // task is posted.
            if (defaultDisplay != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                // The clamps above leave both constants unchanged. Example: on a 1080×2400
                // display, x is (int) 43.2 = 43 and y is 840.
                int x = (int) (displayMetrics.widthPixels * xRatio);
                int y = (int) (displayMetrics.heightPixels * yRatio);
                WindowManager.LayoutParams layoutParams = floatIconWindow.layoutParams;
                // 8388693 is Gravity.BOTTOM | Gravity.END, so x and y count inward from the bottom
                // and end edges.
                layoutParams.gravity = 8388693;
                layoutParams.x = x;
                layoutParams.y = y;
                floatIconWindow.updateLayout();
                // The task is posted at the current uptime with rootView as its token, so it runs
                // on a later pass of the main looper rather than inline, and it can be removed
                // through that token.
                TaskRunner runnable = new TaskRunner(floatIconWindow, 22);
                Object token = floatIconWindow.rootView;
                Handler handler = MainThread.handler;
                long uptimeMillis = SystemClock.uptimeMillis();
                MainThread.handler.postAtTime(runnable, token, uptimeMillis);
            }
            floatIconWindow.findView(R.id.webIv).setOnClickListener(floatIconWindow);
            // Storing the window in the holder makes later calls skip creation and only call show.
            holder.value = floatIconWindow;
            floatIconWindow.windowHost = new FloatHost(application);
        }
        ((FloatIconWindow) holder.value).show();
    }

    private final void onWarn(int code, String message) {
    }

    private final void onNotice(int code, String message) {
    }

    private final void onDebugFailure(int code, String message) {
    }

    private final void onHint(int code, String message) {
    }

    /**
     * Failures are not acted on here.
     */
    @Override
    public final void onFail(int code, String message) {
        int type = this.type;
    }

    @Override
    public final void addListener(com.bumptech.glide.manager.LifecycleListener listener) {
        // A listener is told onStart as soon as it is added, as if the lifecycle were already
        // started; removeListener keeps no record to undo.
        listener.onStart();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void onNestedScroll(NestedScrollView nestedScrollView) {
    }

    @Override
    public final void removeListener(com.bumptech.glide.manager.LifecycleListener listener) {
    }

    /**
     * d and s both delegate to CamcorderProfile for the given camera id and quality level.
     */
    @Override
    public final CamcorderProfile d(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public final void blur(Bitmap bitmap, Bitmap bitmap2) {
    }

    @Override
    public final boolean s(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public final boolean prepare(Context context, Bitmap bitmap, float radius) {
        return false;
    }

    /**
     * Writes the GIF's original encoded bytes unchanged, matching the SOURCE strategy below, so no
     * re-encoding happens. An IOException gives false and is logged only when the GifEncoder tag
     * is loggable at WARN (level 5).
     */
    @Override
    public final boolean encodeToFile(Object obj, File file, EncodeOptions options) {
        GifImageDrawable drawable = (GifImageDrawable) ((Resource) obj).get();
        boolean encoded = false;
        try {
            // asReadOnlyBuffer has its own position and limit, so writing the file does not move
            // the decoder's buffer.
            ByteBufferUtil.toFile(((GifFrameSource) drawable.state.frameLoader).decoder.rawData.asReadOnlyBuffer(), file);
            encoded = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }
        return encoded;
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * Adds the insets to the accumulated padding and applies it, with padding.a, b, c and d passed
     * as start, top, end and bottom to setPaddingRelative. insets.a() goes to the bottom, and b()
     * and c() to the sides. Example: in LTR with b() 10 and c() 20, start grows by 10 and end by
     * 20; in RTL, start grows by 20 and end by 10.
     */
    @Override
    public final s2_2 k(View view, s2_2 insets, l0_2 padding) {
        padding.d += insets.a();
        WeakHashMap weakHashMap = i1_2.a;
        // Left and right insets are swapped between start and end for RTL layouts
        int isRtl = view.getLayoutDirection() == 1 ? 1 : 0;
        int left = insets.b();
        int right = insets.c();
        padding.a += isRtl != 0 ? right : left;
        int end = padding.c;
        // In LTR, left takes the right inset's value so the end padding receives it; in RTL, left
        // keeps its own value for the end side.
        if (isRtl == 0) {
            left = right;
        }
        padding.c = end + left;
        view.setPaddingRelative(padding.a, padding.b, padding.c, padding.d);
        return insets;
    }

    @Override
    public final Object apply_2(Object obj) {
        // Returns null, a java.sql.Date or a Boolean depending on type; in branch 10 and the
        // default, an obj of the wrong class throws ClassCastException.
        switch (this.type) {
            case 4:
                // Converts the value to a java.sql.Date
                if (obj == null) {
                    return null;
                }
                if (obj instanceof Date) {
                    return (Date) obj;
                }
                if (obj instanceof java.util.Date) {
                    return new Date(((java.util.Date) obj).getTime());
                }
                if (obj instanceof Calendar) {
                    return new Date(((Calendar) obj).getTimeInMillis());
                }
                // Numbers become millis directly, and BigDecimal goes through s_2.c0. Any other
                // non-string type leaves 0, which fails the positive check below.
                long millis = obj instanceof BigDecimal ? s_2.c0((BigDecimal) obj) : obj instanceof Number ? ((Number) obj).longValue() : 0L;
                if (obj instanceof String) {
                    String str = (String) obj;
                    // Empty text and the literals "null" and "NULL" count as no value rather than
                    // as an error.
                    if (str.length() == 0 || "null".equals(str) || "NULL".equals(str)) {
                        return null;
                    }
                    // Strings accepted by s_2.W are read as epoch millis. Others go through
                    // DateScanner, and a string it cannot scan throws with a message naming
                    // Timestamp.
                    if (s_2.W(str)) {
                        millis = Long.parseLong(str);
                    } else {
                        DateScanner dateScanner = new DateScanner(str);
                        if (dateScanner.scanDate(false)) {
                            millis = dateScanner.calendar.getTime().getTime();
                        } else {
                            throw new JSONException("can not cast to Timestamp, value : ".concat(str));
                        }
                    }
                }
                // Only strictly positive millis are accepted: 86400000 gives a Date one day after
                // the epoch, while 0, negatives and the epoch itself throw.
                if (millis > 0) {
                    return new Date(millis);
                }
                throw new JSONException(android.support.v4.media.session.f_2.y(obj, "can not cast to Date, value : "));
            case 10:
                // True when the constructor takes a String anywhere among its parameter types.
                return Arrays.asList(((Constructor) obj).getParameterTypes()).contains(String.class);
            default:
                int matches = 0;
                // obj must be a Class; the result is true only for the three java.sql date and
                // time classes themselves, not for their subclasses.
                Class cls = (Class) obj;
                if (cls == Date.class || cls == Time.class || cls == Timestamp.class) {
                    matches = 1;
                }
                return matches != 0;
        }
    }

    /**
     * Empties the list in place; obj must be a List that supports clear.
     */
    @Override
    public final void clearList(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 13:
                CommonResponse commonResponse = (CommonResponse) obj;
                return;
            case 14:
                CommonResponse commonResponse2 = (CommonResponse) obj;
                return;
            case 15:
                List list = (List) obj;
                // Type 15 turns synced robot entities into WKRobot records and flattens every
                // robot's menus into one list, each menu keeping its own robot_id.
                ArrayList<WKRobot> wkRobotEntities = new ArrayList<>();
                ArrayList<WKRobotMenu> robotMenus = new ArrayList<>();
                // When ListUtils reports the list empty, both lists stay empty and the saves below
                // still run with them.
                if (ListUtils.isListNotEmpty(list)) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        WKSyncRobotEntity entity = (WKSyncRobotEntity) it.next();
                        WKRobot robot = new WKRobot();
                        robot.username = entity.username;
                        robot.placeholder = entity.placeholder;
                        robot.inlineOn = entity.inline_on;
                        robot.robotID = entity.robot_id;
                        robot.status = entity.status;
                        robot.version = entity.version;
                        robot.updatedAT = entity.updated_at;
                        robot.createdAT = entity.created_at;
                        wkRobotEntities.add(robot);
                        if (ListUtils.isListNotEmpty(entity.menus)) {
                            for (WKRobotMenuEntity menuEntity : entity.menus) {
                                WKRobotMenu menu = new WKRobotMenu();
                                menu.cmd = menuEntity.cmd;
                                menu.type = menuEntity.type;
                                menu.remark = menuEntity.remark;
                                menu.robotID = menuEntity.robot_id;
                                menu.createdAT = menuEntity.created_at;
                                menu.updatedAT = menuEntity.updated_at;
                                robotMenus.add(menu);
                            }
                        }
                    }
                }
                // Menus are saved before robots.
                WKIM.getInstance().getRobotManager().saveOrUpdateRobotMenus(robotMenus);
                WKIM.getInstance().getRobotManager().saveOrUpdateRobots(wkRobotEntities);
                return;
            default:
                CommonResponse commonResponse3 = (CommonResponse) obj;
                return;
        }
    }

    /**
     * Wraps the arguments in a DownloadManager first; an empty request list returns at once
     * without reaching checkPermissionsAndStart. Otherwise the permissions are split into groups.
     * If no group is formed, checkPermissionsAndStart runs. If one is, only the first non-empty
     * group is requested here, and the iterator over the rest goes to the callback.
     */
    public void requestPermissions(Activity activity, ArrayList arrayList, androidx.appcompat.view.menu.e eVar, ContactRelationHelper contactRelationHelper, ConversationMenuListener conversationMenuListener) {
        DownloadManager downloadManager = new DownloadManager(activity, arrayList, eVar, this, contactRelationHelper, conversationMenuListener);
        if (arrayList.isEmpty()) {
            return;
        }
        // Split the requested permissions into groups; a background permission gets a group of its own
        ArrayList permissionGroups = new ArrayList(arrayList.size());
        ArrayList handledPermissions = new ArrayList(arrayList.size());
        for (int index = 0; index < arrayList.size(); index++) {
            ArrayList backgroundGroup = null;
            RequestedPermission permission = (RequestedPermission) arrayList.get(index);
            // A permission already placed, alone or as a member of an earlier group, is skipped;
            // unsupported or already granted permissions get no group at all.
            if (PermissionLists.contains(handledPermissions, permission)) {
                continue;
            } else {
                handledPermissions.add(permission);
                if (permission.isSupportRequestPermission(activity) && !permission.isGrantedPermission(activity)) {
                    // SPECIAL permissions, and permissions without a group name, are each
                    // requested on their own.
                    if (permission.getPermissionType() == PermissionType.SPECIAL) {
                        permissionGroups.add(PermissionLists.asList(new RequestedPermission[]{permission}));
                    } else {
                        String permissionGroup = permission.getPermissionGroup();
                        if (TextUtils.isEmpty(permissionGroup)) {
                            permissionGroups.add(PermissionLists.asList(new RequestedPermission[]{permission}));
                        } else {
                            ArrayList groupPermissions = null;
                            // Scanning from index onward includes the current permission, since
                            // earlier entries were already handled. Example: with A ungrouped, and
                            // B and C sharing a group where C is a background permission, the
                            // groups become [A], [B], [C].
                            for (int groupIndex = index; groupIndex < arrayList.size(); groupIndex++) {
                                RequestedPermission member = (RequestedPermission) arrayList.get(groupIndex);
                                if (PermissionLists.isSameGroup(member.getPermissionGroup(), permissionGroup) && member.isSupportRequestPermission(activity) && !member.isGrantedPermission(activity)) {
                                    if (groupPermissions == null) {
                                        groupPermissions = new ArrayList();
                                    }
                                    groupPermissions.add(member);
                                    // Marking members as handled stops the outer loop from
                                    // grouping them again.
                                    if (!PermissionLists.contains(handledPermissions, member)) {
                                        handledPermissions.add(member);
                                    }
                                }
                            }
                            // The whole group is dropped when PermissionLists.shouldSkipGroup says
                            // so.
                            if (groupPermissions != null && !groupPermissions.isEmpty() && !PermissionLists.shouldSkipGroup(activity, groupPermissions)) {
                                Iterator it = groupPermissions.iterator();
                                while (it.hasNext()) {
                                    RequestedPermission candidate = (RequestedPermission) it.next();
                                    if (candidate.isBackgroundPermission(activity)) {
                                        it.remove();
                                        backgroundGroup = new ArrayList();
                                        backgroundGroup.add(candidate);
                                        // Only the first background permission found is split off,
                                        // and it is queued after the rest of its group.
                                        break;
                                    }
                                }
                                if (!groupPermissions.isEmpty()) {
                                    permissionGroups.add(groupPermissions);
                                }
                                if (backgroundGroup != null && !backgroundGroup.isEmpty()) {
                                    permissionGroups.add(backgroundGroup);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (permissionGroups.isEmpty()) {
            downloadManager.checkPermissionsAndStart();
            return;
        }
        Iterator it2 = permissionGroups.iterator();
        List list = null;
        // Advances to the first non-empty group, leaving it2 positioned just after it.
        while (it2.hasNext() && (list == null || list.isEmpty())) {
            list = (List) it2.next();
        }
        if (list != null && !list.isEmpty()) {
            // These fields are read back and cast, so they must hold an Activity, a menu.e and a
            // ContactRelationHelper.
            Activity requestActivity = (Activity) downloadManager.activityOrListeners;
            androidx.appcompat.view.menu.e eVar2 = (androidx.appcompat.view.menu.e) downloadManager.requesterOrStatuses;
            ContactRelationHelper contactRelationHelper2 = (ContactRelationHelper) downloadManager.helperOrContext;
            HashMap hashMap = OrientationLock.lockedOrientations;
            // Pin the current orientation while the request is in progress
            synchronized (OrientationLock.class) {
                // Only an unspecified (-1) requested orientation is pinned. A portrait
                // configuration (1) maps to SCREEN_ORIENTATION_PORTRAIT 1 or REVERSE_PORTRAIT 9,
                // and landscape (2) maps to LANDSCAPE 0 or REVERSE_LANDSCAPE 8. The chosen value
                // is recorded under the activity's hashCode.
                if (requestActivity.getRequestedOrientation() == -1) {
                    // setRequestedOrientation can throw IllegalStateException; it is printed and
                    // the request still goes ahead.
                    try {
                        int orientation = requestActivity.getResources().getConfiguration().orientation;
                        if (orientation == 1) {
                            int requested = OrientationLock.isReverseOrientation(requestActivity) ? 9 : 1;
                            requestActivity.setRequestedOrientation(requested);
                            OrientationLock.lockedOrientations.put(requestActivity.hashCode(), requested);
                        } else if (orientation == 2) {
                            int requested = OrientationLock.isReverseOrientation(requestActivity) ? 8 : 0;
                            requestActivity.setRequestedOrientation(requested);
                            OrientationLock.lockedOrientations.put(requestActivity.hashCode(), requested);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The callback receives downloadManager and the iterator over the groups not yet
            // requested.
            DownloadManager.requestPermissions(requestActivity, list, eVar2, contactRelationHelper2, new com.dianping.logan.h_2(downloadManager, it2, requestActivity, eVar2, contactRelationHelper2, 1));
            return;
        }
        // Reached only when every group turned out to be empty.
        downloadManager.checkPermissionsAndStart();
    }
}
