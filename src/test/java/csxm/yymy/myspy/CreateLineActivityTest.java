/*
 * Drives CreateLineActivity under Robolectric and checks its results through the script table, the
 * started intents, toasts and dialogs. open() puts the line to edit into the editor's static field
 * before building the activity. rows() reads the table back in id order, and counter() reads the
 * byte counter without its label. The image-URL test serves a PNG from a local JDK HttpServer and
 * waits for the recognised words to appear in the text field.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.valtaza.teleprompter.lib.db.TaiciBean;
import com.valtaza.teleprompter.lib.db.TaiciDbHelper;

import flc.ast.activity.CreateLineActivity;
import flc.ast.activity.StartTeleActivity;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import taicidb.TaiciDbManager;

/** The script editor, its imports and the image-URL recognition. */
@RunWith(RobolectricTestRunner.class)
public class CreateLineActivityTest {

    private CreateLineActivity activity;
    private EditText title;
    private EditText text;

    @Before
    public void setUp() {
        // The manager is a static and can outlive a single test; with it cleared, rows() reads an
        // empty table until the editor saves something.
        TaiciDbManager.instance = null;
    }

    /** Opens the editor as TeleFragment does: the line to edit (or null) in the static field first. */
    private void open(TaiciBean bean) {
        // The field is set before the build because the editor reads it when it is created, as
        // editingUpdatesTheRow shows by finding the fields filled at once; null means a new
        // script.
        CreateLineActivity.bean = bean;
        activity = Robolectric.buildActivity(CreateLineActivity.class).setup().get();
        title = activity.findViewById(R.id.etCreateLineTitle);
        text = activity.findViewById(R.id.etCreateLineText);
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        if (TaiciDbManager.instance != null) {
            // Each row becomes "id:title:content", for example "1:Talk:Hello there", so one string
            // comparison checks all three columns.
            try (Cursor c = TaiciDbManager.instance.db.query("SELECT id, title, content FROM taici ORDER BY id", null)) {
                while (c.moveToNext()) {
                    rows.add(c.getInt(0) + ":" + c.getString(1) + ":" + c.getString(2));
                }
            }
        }
        return rows;
    }

    private String counter() {
        // Removing the byte_left label from the counter text leaves only the number, for example
        // "8".
        return ((TextView) activity.findViewById(R.id.tvCreateLineNum)).getText().toString()
                .replace(activity.getString(R.string.byte_left), "");
    }

    @Test
    public void newScriptIsSavedAndRecorderOpensWithItsText() {
        open(null);
        title.setText("Talk");
        text.setText("Hello there");
        tap(R.id.tvCreateLineRight);
        // The first save into an empty table gets id 1.
        assertEquals(Arrays.asList("1:Talk:Hello there"), rows());
        assertEquals(StartTeleActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The recorder receives the text through its static lineContent field, not through an
        // intent extra.
        assertEquals("Hello there", StartTeleActivity.lineContent);
    }

    @Test
    public void emptyTitleOrTextToastsAndSavesNothing() {
        open(null);
        text.setText("Some text");
        tap(R.id.tvCreateLineRight);
        assertEquals(activity.getString(R.string.hint_create_line), TestSupport.toastText());
        title.setText("A title");
        text.setText("");
        tap(R.id.tvCreateLineRight);
        assertEquals(activity.getString(R.string.hint_create_line2), TestSupport.toastText());
        // Neither toast path writes a row or starts a screen.
        assertEquals(0, rows().size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void editingUpdatesTheRow() {
        TaiciBean stored = new TaiciBean();
        stored.setTitle("Old");
        stored.setContent("old text");
        TaiciDbHelper.insert(stored);
        // The id is set by hand to 1, the id the first row gets, so saving updates that row rather
        // than adding a second one.
        stored.setId(1);
        open(stored);
        assertEquals("Old", title.getText().toString());
        assertEquals("old text", text.getText().toString());
        // "old text" is 8 ASCII characters, so it is also 8 bytes.
        assertEquals("8", counter());
        text.setText("new text");
        tap(R.id.tvCreateLineRight);
        assertEquals(Arrays.asList("1:Old:new text"), rows());
    }

    @Test
    public void counterFollowsTextBytesAndClearAsksThenEmptiesBoth() {
        open(null);
        title.setText("T");
        text.setText("abc\u00e9");
        // "abc" is 3 bytes and é is 2 bytes in UTF-8, so 4 characters give 5; the counter counts
        // bytes, not characters.
        assertEquals("5", counter());

        tap(R.id.tvCreateLineClear);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(activity.getString(R.string.is_clear),
                ((TextView) ask.findViewById(R.id.tvDialogSelectText)).getText().toString());
        ask.findViewById(R.id.tvDialogSelectCancel).performClick();
        // Cancel closes the question and leaves both fields unchanged.
        assertEquals("abc\u00e9", text.getText().toString());
        tap(R.id.tvCreateLineClear);
        // The same Dialog object from the first tap is clicked, so the editor shows that instance
        // again rather than building a new one.
        ask.findViewById(R.id.tvDialogSelectRight).performClick();
        assertFalse(ask.isShowing());
        // Joining both fields checks that the title and the text are both empty in one assertion.
        assertEquals("", title.getText().toString() + text.getText());
        assertEquals("0", counter());
    }

    @Test
    public void importButtonsOpenTheirScreensAndTheReturnedTextFillsTheScript() {
        open(null);
        int[] buttons = {R.id.tvCreateLineSelWord, R.id.tvCreateLineSelMusic, R.id.tvCreateLineSelPicture};
        String[] screens = {"SelFileActivity", "SelMusicActivity", "SelPictureActivity"};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i]);
            // Popping the started-for-result intent and sending it back through receiveResult
            // makes the result reach the editor with the request code it used.
            Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals("flc.ast.activity." + screens[i], intent.getComponent().getClassName());
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("REQUEST_TEXT", "from " + i));
            // Each round expects only the new "from i", so the returned text replaces the script
            // rather than being appended to it.
            assertEquals("from " + i, text.getText().toString());
        }
    }

    @Test
    public void imageUrlIsRecognisedIntoTheText() throws Exception {
        byte[] png = TestSupport.resource("media/words.png");
        // Port 0 lets the system pick a free port, which is read back when building the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/words.png");
            // A length of -1 sends headers with no body, so the 404 response is empty.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.length : -1);
            if (found) {
                exchange.getResponseBody().write(png);
            }
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            open(null);
            tap(R.id.tvCreateLineSelUrl);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText url = dialog.findViewById(R.id.etDialogUrlText);
            // Empty URL: a toast, and the dialog stays.
            dialog.findViewById(R.id.tvDialogUrlRight).performClick();
            assertEquals(activity.getString(R.string.please_input_img_url), TestSupport.toastText());
            assertTrue(dialog.isShowing());

            url.setText(base + "/words.png");
            dialog.findViewById(R.id.tvDialogUrlRight).performClick();
            assertFalse(dialog.isShowing());
            // The text arrives asynchronously, so the check polls until the field is non-empty,
            // for at most 30000 ms.
            TestSupport.waitFor(() -> text.getText().length() > 0, 30000);
            assertEquals("HELLO WORLD", text.getText().toString());

            // An address that serves no image: a toast, the text stays.
            tap(R.id.tvCreateLineSelUrl);
            // The URL field belongs to the same reused dialog, so the earlier field reference
            // still works.
            url.setText(base + "/missing.png");
            dialog.findViewById(R.id.tvDialogUrlRight).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.img_is_no_word).equals(TestSupport.toastText()), 30000);
            assertEquals("HELLO WORLD", text.getText().toString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0);
        }
    }
}
