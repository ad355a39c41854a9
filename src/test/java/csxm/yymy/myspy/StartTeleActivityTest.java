/*
 * Runs StartTeleActivity under Robolectric with two simulated camera lenses, covering a recording
 * started from the home screen's tele tab through to the saved record, and the filter, exposure,
 * delay and lens controls. Recording events are fired by hand through the CameraListener the
 * activity registered, read by reflection, and a VideoResult is built by reflection from its
 * nested Stub. Records are read back with SPUtil, and the float teleprompter service is checked to
 * start with the activity and stop when it is destroyed.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Mode;
import com.valtaza.teleprompter.lib.TpFloatService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.adapter.FilterAdapter;
import app.bean.TeleData;
import flc.ast.HomeActivity;
import flc.ast.activity.StartTeleActivity;
import stark.common.basic.utils.SPUtil;

/**
 * Recording with the teleprompter (StartTeleActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTeleActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        ShadowSettings.setCanDrawOverlays(true);
        // Two lenses with a video profile each, so the camera library opens its camera.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            ShadowCamera.addCameraInfo(facing, info);
            for (int quality = 0; quality < 2; quality++) {
                ShadowCamcorderProfile.addProfile(facing, quality, ShadowCamcorderProfile.createProfile(
                        10, quality, 2, 2, 1_000_000, 30, 640, 480, 3, 96_000, 44_100, 1));
            }
        }
    }

    /** The listener the activity registered: the camera library hands recording events over through it. */
    @SuppressWarnings("unchecked")
    private static CameraListener listener(CameraView camera) throws Exception {
        // mListeners is private to CameraView, so it is read by reflection; the last entry is
        // taken as the activity's, being the most recently added.
        Field f = CameraView.class.getDeclaredField("mListeners");
        f.setAccessible(true);
        List<CameraListener> listeners = (List<CameraListener>) f.get(camera);
        return listeners.get(listeners.size() - 1);
    }

    /** A finished video as the library reports it. */
    private static VideoResult videoResult(File file) throws Exception {
        // VideoResult takes a Stub: one is made with only file set and passed to VideoResult's
        // declared constructor, both opened with setAccessible; other fields keep their defaults.
        Class<?> stubClass = Class.forName("com.otaliastudios.cameraview.VideoResult$Stub");
        Constructor<?> stubCtor = stubClass.getDeclaredConstructor();
        stubCtor.setAccessible(true);
        Object stub = stubCtor.newInstance();
        stubClass.getField("file").set(stub, file);
        Constructor<VideoResult> ctor = VideoResult.class.getDeclaredConstructor(stubClass);
        ctor.setAccessible(true);
        return ctor.newInstance(stub);
    }

    @Test
    public void recordFromTeleTabSavesRecordingAndReturnsHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idle(500);
        // The tele tab is opened first and its start button pressed; the intent that starts is
        // used to build StartTeleActivity.
        home.findViewById(R.id.llTele).performClick();
        TestSupport.idle(500);
        home.findViewById(R.id.ivTaiCiStart).performClick();
        ActivityController<StartTeleActivity> controller =
                Robolectric.buildActivity(StartTeleActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        StartTeleActivity activity = controller.get();
        CameraView camera = activity.findViewById(R.id.cameraView);
        assertEquals(Mode.VIDEO, camera.getMode());
        TestSupport.idle(1100);
        // By 1.1 s after setup the float teleprompter service has been started.
        assertEquals(TpFloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        TextView time = activity.findViewById(R.id.tvStartTeleTime);
        activity.findViewById(R.id.ivStartTeleStart).performClick();
        TestSupport.idle(100);
        // The listener is fetched after the start click; onVideoRecordingStart starts the clock,
        // which reads 00:02 after 2.1 s, and onVideoRecordingEnd sets it back to 00:00.
        CameraListener cameraListener = listener(camera);
        cameraListener.onVideoRecordingStart();
        TestSupport.idle(2100);
        assertEquals("00:02", time.getText().toString());
        cameraListener.onVideoRecordingEnd();
        assertEquals("00:00", time.getText().toString());

        File video = TestSupport.putFile("DCIM/take.mp4", new byte[2048]);
        cameraListener.onVideoTaken(videoResult(video));
        // The copy is made in the background and saved on the main looper: give it a length of 1:15 in between.
        File dir = new File(app.getExternalFilesDir(null), "record");
        // Polls up to 500 × 20 ms = 10 s for the copy to appear; list() returns null while the
        // folder does not exist.
        for (int i = 0; i < 500 && (dir.list() == null || dir.list().length == 0); i++) {
            Thread.sleep(20);
        }
        String copy = dir.listFiles()[0].getPath();
        // The metadata is keyed by the copy's path, so it can only be added once that file exists;
        // 75000 ms is 1 min 15 s.
        ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "75000");
        Type type = new TypeToken<List<TeleData>>() {
        }.getType();
        // Waits up to 10 s for the saved list to appear in SPUtil under the List<TeleData> type.
        TestSupport.waitFor(() -> SPUtil.getObject(app, type) != null, 10_000);
        List<TeleData> records = SPUtil.getObject(app, type);
        assertEquals(1, records.size());
        TeleData record = records.get(0);
        assertEquals(copy, record.path);
        assertEquals(app.getString(R.string.tele_tip_text2), record.content);
        // 2048 bytes over 1024 gives 2, printed with three decimals as 2.000KB.
        assertEquals("2.000KB", record.size);
        // date uses yyyy.MM.dd while time starts with yyyy-MM-dd, both for today.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()), record.date);
        assertTrue(record.time.startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        assertEquals("01:15", record.duration);
        // Once saved, the activity goes back to HomeActivity.
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Destroying the activity stops the float service.
        controller.pause().stop().destroy();
        assertEquals(TpFloatService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void filterExposureDelayAndLensControls() throws Exception {
        // With lineContent empty no float service is started, which the check after the idle
        // confirms.
        StartTeleActivity.lineContent = "";
        StartTeleActivity activity = Robolectric.buildActivity(StartTeleActivity.class).setup().get();
        TestSupport.idle(1100);
        assertNull(shadowOf(app).getNextStartedService());
        CameraView camera = activity.findViewById(R.id.cameraView);

        View strip = activity.findViewById(R.id.llStartTeleFilter);
        View menu = activity.findViewById(R.id.llStartTeleMenu);
        activity.findViewById(R.id.tvStartTeleFilter).performClick();
        TestSupport.idle(100);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, menu.getVisibility());
        RecyclerView filters = activity.findViewById(R.id.rvStartTeleFilter);
        FilterAdapter adapter = (FilterAdapter) filters.getAdapter();
        // Item 3 is tapped: then only its selection mark shows and the camera filter has the same
        // class as that item's filter.
        filters.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestSupport.idle(100);
        assertFalse(filters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvFilterItemSel).isShown());
        assertTrue(filters.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvFilterItemSel).isShown());
        assertEquals(adapter.getItem(3).filter.getClass(), camera.getFilter().getClass());
        // Closing hides the strip and brings the menu back.
        activity.findViewById(R.id.llStartTeleClose).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());

        SeekBar light = activity.findViewById(R.id.sbStartTeleLight);
        activity.findViewById(R.id.tvStartTeleBrightness).performClick();
        assertEquals(View.VISIBLE, light.getVisibility());
        // Polls up to 10 s until the exposure bar has 40 steps; it starts at 20, the middle.
        TestSupport.waitFor(() -> light.getMax() == 40, 10_000);
        assertEquals(20, light.getProgress());
        // Progress 35, 15 steps above the middle, must give an exposure correction of 1.5.
        light.setProgress(35);
        assertEquals(1.5f, camera.getExposureCorrection(), 0.001);

        // Delay 0 -> 3 -> 7 -> 0 s; with 3 s the start counts down 3, 2, 1 with the button disabled.
        ImageView delay = activity.findViewById(R.id.ivStartTeleDelay);
        // The first tap sets a 3 s delay.
        delay.performClick();
        View start = activity.findViewById(R.id.ivStartTeleStart);
        TextView countdown = activity.findViewById(R.id.tvStartTeleCountdown);
        start.performClick();
        // The countdown is checked after each second; after about 3.1 s it is hidden and the start
        // button enabled again.
        TestSupport.idle(10);
        assertEquals("3", countdown.getText().toString());
        assertFalse(start.isEnabled());
        TestSupport.idle(1000);
        assertEquals("2", countdown.getText().toString());
        TestSupport.idle(1000);
        assertEquals("1", countdown.getText().toString());
        TestSupport.idle(1100);
        assertEquals(View.GONE, countdown.getVisibility());
        assertTrue(start.isEnabled());
        // Two more taps move the delay to 7 s and back to 0, each checked by the icon's resource
        // id.
        delay.performClick();
        assertEquals(R.drawable.yanshi07, shadowOf(delay.getDrawable()).getCreatedFromResId());
        delay.performClick();
        assertEquals(R.drawable.yanshi1, shadowOf(delay.getDrawable()).getCreatedFromResId());

        Facing facing = camera.getFacing();
        // Reversing switches the camera to the other lens.
        activity.findViewById(R.id.ivStartTeleReversal).performClick();
        assertNotEquals(facing, camera.getFacing());
    }
}
