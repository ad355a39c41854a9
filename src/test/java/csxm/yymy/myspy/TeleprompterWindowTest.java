/*
 * Robolectric tests drive the floating teleprompter window that TpFloatService creates, along with
 * its settings panel. open selects a script through TpSettingManager and then creates the service;
 * both the vertical and the horizontal layout binding of its TpFloatMainView show that script.
 * Settings go through TpPrefUtil: values saved before open are applied when the window is created,
 * and panel changes are saved and restyle both layouts. setUp uses reflection to reset the prefs
 * store, the TpSettingManager singleton and the database holder, which are process-wide. The
 * private mFloatSetView and mDataBinding fields are also read by reflection.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.teleprompter.lib.TpFloatService;
import com.valtaza.teleprompter.lib.TpSettingManager;
import com.valtaza.teleprompter.lib.databinding.FloatTpSetViewBinding;
import com.valtaza.teleprompter.lib.databinding.LayoutTpMainHBinding;
import com.valtaza.teleprompter.lib.databinding.LayoutTpMainVBinding;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;
import com.valtaza.teleprompter.lib.util.TpPrefUtil;
import com.valtaza.teleprompter.lib.widget.TpFloatMainView;
import com.valtaza.teleprompter.lib.widget.TpFloatSetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;

import taicidb.TaiciDbManager;

/**
 * The floating teleprompter (TpFloatService, TpFloatMainView) and its settings panel.
 */
@RunWith(RobolectricTestRunner.class)
public class TeleprompterWindowTest {

    /**
     * Kept so the close test can check through the shadow that the service stopped itself.
     */
    private ServiceController<TpFloatService> service;
    private TpFloatMainView window;
    private LayoutTpMainVBinding vertical;
    private LayoutTpMainHBinding horizontal;
    /**
     * The width limit used by the resize and docking checks.
     */
    private final int screenW = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;

    @Before
    public void setUp() throws Exception {
        // Settings, their store and the script database are process-wide singletons.
        ((SPUtils) field(TpPrefUtil.class, "sSpUtils").get(null)).clear();
        // Clearing the static field makes the next getInstance build a new manager with no
        // selected script.
        field(TpSettingManager.class, "sInstance").set(null, null);
        TaiciDbManager.instance = null;
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        // getDeclaredField finds only fields declared in that class itself; setAccessible opens
        // private ones, and for static fields get and set take null as the target.
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Opens the window as StartTeleActivity does: select the text, start the service. */
    private void open(String text) {
        TaiciBean bean = new TaiciBean();
        bean.setContent(text);
        // The script must be selected before create, since the window shows the selected script as
        // soon as the service is created.
        TpSettingManager.getInstance().setSelTaiciBean(bean);
        // create() runs only onCreate, which is enough for floatView to exist and be attached.
        service = Robolectric.buildService(TpFloatService.class).create();
        window = service.get().floatView;
        vertical = window.mDataBinding.verticalLayout;
        horizontal = window.mDataBinding.horizontalLayout;
        TestSupport.idle(100);
    }

    private FloatTpSetViewBinding openPanel() throws Exception {
        vertical.settingButton.performClick();
        TestSupport.idle(100);
        // The panel is read from the window's private field only after the settings tap, and its
        // binding from the panel's own private field.
        TpFloatSetView panel = (TpFloatSetView) field(TpFloatMainView.class, "mFloatSetView").get(window);
        return (FloatTpSetViewBinding) field(TpFloatSetView.class, "mDataBinding").get(panel);
    }

    private WindowManager.LayoutParams params() {
        // The window's position and size are held in the root's WindowManager.LayoutParams.
        return (WindowManager.LayoutParams) window.mDataBinding.getRoot().getLayoutParams();
    }

    private static void touch(View v, int action, float x, float y) {
        // Coordinates are relative to the view; recycle returns the event to the pool once it has
        // been dispatched.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void drag(View handle, float dx, float dy) {
        // One move carries the whole offset, so the handler sees dx and dy in a single step.
        touch(handle, MotionEvent.ACTION_DOWN, 100, 100);
        touch(handle, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy);
        touch(handle, MotionEvent.ACTION_UP, 100 + dx, 100 + dy);
    }

    private static int icon(ImageView button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** Both layouts show the text in this size (sp) and colour. */
    private void assertStyle(float sp, int color) {
        // getTextSize is in pixels, so the expected sp value is converted with the same display
        // metrics.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
        assertEquals(px, vertical.contentText.getTextSize(), 0.01);
        assertEquals(px, horizontal.contentText.getTextSize(), 0.01);
        assertEquals(color, vertical.contentText.getCurrentTextColor());
        assertEquals(color, horizontal.contentText.getCurrentTextColor());
    }

    @Test
    public void windowShowsScriptInSavedStyleAndPlaysPausesRestarts() {
        // Saved before open so that the window applies them when it is created.
        TpPrefUtil.saveFontSize(30);
        TpPrefUtil.saveFontColor("#FF0000");
        TpPrefUtil.saveScrollSpeed(5);
        // Fifty lines make the text taller than the view, so it can scroll.
        String text = "Line\n".repeat(50);
        open(text);
        assertTrue(window.mDataBinding.getRoot().isAttachedToWindow());
        assertEquals(text, vertical.contentText.getText().toString());
        assertEquals(text, horizontal.contentText.getText().toString());
        // The saved string #FF0000 is expected as the opaque colour int 0xFFFF0000.
        assertStyle(30, 0xFFFF0000);
        assertEquals(5, vertical.scrollView.getSpeed());

        vertical.playButton.performClick();
        assertEquals(R.drawable.ic_tp_pause, icon(vertical.playButton));
        TestSupport.idle(500);
        int y = vertical.scrollView.getScrollY();
        assertTrue("scrolled " + y, y > 20);
        vertical.playButton.performClick();
        assertEquals(R.drawable.ic_tp_play, icon(vertical.playButton));
        TestSupport.idle(500);
        // While paused, scrollY stays where it was.
        assertEquals(y, vertical.scrollView.getScrollY());

        // At the end it stops by itself; play then starts again from the top.
        vertical.playButton.performClick();
        // Sixty seconds of looper clock takes the scroll to the bottom, where
        // canScrollVertically(1) is false and the icon returns to play.
        TestSupport.idle(60_000);
        assertFalse(vertical.scrollView.canScrollVertically(1));
        assertEquals(R.drawable.ic_tp_play, icon(vertical.playButton));
        vertical.playButton.performClick();
        // Play at the end restarts from scrollY 0 and sets scrolling again.
        assertEquals(0, vertical.scrollView.getScrollY());
        assertTrue(vertical.scrollView.scrolling);
    }

    @Test
    public void rotateSwitchesLayoutsAndBackUpright() {
        open("Some words");
        int w = params().width;
        int h = params().height;
        float rotation = vertical.getRoot().getRotation();
        vertical.rotateButton.performClick();
        assertEquals(View.VISIBLE, horizontal.getRoot().getVisibility());
        assertEquals(View.GONE, vertical.getRoot().getVisibility());
        // Rotating swaps the window's width and height but keeps the view rotation unchanged;
        // rotating back restores the original width.
        assertEquals(h, params().width);
        assertEquals(rotation, horizontal.getRoot().getRotation(), 0.01);
        horizontal.rotateButton.performClick();
        assertEquals(View.VISIBLE, vertical.getRoot().getVisibility());
        assertEquals(View.GONE, horizontal.getRoot().getVisibility());
        assertEquals(w, params().width);
        assertEquals(rotation, vertical.getRoot().getRotation(), 0.01);
    }

    @Test
    public void dragMovesAndCornerResizesWithinBoundsBothSaved() {
        open("Some words");
        int x = params().x;
        int y = params().y;
        drag(vertical.moveHandle, 30, 40);
        assertEquals(x + 30, params().x);
        assertEquals(y + 40, params().y);
        // The move is saved at once; the stored y matches the new position.
        assertEquals(y + 40, TpPrefUtil.getMainFloatSizePos().y);

        drag(vertical.scaleHandle, 5000, 5000);
        // An oversized drag clamps the width at the screen width; the height stops at a maximum,
        // captured as maxH.
        assertEquals(screenW, params().width);
        int maxH = params().height;
        assertEquals(maxH, TpPrefUtil.getMainFloatSizePos().height);
        drag(vertical.scaleHandle, -5000, -5000);
        // Shrinking clamps at 40% of the screen width and 30% of maxH, truncated; e.g. a 1080 px
        // screen gives 432.
        assertEquals((int) (screenW * 0.4f), params().width);
        assertEquals((int) (maxH * 0.3f), params().height);
        assertEquals(params().width, TpPrefUtil.getMainFloatSizePos().width);

        // While the horizontal layout shows, the size is saved the portrait way round.
        vertical.rotateButton.performClick();
        drag(horizontal.moveHandle, 1, 1);
        // In the horizontal layout the window width is the portrait height, so the saved width
        // equals params().height; the small drag triggers the save.
        assertEquals(params().height, TpPrefUtil.getMainFloatSizePos().width);
    }

    @Test
    public void hideDocksAtRightEdgeTapRestoresSettingsOpensCloseStops() throws Exception {
        open("Some words");
        int bigW = params().width;
        vertical.hideButton.performClick();
        View small = window.mDataBinding.floatSmallView;
        assertEquals(View.VISIBLE, small.getVisibility());
        // Hiding docks the small view so that its right edge meets the screen's right edge.
        assertEquals(screenW, params().x + params().width);
        // A slow drag in small steps moves the button and is no tap.
        touch(small, MotionEvent.ACTION_DOWN, 100, 10);
        for (int i = 1; i <= 20; i++) {
            // Twenty 2 px steps move it 40 px left; the test expects these small steps to count as
            // a drag and not as a tap.
            touch(small, MotionEvent.ACTION_MOVE, 100 - 2 * i, 10);
        }
        touch(small, MotionEvent.ACTION_UP, 60, 10);
        assertEquals(View.VISIBLE, small.getVisibility());
        assertEquals(screenW - 40, params().x + params().width);
        // A down and up with no movement is a tap, which restores the full window at its earlier
        // width.
        touch(small, MotionEvent.ACTION_DOWN, 10, 10);
        touch(small, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(View.GONE, small.getVisibility());
        assertEquals(View.VISIBLE, vertical.getRoot().getVisibility());
        assertEquals(bigW, params().width);

        View panel = openPanel().getRoot();
        assertTrue(panel.isAttachedToWindow());
        // Close stops the service and detaches both the window and the panel.
        vertical.closeButton.performClick();
        TestSupport.idle(100);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(window.mDataBinding.getRoot().isAttachedToWindow());
        assertFalse(panel.isAttachedToWindow());
    }

    @Test
    public void panelChangesAreSavedAndShownInBothLayouts() throws Exception {
        // Saved before open so that the panel starts from these values.
        TpPrefUtil.saveFontSize(24);
        TpPrefUtil.saveScrollSpeed(30);
        open("Some words");
        FloatTpSetViewBinding p = openPanel();
        View size = p.adjustLayout.fontSizeSeekBar;
        assertEquals("24", p.adjustLayout.fontSizeText.getText().toString());
        // Thirty steps right from 24 stop at 60, and thirty steps left stop at 10, which shows the
        // slider's limits and that each step is saved.
        for (int i = 0; i < 30; i++) {
            size.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        }
        assertEquals("60", p.adjustLayout.fontSizeText.getText().toString());
        assertEquals(60, TpPrefUtil.getFontSize());
        for (int i = 0; i < 30; i++) {
            size.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        assertEquals("10", p.adjustLayout.fontSizeText.getText().toString());
        assertEquals(10, TpPrefUtil.getFontSize());

        RecyclerView colors = p.adjustLayout.colorList;
        // Position 2 in the colour list saves #FF0000 and restyles both layouts.
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("#FF0000", TpPrefUtil.getFontColor());
        assertStyle(10, 0xFFFF0000);

        // The slider shows 100 minus the stored speed (a delay per pixel).
        assertEquals("70", p.adjustLayout.speedText.getText().toString());
        // Progress 90 stores 100 - 90 = 10 and applies it to both scroll views; the earlier 70 was
        // 100 - 30.
        p.adjustLayout.speedSeekBar.setProgress(90);
        assertEquals(10, TpPrefUtil.getScrollSpeed());
        assertEquals(10, vertical.scrollView.getSpeed());
        assertEquals(10, horizontal.scrollView.getSpeed());
    }

    @Test
    public void scriptTabListsStoredScriptsAndChosenOneShowsFromTop() throws Exception {
        for (int i = 1; i <= 2; i++) {
            TaiciBean s = new TaiciBean();
            s.setTitle("Title " + i);
            s.setContent(("Script " + i + "\n").repeat(100));
            // Distinct create times give the two scripts a defined order.
            s.setCreateTime(i);
            TaiciDbHelper.insert(s);
        }
        open("Old\n".repeat(100));
        vertical.playButton.performClick();
        TestSupport.idle(1000);
        // Scrolling first makes the later reset to 0 observable.
        assertTrue(vertical.scrollView.getScrollY() > 0);
        FloatTpSetViewBinding p = openPanel();
        p.tabGroup.check(R.id.rbChangeTaici);
        // Checking the script tab hides the adjust layout; the list loads after a short idle.
        assertEquals(View.GONE, p.adjustLayout.getRoot().getVisibility());
        RecyclerView list = p.taiciLayout.taiciList;
        TestSupport.idle(100);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The expected content is read from the adapter's first item, so the test does not depend
        // on which script sorts first.
        String chosen = ((TaiciBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(0)).getContent();
        assertEquals(chosen, vertical.contentText.getText().toString());
        assertEquals(chosen, horizontal.contentText.getText().toString());
        assertEquals(0, vertical.scrollView.getScrollY());
        assertTrue(vertical.scrollView.scrolling);
        TestSupport.idle(100);
        // The idle lets the chosen row's selected state be updated before it is checked.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }
}
