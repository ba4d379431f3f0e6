// Stand-in for a shrinker-renamed class that merged several; kind 1 is the step of a permission
// request that runs once one group of permissions is settled: it asks for the next group, or
// starts the waiting work when none is left.
package com.dianping.logan;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

import app.captcha.ContactRelationHelper;
import app.download2.DownloadManager;

public final class h_2 implements Runnable {
    public final DownloadManager manager;
    public final Iterator groups;
    public final Activity activity;
    public final androidx.appcompat.view.menu.e requester;
    public final ContactRelationHelper helper;
    public final int kind;

    public h_2(DownloadManager manager, Iterator groups, Activity activity,
            androidx.appcompat.view.menu.e requester, ContactRelationHelper helper, int kind) {
        this.manager = manager;
        this.groups = groups;
        this.activity = activity;
        this.requester = requester;
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        while (groups.hasNext()) {
            List group = (List) groups.next();
            if (group != null && !group.isEmpty()) {
                DownloadManager.requestPermissions(activity, group, requester, helper, this);
                return;
            }
        }
        manager.checkPermissionsAndStart();
    }
}
