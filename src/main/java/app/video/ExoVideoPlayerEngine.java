/*
 * Implements the picture selector's video engine on ExoPlayer and, through a second constructor,
 * acts as a tab mediator that mirrors a ViewPager2 adapter into TabLayout tabs. In player mode,
 * onStarPlayer builds a player for the given PlayerView and stores its PlayerEventListener, which
 * destroy and onPlayerDetachedFromWindow later take back off the player. Local media is then
 * handed to an IO task, while remote media starts directly. In tab mode, attach must run once
 * after the pager has an adapter; it wires page and tab callbacks plus an adapter observer, then
 * populateTabs builds the tabs. Each field holds a different class in each mode, so the two sets
 * of methods must not be mixed on one instance.
 */
package app.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.camera.core.impl.l0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.envelope.TabTitles;
import app.extract.ExtractorSet;
import app.media2.LocalMediaLoadTask;
import app.net.NetworkConfig;
import app.playback.PlaybackTask;
import app.player.PlayerEventListener;
import app.source.DataSourceProvider;
import app.source.MediaSourceProvider;
import app.util.MixedHandler;

import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.o_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPlayerListener;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Video player engine for the picture selector. When built with the
 * three-argument constructor it instead links a TabLayout to a ViewPager2,
 * reusing the same fields.
 */
public final class ExoVideoPlayerEngine
  implements VideoPlayerEngine
{
  /**
   * Main-looper Handler in player mode, used to remove a pending PlaybackTask; the TabTitles that
   * supply tab text in tab mode.
   */
  public final Object handler;

  /**
   * Set while a seek is in progress in player mode; in tab mode the same flag marks attach as done
   * and makes a second attach throw.
   */
  public boolean seeking;
  /**
   * Holds a pending PlaybackTask in player mode and the pager's adapter captured by attach in tab
   * mode.
   */
  public Object adapter;
  /**
   * CopyOnWriteArrayList of OnPlayerListener in player mode, the TabLayout in tab mode.
   */
  public final Object listeners;
  /**
   * Listener created by onStarPlayer in player mode, the ViewPager2 in tab mode.
   */
  public Object playerListener;

  public ExoVideoPlayerEngine() {
    // playerListener starts null, so destroy before any start skips the listener removal.
    this.listeners = new CopyOnWriteArrayList<>();
    this.playerListener = null;
    this.handler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void addPlayListener(OnPlayerListener paramOnPlayerListener) {
    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList)this.listeners;
    // The contains check keeps each listener registered once; the list can be changed while
    // another thread iterates over it.
    if (!copyOnWriteArrayList.contains(paramOnPlayerListener)) copyOnWriteArrayList.add(paramOnPlayerListener);
  }

  /**
   * Valid only in tab mode and only once; throws if already attached or if the pager has no
   * adapter yet, leaving seeking false in the latter case.
   */
  public void attach() {
    if (this.seeking) throw new IllegalStateException("TabLayoutMediator is already attached");

    ViewPager2 viewPager2 = (ViewPager2)this.playerListener;
    RecyclerView.Adapter pagerAdapter = viewPager2.getAdapter();
    this.adapter = pagerAdapter;
    if (this.adapter != null) {
      this.seeking = true;

      TabLayout tabLayout = (TabLayout)this.listeners;

      TabPageCallback pageCallback = new TabPageCallback(tabLayout);
      // A page callback built on the TabLayout goes to the pager, and a tab listener built on the
      // pager goes to the TabLayout.
      viewPager2.registerOnPageChangeCallback(pageCallback);
      tabLayout.addOnTabSelectedListener(new TabSelectionListener(viewPager2, 1));

      Object object = this.adapter;
      androidx.viewpager2.adapter.d_2 dataObserver = new androidx.viewpager2.adapter.d_2(this, 3);
      ((RecyclerView.Adapter)object).registerAdapterDataObserver(dataObserver);

      populateTabs();

      // Offset 0 places the tab indicator exactly on the pager's current page.
      tabLayout.setScrollPosition(viewPager2.getCurrentItem(), 0.0F, true, true);

      return;
    }
    throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
  }

  /**
   * Rebuilds every tab from scratch: all tabs are removed, one unselected tab per adapter item is
   * added, then the selection is synced with the pager. titles must hold at least as many entries
   * as the adapter has items, or the lookup throws ArrayIndexOutOfBoundsException.
   */
  public void populateTabs() {
    TabLayout tabLayout = (TabLayout)this.listeners;

    tabLayout.removeAllTabs();

    RecyclerView.Adapter adapter = (RecyclerView.Adapter)this.adapter;
    if (adapter != null) {
      int itemCount = adapter.getItemCount();
      int i;
      for (i = 0; i < itemCount; i++) {
        TabLayout.Tab tab = tabLayout.newTab();

        TabTitles tabTitles = (TabTitles)this.handler;
        // every title source labels the tab from its own title array
        switch (tabTitles.kind) {
          case 0:
            tab.setText(tabTitles.titles[i]);
            break;
          default:
            tab.setText(tabTitles.titles[i]);
            break;
          case 1:
            tab.setText(tabTitles.titles[i]);
            break;
        }
        tabLayout.addTab(tab, false);
      }

      // The pager's page is clamped to the last tab: current item 5 with 3 tabs selects min(5, 2)
      // = 2, and selectTab runs only if that differs from the current selection.
      if (itemCount > 0) {
        i = tabLayout.getTabCount() - 1;
        i = Math.min(((ViewPager2)this.playerListener).getCurrentItem(), i);
        if (i != tabLayout.getSelectedTabPosition()) {
          tabLayout.selectTab(tabLayout.getTabAt(i), true);
        }
      }
    }
  }

  /**
   * Removes a PlaybackTask still queued on the main handler and forgets it; with none stored,
   * nothing happens.
   */
  public void cancelPendingUpdate() {
    PlaybackTask pendingTask = (PlaybackTask)this.adapter;
    if (pendingTask != null) {
      ((Handler)this.handler).removeCallbacks(pendingTask);
      this.adapter = null;
    }
  }

  /**
   * Acts only when the view still has a player: the stored listener is passed to M1, L1 runs, and
   * the view's player is set to null, so a repeat call finds no player and does nothing.
   */
  @Override
  public void destroy(Object paramObject) {
    PlayerView playerView = (PlayerView)paramObject;
    e0_2 exoPlayer = (e0_2)playerView.getPlayer();
    if (exoPlayer != null) {
      PlayerEventListener playerListenerImpl = (PlayerEventListener)this.playerListener;
      if (playerListenerImpl != null) exoPlayer.M1(playerListenerImpl);
      exoPlayer.L1();
      playerView.setPlayer(null);
    }
  }

  /**
   * Returns false when the view has no player.
   */
  @Override
  public boolean isPlaying(Object paramObject) {
    Player player = ((PlayerView)paramObject).getPlayer();
    return (player != null && ((l0_2)player).W0());
  }

  @Override
  public View onCreateVideoPlayer(Context paramContext) {
    PlayerView playerView = new PlayerView(paramContext);
    // setUseController(false) hides PlayerView's own playback controls.
    playerView.setUseController(false);
    Log.d("ExoDecryptPlayerEngine", "onCreateVideoPlayer: ");
    return playerView;
  }

  /**
   * Clears the flag that onStartSeek set; the view is cast but otherwise unused.
   */
  public void onEndSeek(Object paramObject) {
    PlayerView playerView = (PlayerView)paramObject;
    this.seeking = false;
  }

  /**
   * Mirrors onResume but passes false where onResume passes true, and always 1 as the second X1
   * argument; does nothing without a player.
   */
  @Override
  public void onPause(Object paramObject) {
    Player player = ((PlayerView)paramObject).getPlayer();
    if (player != null) {
      e0_2 exoPlayer = (e0_2)player;
      exoPlayer.a2();
      int i = exoPlayer.D1();
      exoPlayer.X1(exoPlayer.A.c(i, false), 1, false);
    }
  }

  @Override
  public void onPlayerAttachedToWindow(Object paramObject) {
    PlayerView playerView = (PlayerView)paramObject;
  }

  /**
   * Same teardown as destroy, preceded by removing any PlaybackTask still queued on the main
   * handler.
   */
  @Override
  public void onPlayerDetachedFromWindow(Object paramObject) {
    PlayerView playerView = (PlayerView)paramObject;
    cancelPendingUpdate();
    e0_2 exoPlayer = (e0_2)playerView.getPlayer();
    if (exoPlayer != null) {
      PlayerEventListener playerListenerImpl = (PlayerEventListener)this.playerListener;
      if (playerListenerImpl != null) exoPlayer.M1(playerListenerImpl);
      exoPlayer.L1();
      playerView.setPlayer(null);
    }
  }

  @Override
  public void onResume(Object paramObject) {
    Player player = ((PlayerView)paramObject).getPlayer();
    if (player != null) {
      e0_2 exoPlayer = (e0_2)player;
      exoPlayer.a2();
      int i = exoPlayer.D1();
      int j = exoPlayer.A.c(i, true);
      // The second argument depends on j: j of 1 gives 1, any other value such as 0 or -1 gives 2.
      exoPlayer.X1(j, (j != 1) ? 2 : 1, true);
    }
  }

  /**
   * The position is narrowed to int, so only values up to Integer.MAX_VALUE pass unchanged;
   * without a player nothing happens.
   */
  public void onSeeking(Object paramObject, long paramLong) {
    Player player = ((PlayerView)paramObject).getPlayer();
    if (player != null) {
      l0_2 exoPlayer = (l0_2)player;
      exoPlayer.a1(((e0_2)exoPlayer).u1(), false, (int)paramLong);
    }
  }

  /**
   * Creates a fresh player for the view on every call: local paths get a builder with the
   * renderers factory only, while paths that isHasHttp accepts also get a MediaSourceProvider over
   * a DataSourceProvider.
   */
  @Override
  public void onStarPlayer(Object paramObject, LocalMedia paramLocalMedia) {
    e0_2 exoPlayer;
    PlayerView playerView = (PlayerView)paramObject;
    String availablePath = paramLocalMedia.getAvailablePath();
    if (!PictureMimeType.isHasHttp(availablePath)) {
      q_2 builder = new q_2(playerView.getContext());
      com.google.android.exoplayer2.k_2 renderersFactory = new com.google.android.exoplayer2.k_2(playerView.getContext());
      renderersFactory.c = true;

      // checkState throws IllegalStateException once r is true, and r is set just before the
      // player is constructed, so a builder can produce only one player.
      Assertions.checkState(!builder.r);

      builder.c = new o_2(renderersFactory, 0);

      Assertions.checkState(!builder.r);

      builder.r = true;
      exoPlayer = new e0_2(builder);
    } else {
      // remote media gets its own media source provider
      Context context = playerView.getContext();

      NetworkConfig networkConfig = new NetworkConfig(6);
      DataSourceProvider dataSourceProvider = new DataSourceProvider(networkConfig, 25);
      MediaSourceProvider mediaSourceProvider = new MediaSourceProvider(dataSourceProvider, new ExtractorSet());

      q_2 builder = new q_2(context);
      com.google.android.exoplayer2.k_2 renderersFactory = new com.google.android.exoplayer2.k_2(context);
      renderersFactory.c = true;

      Assertions.checkState(!builder.r);

      builder.c = new o_2(renderersFactory, 0);

      Assertions.checkState(!builder.r);

      builder.d = new o_2(mediaSourceProvider, 1);

      Assertions.checkState(!builder.r);

      builder.r = true;
      exoPlayer = new e0_2(builder);
    }

    playerView.setPlayer(exoPlayer);
    // The listener is stored before being added to l, so destroy and detach later remove this same
    // instance.
    PlayerEventListener playerListenerImpl = new PlayerEventListener(this, exoPlayer);
    this.playerListener = playerListenerImpl;
    exoPlayer.l.a(playerListenerImpl);

    Player player = playerView.getPlayer();
    if (player != null) {
      availablePath = paramLocalMedia.getAvailablePath();
      boolean isRemote = PictureMimeType.isHasHttp(availablePath);
      if (!isRemote) {
        Context context = playerView.getContext();
        String sourcePath = paramLocalMedia.getAvailablePath();
        String mimeType = paramLocalMedia.getMimeType();

        // The file name is the text after the last separator: dir/clip.mp4 gives clip.mp4, a name
        // without a separator stays whole, and an empty or null path gives an empty string.
        String fileName = paramLocalMedia.getAvailablePath();
        if (!TextUtils.isEmpty(fileName)) {
          int separatorIndex = fileName.lastIndexOf(File.separator);
          if (separatorIndex != -1) {
            fileName = fileName.substring(separatorIndex + 1);
          }
        } else {
          fileName = "";
        }

        MixedHandler mixedHandler = new MixedHandler(15, paramLocalMedia, player);
        // Local loading goes to PictureThreadUtils' IO executor, so this method returns before the
        // media is ready.
        PictureThreadUtils.executeByIo(new LocalMediaLoadTask(sourcePath, context, fileName, mimeType, mixedHandler));
      } else {
        com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri(availablePath);

        // Repeat mode 2 is Player.REPEAT_MODE_ALL, used when the selector config enables
        // isLoopAutoPlay; otherwise 0, Player.REPEAT_MODE_OFF.
        int repeatMode = SelectorProviders.getInstance().getSelectorConfig().isLoopAutoPlay ? 2 : 0;

        exoPlayer = (e0_2)player;
        exoPlayer.Q1(repeatMode);

        exoPlayer.e1(mediaItem);
        exoPlayer.K1();

        exoPlayer.a2();
        // Same start sequence as onResume: a focusResult of 1 passes 1, anything else passes 2.
        int focusResult = exoPlayer.A.c(exoPlayer.D1(), true);
        exoPlayer.X1(focusResult, (focusResult == 1) ? 1 : 2, true);
      }
    }
  }

  /**
   * Marks a seek as in progress until onEndSeek clears it.
   */
  public void onStartSeek(Object paramObject) {
    PlayerView playerView = (PlayerView)paramObject;
    this.seeking = true;
  }

  @Override
  public void removePlayListener(OnPlayerListener paramOnPlayerListener) {
    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList)this.listeners;
    // A null listener clears every registered listener instead of removing one.
    if (paramOnPlayerListener != null) {
      copyOnWriteArrayList.remove(paramOnPlayerListener);
    } else {
      copyOnWriteArrayList.clear();
    }
  }

  /**
   * Tab-mode constructor: stores the widgets and titles in the player-mode fields, leaving seeking
   * false and adapter null until attach runs.
   */
  public ExoVideoPlayerEngine(TabLayout tabLayout, ViewPager2 viewPager, TabTitles tabTitles) {
    this.listeners = tabLayout;
    this.playerListener = viewPager;
    this.handler = tabTitles;
  }
}
