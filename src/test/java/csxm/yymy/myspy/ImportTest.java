/*
 * Robolectric tests of the three import paths of CreateLineActivity: a text file, an audio file
 * and a picture. Each test writes files into simulated storage, taps an editor button, and builds
 * the picker from the started-for-result intent. It then waits for the asynchronous listing, taps
 * a row and confirms the selection dialog. After that it either expects a toast with the picker
 * left open, or passes the picker's result back to the editor and reads the editor's text.
 * openPicker must run before returnToEditor because it sets the shared editor field.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import flc.ast.activity.CreateLineActivity;
import flc.ast.activity.SelFileActivity;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.bean.AudioBean;

/**
 * Importing a script's text from a text file, an audio file and a picture on the device's storage.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportTest {

    /**
     * Set by openPicker and used by returnToEditor to deliver the picker's result.
     */
    private CreateLineActivity editor;

    @Before
    public void setUp() {
        // Both storage permissions are granted before each test so the pickers go on to list
        // files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Opens the picker from the editor's import button, as the user does, and waits for its list. */
    private Activity openPicker(int buttonId, int listId, int count) {
        editor = Robolectric.buildActivity(CreateLineActivity.class).setup().get();
        editor.findViewById(buttonId).performClick();
        // The picker's class is read from the recorded intent, so the test opens whichever picker
        // the button asked for.
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        Activity picker;
        try {
            // Building with the recorded intent makes picker.getIntent() return the original
            // request, which returnToEditor passes back.
            picker = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        RecyclerView list = picker.findViewById(listId);
        // Listing runs asynchronously, so the test waits up to 10 s. The count covers only the
        // files the picker accepts; for example, textFileImport writes three files but expects
        // two.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == count, 10000);
        TestSupport.idle(100);
        assertEquals(View.VISIBLE, list.getVisibility());
        return picker;
    }

    /** The index of the listed item whose text (path or URI) ends with the name. */
    private static int indexOf(Activity picker, int listId, String name) {
        StkProviderMultiAdapter<?> adapter = (StkProviderMultiAdapter<?>) ((RecyclerView) picker.findViewById(listId)).getAdapter();
        for (int i = 0; i < adapter.getValidData().size(); i++) {
            Object item = adapter.getValidData().get(i);
            // Each picker keeps its own item type: a File for text, a SelectMediaEntity with a URI
            // for pictures, and an AudioBean for audio.
            String text = item instanceof File ? ((File) item).getPath() : item instanceof SelectMediaEntity
                    ? ((SelectMediaEntity) item).getUri().toString() : ((AudioBean) item).getPath();
            if (text.endsWith(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static View row(Activity picker, int listId, String name) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is first given time to bind.
        TestSupport.idle(100);
        RecyclerView list = picker.findViewById(listId);
        return list.findViewHolderForAdapterPosition(indexOf(picker, listId, name)).itemView;
    }

    /** Taps the confirm button of the selection dialog. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvDialogSelectRight).performClick();
    }

    private static void assertToast(Activity picker, int stringId) {
        TestSupport.idle(100);
        assertEquals(picker.getString(stringId), TestSupport.toastText());
        // After a failure the picker must stay open so the user can choose again.
        assertFalse(picker.isFinishing());
    }

    /** Hands the picker's result back to the editor and returns the editor's text. */
    private String returnToEditor(Activity picker) {
        // The picker must have finished with RESULT_OK before its result is handed to the editor.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // This feeds the original request, the result code and the result data to the editor as an
        // activity result.
        shadowOf(editor).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return ((TextView) editor.findViewById(R.id.etCreateLineText)).getText().toString();
    }

    @Test
    public void textFileImport() throws Exception {
        TestSupport.putFile("Documents/notes.txt", "first line\nsecond line".getBytes("UTF-8"));
        TestSupport.putFile("Download/empty.txt", new byte[0]);
        // A non-text file that the text picker must leave out of its list.
        TestSupport.putFile("Download/photo.pdf", new byte[]{1, 2, 3});
        Activity picker = openPicker(R.id.tvCreateLineSelWord, R.id.rvSelFileList, 2);

        View notes = row(picker, R.id.rvSelFileList, "notes.txt");
        String desc = ((TextView) notes.findViewById(R.id.tvSelFileItemDesc)).getText().toString();
        // The description is a date, a time, two spaces and then the size. The size is 22 because
        // "first line" (10 bytes) + newline (1) + "second line" (11) = 22.
        assertTrue(desc, desc.matches("\\d{4}\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d:\\d\\d  \\S.*"));
        assertTrue(desc, desc.contains("22"));

        // An empty file toasts and the screen stays.
        row(picker, R.id.rvSelFileList, "empty.txt").performClick();
        confirmDialog();
        // An empty file gives the "no words" toast and the picker stays open.
        assertToast(picker, R.string.file_is_no_word);

        notes.performClick();
        confirmDialog();
        // The newline is dropped when the text reaches the editor.
        assertEquals("first linesecond line", returnToEditor(picker));
    }

    @Test
    public void textFilesNoneListed() {
        // No files are written, so the list should end up empty.
        Activity picker = Robolectric.buildActivity(SelFileActivity.class).setup().get();
        View noData = picker.findViewById(R.id.selFileNoData);
        TestSupport.waitFor(() -> noData.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, picker.findViewById(R.id.rvSelFileList).getVisibility());
    }

    @Test
    public void speechImport() throws Exception {
        // A spoken sample copied from the test resources.
        TestSupport.putFile("Music/speech.pcm", TestSupport.resource("media/speech.pcm"));
        Activity picker = openPicker(R.id.tvCreateLineSelMusic, R.id.rvSelMusicList, 1);
        row(picker, R.id.rvSelMusicList, "speech.pcm").performClick();
        confirmDialog();
        // Speech recognition can be slow, so the wait allows up to 180 s for the picker to finish.
        TestSupport.waitFor(picker::isFinishing, 180000);
        String text = returnToEditor(picker);
        // The recognised text must contain at least one of the number words as a whole word.
        assertTrue(text, text.matches(".*\\b(one|two|three|four|five)\\b.*"));
    }

    @Test
    public void speechSilenceAndFailure() throws Exception {
        // 64000 zero bytes of audio, which hold no speech.
        TestSupport.putFile("Music/silence.pcm", new byte[64000]);
        // The File is kept so it can be deleted after it has been listed.
        File gone = TestSupport.putFile("Music/gone.wav", new byte[64000]);
        Activity picker = openPicker(R.id.tvCreateLineSelMusic, R.id.rvSelMusicList, 2);

        row(picker, R.id.rvSelMusicList, "silence.pcm").performClick();
        confirmDialog();
        // Waits for any toast, then checks that it is the "no words" message.
        TestSupport.waitFor(() -> TestSupport.toastText() != null, 180000);
        assertToast(picker, R.string.music_is_no_word);

        // A file that went away after listing: the recogniser's message is shown.
        assertTrue(gone.delete());
        row(picker, R.id.rvSelMusicList, "gone.wav").performClick();
        confirmDialog();
        // Waits until a toast other than the earlier "no words" one appears, so the old toast is
        // not mistaken for the new one.
        TestSupport.waitFor(() -> !picker.getString(R.string.music_is_no_word)
                .equals(TestSupport.toastText()), 180000);
        String msg = TestSupport.toastText();
        // The recogniser's failure message names the missing file, and the picker stays open.
        assertTrue(msg, msg.contains("gone.wav"));
        assertFalse(picker.isFinishing());
    }

    private static byte[] blankPng() throws Exception {
        // A 200 by 80 image filled white, holding no text, encoded as PNG bytes with ImageIO.
        BufferedImage image = new BufferedImage(200, 80, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 200, 80);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    @Test
    public void pictureImport() throws Exception {
        TestSupport.putFile("Pictures/words.png", TestSupport.resource("media/words.png"));
        TestSupport.putFile("DCIM/blank.png", blankPng());
        Activity picker = openPicker(R.id.tvCreateLineSelPicture, R.id.rvSelPictureList, 2);

        // Confirm with nothing chosen only asks to choose.
        picker.findViewById(R.id.tvSelPictureConfirm).performClick();
        // The confirm button gives a toast and does not finish the picker.
        assertToast(picker, R.string.sel_picture_none);

        View words = row(picker, R.id.rvSelPictureList, "words.png");
        words.performClick();
        // The row is looked up again after the tap so the check reads the rebound view.
        assertEquals(View.VISIBLE, row(picker, R.id.rvSelPictureList, "words.png").findViewById(R.id.tvSelPictureItemSel).getVisibility());
        picker.findViewById(R.id.tvSelPictureConfirm).performClick();
        confirmDialog();
        TestSupport.waitFor(picker::isFinishing, 180000);
        // The text read from the picture reaches the editor; surrounding whitespace is trimmed
        // before the compare.
        assertEquals("HELLO WORLD", returnToEditor(picker).trim());
    }

    @Test
    public void pictureWithoutWords() throws Exception {
        TestSupport.putFile("Pictures/words.png", TestSupport.resource("media/words.png"));
        TestSupport.putFile("DCIM/blank.png", blankPng());
        Activity picker = openPicker(R.id.tvCreateLineSelPicture, R.id.rvSelPictureList, 2);

        // Choosing another picture moves the check mark to it.
        row(picker, R.id.rvSelPictureList, "words.png").performClick();
        row(picker, R.id.rvSelPictureList, "blank.png").performClick();
        // Only one picture is marked at a time, so words.png loses its mark.
        assertEquals(View.GONE, row(picker, R.id.rvSelPictureList, "words.png").findViewById(R.id.tvSelPictureItemSel).getVisibility());
        picker.findViewById(R.id.tvSelPictureConfirm).performClick();
        confirmDialog();
        TestSupport.waitFor(() -> TestSupport.toastText() != null, 180000);
        // A picture without text gives the "no words in image" toast and the picker stays open.
        assertToast(picker, R.string.img_is_no_word);
    }
}
