/*
 * Checks single library classes one by one through their public calls, without launching the app's
 * screens. Each test builds the object, makes one call and checks the result. Robolectric supplies
 * the looper, views, dialogs and accessibility nodes. Tests share only the Application from
 * RuntimeEnvironment, and the spring test also installs its own AnimationHandler as the current
 * handler.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.entity.AppVersion;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.internal.CheckableItem;
import com.google.android.material.internal.ChipSelectionTracker;
import com.google.common.base.u_2;
import com.lorvevan.tsdd.demo.R;

import java.time.Duration;
import java.util.Arrays;

import accessibility.NodeInfoWrapper;
import accessibility.NodeProviderAdapter;
import accessibilitysupport.AccessibilityDelegate;
import animation.AnimationFrameCallback;
import animation.AnimationHandler;
import animation.SpringAnimation;
import animation.SpringForce;
import app.chip.ChipGroupHierarchyListener;
import app.factory.ProxyDecoder;
import app.factory.RequestContext;
import app.factory.TransformerFactory;
import app.image.DurationFormatter;
import app.list.ItemAdapter;
import app.list.ViewHolderClickListener;
import app.response.ResponseWrapper;
import app.types.nonnull.NonNullSimpleType;
import constants.SharedConstants;
import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.h0_2;
import kotlin.reflect.jvm.internal.impl.types.r;
import kotlin.reflect.jvm.internal.impl.types.x0;

import org.jsoup.Jsoup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Area 12: the smaller library pieces, each through its public call. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Robolectric's Application, used as the Context for the views built here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void springFrameLoopMovesTheViewToItsFinalPositionAndStops() {
        AnimationHandler handler = new AnimationHandler();
        // Installed as the current handler, so the test holds the instance whose callbacks list is
        // checked at the end.
        AnimationHandler.currentHandler.set(handler);
        View view = new View(app);
        SpringForce spring = new SpringForce();
        spring.finalPosition = 100;
        // The animation is added to the handler's callbacks by hand and moves translation X from 0
        // toward the spring's final position, 100.
        handler.callbacks.add(new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, spring));
        ((AnimationFrameCallback) new top.zibin.luban.io.a_2(handler.frameCallback).c).doFrame(0);
        // Three seconds of main-looper time run frames until the spring settles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // A delta of 0 requires exactly 100, so the view must end on the final position, not just
        // near it.
        assertEquals(100f, view.getTranslationX(), 0f);
        // A finished animation is removed from the handler's callbacks.
        assertTrue(handler.callbacks.isEmpty());
    }

    /**
     * A checkable Chip that also implements CheckableItem and starts with the given id; View.NO_ID
     * leaves the id for the listener to assign.
     */
    static class CheckChip extends Chip implements CheckableItem {
        CheckChip(Context context, int id) {
            super(context);
            setId(id);
            setCheckable(true);
        }
    }

    @Test
    public void chipRecordsFollowAddedAndRemovedChipsAndSingleSelectionKeepsOneChecked() {
        Context themed = new ContextThemeWrapper(app, R.style.Theme_MaterialComponents_Light);
        ChipGroup group = new ChipGroup(themed);
        group.setSingleSelection(true);
        // The listener is called by hand with the group and chip, not through addView.
        ChipGroupHierarchyListener listener = new ChipGroupHierarchyListener(group);
        Chip chip = new CheckChip(themed, View.NO_ID);
        listener.onChildViewAdded(group, chip);
        // A chip added without an id is given one.
        assertNotEquals(View.NO_ID, chip.getId());
        chip.setChecked(true);
        assertEquals(chip.getId(), group.getCheckedChipId());
        listener.onChildViewRemoved(group, chip);
        // Removing the checked chip clears the group's checked id.
        assertEquals(View.NO_ID, group.getCheckedChipId());

        // The tracker's map is filled by hand, so the two chips are known by ids 1 and 2.
        ChipSelectionTracker tracker = new ChipSelectionTracker();
        tracker.singleSelection = true;
        CheckChip first = new CheckChip(themed, 1);
        CheckChip second = new CheckChip(themed, 2);
        tracker.chipsById.put(1, first);
        tracker.chipsById.put(2, second);
        assertTrue(tracker.checkChip(first));
        // With single selection, checking the second chip unchecks the first.
        assertTrue(tracker.checkChip(second));
        assertFalse(first.isChecked());
        assertEquals(2, tracker.getCheckedId());
        // With true the second chip stays checked and the call returns false; with false it is
        // unchecked and the checked id becomes -1.
        assertFalse(tracker.uncheckChip(second, true));
        assertTrue(second.isChecked());
        assertTrue(tracker.uncheckChip(second, false));
        assertEquals(-1, tracker.getCheckedId());
    }

    /**
     * Builds the payload from the given clip and source number, so each case below varies only
     * those two.
     */
    static androidx.core.view.i_2 content(ClipData clip, int source) {
        return new androidx.core.view.i_2(new androidx.core.view.h_2() {
            @Override public int c() { return source; }
            @Override public ClipData d() { return clip; }
            @Override public int M() { return 0; }
        });
    }

    @Test
    public void receivedContentIsInsertedAtTheSelectionOneItemALine() {
        EditText text = new EditText(app);
        text.setText("ab");
        // The cursor sits between a and b.
        text.setSelection(1);
        ClipData clip = ClipData.newPlainText("", "X");
        clip.addItem(new ClipData.Item("Y"));
        // With source 0 both items go in at the cursor, one per line, and the call returns null.
        assertNull(androidx.core.view.i1_2.o(text, content(clip, 0)));
        assertEquals("aX\nYb", text.getText().toString());
        androidx.core.view.i_2 fromSource2 = content(clip, 2);
        // With source 2 the call returns the very payload it was given.
        assertSame(fromSource2, androidx.core.view.i1_2.o(text, fromSource2));
    }

    @Test
    public void nodeVisitorCollectsAPagesTextWithSpacesBetweenBlocks() {
        StringBuilder text = new StringBuilder();
        // Line breaks and indentation in the HTML collapse to single spaces, and a space separates
        // the two paragraphs; the result is trimmed before it is compared.
        org.jsoup.nodes.p_2.traverse(new DurationFormatter(text, 0),
                Jsoup.parse("<p>Hello <b>big</b>\n  world</p><p>again</p>").body());
        assertEquals("Hello big world again", text.toString().trim());
    }

    @Test
    public void notNullTypeParameterKeepsSubstitutedTypesNotNull() {
        // The T built here and the one substituted below differ only in their first boolean, false
        // here and true there.
        a0_2 t = new a0_2("T", false, true, h0_2.c);
        NonNullSimpleType notNullT = new NonNullSimpleType(t);
        x0 substituted = notNullT.k(new a0_2("T", true, true, h0_2.c));
        assertTrue(substituted instanceof NonNullSimpleType);
        assertFalse(substituted.K());
        a0_2 string = new a0_2("String", false, false, h0_2.c);
        // assertSame requires the identical instance, not an equal one.
        assertSame(string, notNullT.k(string));
        r flexible = (r) notNullT.k(new r(string, new a0_2("String", true, false, h0_2.c)));
        assertFalse(flexible.c.K());
        assertEquals("T?", notNullT.Z_2(true).toString());
    }

    @Test
    public void joinerPutsTheSeparatorBetweenElementsAndRejectsNull() {
        assertEquals("a, 1, c", new u_2(", ", 1).d(Arrays.asList("a", 1, "c")));
        // The test passes only on a NullPointerException; any other exception, or none, fails it.
        try {
            new u_2(", ", 1).d(Arrays.asList("a", null));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void sharedUpdatePromptShowsTheNewVersionAndAForcedOneCannotBeDismissed() {
        // A real activity, created and resumed, gives the dialog a window to show in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppVersion version = new AppVersion();
        version.app_version = "2.0.1";
        // is_force is 1, which the assertion below expects to make the dialog not cancelable.
        version.is_force = 1;
        SharedConstants.instance.promptUpdate(activity, version);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog message must be exactly the version string.
        assertEquals("2.0.1", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void adaptersHandOnToTheirDelegates() {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        NodeProviderAdapter provider = new NodeProviderAdapter(new AccessibilityDelegate() {
            @Override
            public NodeInfoWrapper createNodeInfo(int id) {
                // The delegate returns a wrapper only for id 3 and null for any other id.
                return id == 3 ? new NodeInfoWrapper(node) : null;
            }
        });
        // The provider hands back the same node that the wrapper holds.
        assertSame(node, provider.createAccessibilityNodeInfo(3));
        assertNull(provider.createAccessibilityNodeInfo(4));

        ItemAdapter adapter = new ItemAdapter();
        // The start value, -2, differs from RecyclerView.NO_POSITION (-1), so the assertion proves
        // the handler was called.
        int[] clicked = {-2};
        adapter.clickHandler = (view, position) -> clicked[0] = position;
        // The holder is not attached to any RecyclerView, so its position is NO_POSITION, and that
        // is what reaches the handler.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(app)) {};
        new ViewHolderClickListener(adapter, holder).onClick(holder.itemView);
        assertEquals(RecyclerView.NO_POSITION, clicked[0]);

        // The factory's constructor argument, 0 or 1, decides which result type create returns.
        assertTrue(new TransformerFactory(0).create(new RequestContext()) instanceof ProxyDecoder);
        assertTrue(new TransformerFactory(1).create(new RequestContext()) instanceof ResponseWrapper);
    }
}
