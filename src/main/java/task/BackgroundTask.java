package task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import database.AppDatabase;
import app.captcha.ListUtils;
import app.download2.DownloadCompletedEvent;
import app.download2.DownloadManager;
import app.group.JobIdAllocator;

import com.chat.base.config.MediaUrlHelper;
import com.chat.redenvelop.model.EnvelopeReceivedList;
import com.chat.uikit.chat.ChooseFileActivity;
import com.lorvevan.wukongim.db.ChannelDBManager;
import com.lorvevan.wukongim.db.ChannelMembersDbManager;
import com.lorvevan.wukongim.entity.WKChannel;
import com.lorvevan.wukongim.entity.WKChannelMember;
import com.lorvevan.wukongim.entity.WKChannelType;

import imageengine.ModelLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The type of payload depends on taskType (0 to 2, anything else being the default branch), and
 * call() casts it without checking.
 */
public final class BackgroundTask implements Callable {
    public final int taskType;
    public final Object payload;

    public BackgroundTask(final Object payload, final int taskType) {
        this.taskType = taskType;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (taskType) {
            case 0 -> {
                List<EnvelopeReceivedList.EnvelopeList> resList = (List<EnvelopeReceivedList.EnvelopeList>) payload;
                for (EnvelopeReceivedList.EnvelopeList e : resList) {
                    // For personal channels, the name comes from the channel remark, or the
                    // channel name if that is empty. Otherwise it comes from the member remark,
                    // then memberRemark, then memberName. With no record, the nickname is left
                    // unchanged.
                    if (e.channelType == WKChannelType.PERSONAL) {
                        WKChannel wkChannel = ChannelDBManager.getInstance().query(e.senderUid, e.channelType);
                        if (wkChannel != null) {
                            if (!TextUtils.isEmpty(wkChannel.channelRemark)) {
                                e.senderNickname = wkChannel.channelRemark;
                            } else {
                                e.senderNickname = wkChannel.channelName;
                            }
                        }
                    } else {
                        WKChannelMember wkChannelMember = ChannelMembersDbManager.getInstance().query(e.channelId, e.channelType, e.senderUid);
                        if (wkChannelMember != null) {
                            if (!TextUtils.isEmpty(wkChannelMember.remark)) {
                                e.senderNickname = wkChannelMember.remark;
                            } else if (!TextUtils.isEmpty(wkChannelMember.memberRemark)) {
                                e.senderNickname = wkChannelMember.memberRemark;
                            } else {
                                e.senderNickname = wkChannelMember.memberName;
                            }
                        }
                    }
                }
                return resList;
            }
            case 1 -> {
                JobIdAllocator workTypeConverters = (JobIdAllocator) payload;
                WorkDatabase workDatabase = (WorkDatabase) workTypeConverters.value;
                Long longValue = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                // A missing preference counts as 0.
                int nextAlarmManagerId = (longValue != null) ? longValue.intValue() : 0;
                // The stored value is one past the returned id and wraps from Integer.MAX_VALUE to
                // 0. For example, a stored 5 returns 5 and stores 6.
                int nextId = nextAlarmManagerId == Integer.MAX_VALUE ? 0 : nextAlarmManagerId + 1;
                workDatabase.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", (long) nextId));
                return nextAlarmManagerId;
            }
            case 2 -> {
                DownloadCompletedEvent downloadInfo = (DownloadCompletedEvent) this.payload;
                String plainText;
                try {
                    plainText = ListUtils.decryptFileToPlain(downloadInfo.filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("DownloadManager", "notifyListeners: Decryption error for ID " + downloadInfo.taskId, e);
                    // On decryption failure the empty result is ignored below, so filePath keeps
                    // its original value.
                    plainText = "";
                }
                if (!TextUtils.isEmpty(plainText)) {
                    downloadInfo.filePath = plainText;
                }
                return downloadInfo;
            }
            default -> {
                ArrayList fileList = new ArrayList<>();
                DownloadManager downloadManager = DownloadManager.getInstance();
                // The uid and context are filled in lazily, only when they are still unset.
                if (TextUtils.isEmpty((String) downloadManager.formatterOrDirName)) {
                    downloadManager.formatterOrDirName = MediaUrlHelper.getUid();
                }
                if ((Context) downloadManager.helperOrContext == null) {
                    downloadManager.helperOrContext = AppDatabase.instance.getContext().getApplicationContext();
                }
                File dir = new File(((Context) downloadManager.helperOrContext).getFilesDir(),
                        android.support.v4.media.session.f_2.F(new StringBuilder().append((String) downloadManager.formatterOrDirName),
                        File.separator, "file"));
                // If the per-user directory cannot be created, the files directory root is listed
                // instead.
                String path = !dir.exists()
                        ? dir.mkdirs() ? dir.getPath() : ((Context) downloadManager.helperOrContext).getFilesDir().getPath() : dir.getPath();
                File fileDir = new File(path);
                // If the path is not an existing directory, an empty list is returned.
                if (fileDir.exists() && fileDir.isDirectory()) {
                    ChooseFileActivity.collectFiles(fileDir, fileList);
                    if (!fileList.isEmpty()) {
                        Collections.sort(fileList, new ModelLoader(14));
                    }
                }
                return fileList;
            }
        }
    }
}
