/*
 * Runs one posted action on an object whose runtime class depends on kind. Each case casts target
 * to the class it expects and performs one step, such as completing a future, dismissing a popup,
 * finishing a request, releasing a video surface or binding camera use cases. A target of the
 * wrong class for its kind fails with ClassCastException when run executes. Case 13 posts a
 * kind-14 instance to dismiss the popup it shows. Three reflective helpers reach private members
 * of library views that cases 0 and 15 need.
 */
package app.tasks;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.HandlerThread;
import android.view.View;
import android.webkit.WebView;

import androidx.camera.core.b1_2;
import androidx.camera.core.e0_2;
import androidx.camera.core.f1_2;
import androidx.camera.core.g0;
import androidx.camera.core.i1_2;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.e1_2;
import androidx.camera.core.impl.n0_2;
import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;
import androidx.camera.core.q_2;
import androidx.recyclerview.widget.p_2;

import app.analysis.AnalyzerBridge;
import app.callback.ContactsCallback;
import app.camera.SizeFilter;
import app.chat.listeners.PinnedSyncCallback;
import app.drawable.DrawableUtils;
import app.floatwindow.FloatIconWindow;
import app.futures.CompleterHolder;
import app.global.PopupState;
import app.handle.TaskHandle;
import app.pending.PendingAction;
import app.ref.ActivityRef;
import app.request.PendingRequest;
import app.request.RequestCallback;
import app.request.RequestResult;
import app.resolution.RatioStrategy;
import app.resolution.SizeSelector;
import app.resolution.SizeStrategy;
import app.scan.CameraScanner;
import app.scan.FrameAnalyzer;
import app.theme.ThemeColors;
import app.update.PendingUpdate;

import com.chat.base.floating.fixed.CustomTipPop;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.contacts.ChooseContactsActivity;
import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.collect.c8_2;
import com.king.logx.LogX;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lorvevan.tsdd.demo.MainActivity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKMsg;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;

import od.o_2;

import chat.media.UserSettingsHolder;

/**
 * Runs one of several small deferred actions on {@code target}, chosen by {@code kind}.
 */
public final class TaskRunner
  implements Runnable {
  /**
   * Selects the branch in run; any value without its own case, including negatives and values
   * above 22, falls to the MainActivity branch.
   */
  public final int kind;
  /**
   * Object the chosen case acts on; its class must match what that case casts to, and only case 5
   * checks it for null before use.
   */
  public final Object target;

  /**
   * Stores target and kind without validation, so a mismatch shows only when run executes.
   */
  public TaskRunner(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      default: {
        MainActivity mainActivity = (MainActivity)this.target;
        // Skips the delayed task once the activity is finishing or destroyed, so the work never
        // reaches a screen that is going away.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
          mainActivity.runDelayedTask();
        }
        return;
      }

      case 22:
        // The icon view may be absent, so refresh runs only when it exists.
        if (((FloatIconWindow)this.target).iconView != null) {
          ((FloatIconWindow)this.target).iconView.refresh();
        }
        return;

      case 21:
        ((PendingUpdate)this.target).apply();
        return;

      case 20: {
        ContactsCallback callback = (ContactsCallback)this.target;
        // getClass here only forces a NullPointerException for a null callback before host is cast
        // and read.
        callback.getClass();
        ((ChooseContactsActivity)callback.host).loadContacts();
        return;
      }

      case 19: {
        ChooseContactsActivity choose = (ChooseContactsActivity)this.target;
        choose.contactsAdapter.setItems(choose.friendList);
        choose.hideTitleRightView();
        return;
      }

      case 18: {
        CameraScanner bindCameraUseCases = (CameraScanner)this.target;
        bindCameraUseCases.getClass();
        // Everything in this case sits in one try block, so any failure, including one from the
        // provider future, is logged through LogX and run returns normally.
        try {
          q_2 cameraSelector = new q_2(new LinkedHashSet<>());

          c8_2 previewConfig = bindCameraUseCases.cameraConfig;
          // The config's d field feeds the preview's SizeStrategy with a SizeFilter flagged 1,
          // while the analysis selector below uses e and flag 0; both share the config's c ratio
          // strategy.
          SizeSelector rd = new SizeSelector((RatioStrategy)previewConfig.c, new SizeStrategy(previewConfig.d), new SizeFilter(previewConfig, 1));
          f1_2 previewBuilder = new f1_2();
          previewBuilder.a.f(r0_2.r0, rd);
          e1_2 previewOptions = new e1_2(d1_2.b(previewBuilder.a));
          q0_2.e(previewOptions);

          i1_2 preview = new i1_2(previewOptions);
          preview.p = i1_2.w;
          // Preview frames go to the scanner's preview view through its surface provider.
          preview.D(bindCameraUseCases.previewView.getSurfaceProvider());
          c8_2 analysisConfig = bindCameraUseCases.cameraConfig;
          SizeSelector rd2 = new SizeSelector((RatioStrategy)analysisConfig.c, new SizeStrategy(analysisConfig.e), new SizeFilter(analysisConfig, 0));
          e0_2 imageAnalysis = new e0_2();
          imageAnalysis.a.f(n0_2.e, Integer.valueOf(1));
          imageAnalysis.a.f(n0_2.b, Integer.valueOf(0));
          imageAnalysis.a.f(r0_2.r0, rd2);
          n0_2 analysisOptions = new n0_2(d1_2.b(imageAnalysis.a));
          q0_2.e(analysisOptions);

          g0 analysisUseCase = new g0(analysisOptions);

          ExecutorService executor = bindCameraUseCases.executor;
          FrameAnalyzer analyzer = new FrameAnalyzer(bindCameraUseCases);
          // The analyzer is installed while holding the use case's p lock, and n runs only when no
          // analyzer was set before, so a later reassignment skips it.
          synchronized (analysisUseCase.p) {
            analysisUseCase.o.i(executor, new AnalyzerBridge(analyzer, 3));
            if (analysisUseCase.q == null) {
              analysisUseCase.n();
            }
            analysisUseCase.q = analyzer;
          }

          // When an earlier run left a camera, the provider's g runs before binding again;
          // Future.get blocks until the provider future has completed.
          if (bindCameraUseCases.camera != null) {
            ((androidx.camera.lifecycle.e)bindCameraUseCases.cameraProviderFuture.get()).g();
          }

          // Passes the lifecycle owner, selector, preview and analysis to the provider's c and
          // keeps the result in camera, which the null check above reads on the next run.
          bindCameraUseCases.camera = ((androidx.camera.lifecycle.e)bindCameraUseCases.cameraProviderFuture.get())
            .c(bindCameraUseCases.lifecycleOwner, cameraSelector, preview, analysisUseCase);

          // Resolution info may be null, so each resolution is logged only when present.
          s7.a_2 resolutionInfo = preview.h();
          if (resolutionInfo != null) {
            LogX.d("Preview resolution: " + ((androidx.camera.core.ResolutionInfo)resolutionInfo.b).getResolution());
          }

          s7.a_2 imageAnalysisResolution = analysisUseCase.h();
          if (imageAnalysisResolution != null) {
            LogX.d("ImageAnalysis resolution: " + ((androidx.camera.core.ResolutionInfo)imageAnalysisResolution.b).getResolution());
          }
        }
        catch (Exception e) {
          LogX.e(e);
        }
        return;
      }

      case 17:
        ((HandlerThread)this.target).quit();
        return;

      case 16: {
        WKMsg msg = (WKMsg)this.target;

        WKIM.getInstance().getMsgManager().saveAndUpdateConversationMsg(msg, false);
        return;
      }

      case 15:
        // refreshKeylineState is private, so it is reached through the reflective call helper,
        // which throws IllegalStateException if the method cannot be found.
        call((CarouselLayoutManager)this.target, "refreshKeylineState");
        return;

      case 14:
        ((CustomTipPop)this.target).dismiss();
        return;

      case 13: {
        // The popup is built on the activity held by the global PopupState.redClickPop reference,
        // while target must be the WebView used to schedule the dismissal.
        ActivityRef redClickPop = PopupState.redClickPop;
        CustomTipPop dialog = new CustomTipPop(redClickPop.activity);

        o_2 config = new o_2();
        config.a = Boolean.valueOf(true);
        config.b = Boolean.valueOf(true);
        config.c = Boolean.valueOf(false);
        config.d = Boolean.valueOf(false);
        config.e = null;
        config.f = null;
        config.h = 15.0F;
        config.i = Boolean.valueOf(false);
        config.k = Boolean.valueOf(true);
        config.l = Boolean.valueOf(false);
        config.m = Boolean.valueOf(true);
        config.n = 0;
        config.q = false;
        config.r = true;
        config.p = true;
        config.o = 200;

        dialog.a = config;
        dialog.show();

        // dismiss the tip popup one second later
        ((WebView)this.target).postDelayed(new TaskRunner(dialog, 14), 1000L);
        return;
      }

      case 12:
        ((UserSettingsHolder)this.target).notifyDataSetChanged();
        return;

      case 11:
        ((androidx.concurrent.futures.h_2)this.target).a(null);
        return;

      // cancel(true) also interrupts the task if it is already running.
      case 10:
        ((ScheduledFuture)this.target).cancel(true);
        return;

      case 9: {
        ChatActivity chatActivity = ((PinnedSyncCallback)this.target).chatActivity;

        // Moves the pinned pager to the last entry: with three pinned items, size 3 gives index 2.
        chatActivity.binding.pinnedPager.setCurrentItem(chatActivity.pinnedList.size() - 1);
        return;
      }

      case 8: {
        ChatActivity chatActivity = (ChatActivity)((p_2)this.target).b;

        // The second argument is true only while unreadCount is above zero, so the title's float
        // layout is handled according to the unread count.
        com.bumptech.glide.c_2.z(chatActivity.binding.titleBar.floatLayout, chatActivity.unreadCount > 0, true, false);
        return;
      }

      case 7:
        ((PendingAction)this.target).trigger();
        return;

      case 6: {
        TaskHandle task = (TaskHandle)((b1_2)this.target).b;

        task.getClass();

        return;
      }

      case 5: {
        Runnable runnable = (Runnable)this.target;
        // The wrapped runnable may be null, in which case nothing happens.
        if (runnable != null) {
          runnable.run();
        }
        return;
      }

      case 4: {
        CompleterHolder holder = (CompleterHolder)this.target;
        androidx.concurrent.futures.h_2 mCompleter = holder.completer;

        // Completes the completer with null at most once: it is cleared after use, so a repeated
        // run does nothing.
        if (mCompleter != null) {
          mCompleter.a(null);
          holder.completer = null;
        }
        return;
      }

      case 3:
        ((RequestResult)this.target).deliver(null);
        return;

      case 2: {
        PendingRequest request = (PendingRequest)this.target;
        // finished keeps this to one pass: the callback fires, the request leaves its owner's
        // activeRequests, then the flag is set, so a second run does nothing.
        if (!request.finished) {
          RequestCallback callback = request.callback;
          if (callback != null) {
            // The callback is optional; removal and the finished flag still happen without it.
            callback.onRequestDone(request.call);
          }

          request.owner.activeRequests.remove(request);

          request.finished = true;
        }
        return;
      }

      case 1: {
        InputConfirmPopupView popup = (InputConfirmPopupView)this.target;
        View underlineView = popup.B;

        // Before layout the measured width is zero, so nothing is built until the view has been
        // measured.
        if (underlineView.getMeasuredWidth() > 0) {
          // Gray line for the normal state and the theme primary color for focus, both sized to
          // the measured width.
          BitmapDrawable normalDrawable = DrawableUtils.createLineDrawable(popup.getContext(), underlineView.getMeasuredWidth(), Color.parseColor("#888888"));
          BitmapDrawable focusedDrawable = DrawableUtils.createLineDrawable(popup.getContext(), underlineView.getMeasuredWidth(), ThemeColors.primaryColor);
          StateListDrawable background = new StateListDrawable();
          // The focused state must be added before the empty state set, because a
          // StateListDrawable uses the first entry that matches and the empty set matches every
          // state.
          background.addState(new int[] { android.R.attr.state_focused }, focusedDrawable);
          background.addState(new int[0], normalDrawable);
          underlineView.setBackgroundDrawable(background);
        }
        return;
      }

      case 0: {
        SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView)this.target;

        // Listeners are called with null while the surface still exists, before the texture and
        // surface are released.
        if (field(sphericalGLSurfaceView, "surface") != null) {
          for (b0_2 videoListener : (CopyOnWriteArrayList<b0_2>)field(sphericalGLSurfaceView, "videoSurfaceListeners")) {
            videoListener.a.T1(null);
          }
        }
        if (field(sphericalGLSurfaceView, "surfaceTexture") != null)
        {
          ((SurfaceTexture)field(sphericalGLSurfaceView, "surfaceTexture")).release();
        }
        if (field(sphericalGLSurfaceView, "surface") != null)
        {
          ((Surface)field(sphericalGLSurfaceView, "surface")).release();
        }
        // Fields are cleared after release so a later run's null checks skip the already released
        // objects.
        setField(sphericalGLSurfaceView, "surfaceTexture", null);
        setField(sphericalGLSurfaceView, "surface", null);
        return;
      }
    }
  }

  /** Reads a private field of the library's SphericalGLSurfaceView by its name. */
  private static Object field(SphericalGLSurfaceView owner, String name) {
    try {
      // getDeclaredField finds only fields declared on SphericalGLSurfaceView itself, not
      // inherited ones, and setAccessible lets a private one be read.
      java.lang.reflect.Field f = SphericalGLSurfaceView.class.getDeclaredField(name);
      f.setAccessible(true);
      return f.get(owner);
    } catch (ReflectiveOperationException e) {
      // Any reflective failure, such as an unknown field name, becomes an unchecked
      // IllegalStateException that propagates out of run.
      throw new IllegalStateException(e);
    }
  }

  /**
   * Writes a private field of SphericalGLSurfaceView by name, with the same lookup and error rules
   * as field.
   */
  private static void setField(SphericalGLSurfaceView owner, String name, Object value) {
    try {
      java.lang.reflect.Field f = SphericalGLSurfaceView.class.getDeclaredField(name);
      f.setAccessible(true);
      f.set(owner, value);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Calls a private no-argument method of the library's CarouselLayoutManager by its name. */
  private static void call(CarouselLayoutManager owner, String name) {
    try {
      // getDeclaredMethod with no parameter types matches only a no-argument method declared on
      // CarouselLayoutManager itself.
      java.lang.reflect.Method m = CarouselLayoutManager.class.getDeclaredMethod(name);
      m.setAccessible(true);
      m.invoke(owner);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
