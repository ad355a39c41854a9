/*
 * Drives the info list, its web details page and the film details screen under Robolectric,
 * comparing what they show with assets/catalog.json or with a film bean built by Gson.
 * InfoFragment sits in a bare FragmentActivity, and each tapped row or share button is checked
 * through the intent it starts, which is then replayed into a real activity where a later step
 * needs one. HomeDetailsActivity.myBean and InfoDetailsActivity.webUrl are static, so the film
 * tests set the bean before building the activity and clearStatics resets both after each test.
 */
package csxm.yymy.myspy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.InfoDetailsActivity;
import flc.ast.adapter.ActorAdapter;
import flc.ast.adapter.InfoAdapter;
import flc.ast.fragment.InfoFragment;
import flc.ast.utils.MyStkResMovieExtra;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResBeanExtraData;

/**
 * The info lists (InfoFragment, InfoAdapter, InfoDetailsActivity) and the film details
 * (HomeDetailsActivity, ActorAdapter): screens of another version, started directly as nothing
 * routes to them.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /**
     * Film bean in the JSON shape Gson maps onto StkResBeanExtraData<MyStkResMovieExtra>: two
     * tags, an extraData block with release date and background image, and two actors, the second
     * with an empty image path. The one-tag test edits it by replacing the exact text
     * "Drama","Family", so that substring has to stay as written.
     */
    private static final String FILM_JSON = "{\"id\":7,\"name\":\"Sea Light\",\"desc\":\"A keeper and his lamp.\","
            + "\"thumbUrl\":\"file:///android_asset/catalog/t1.png\",\"url\":\"data:text/html,film7\","
            + "\"actor\":\"Ann Lee\",\"tagNameList\":[\"Drama\",\"Family\"],\"extraData\":{\"releaseDate\":\"2021-05-04\","
            + "\"bgImage\":\"file:///android_asset/catalog/t2.png\",\"actorList\":[{\"img\":\"file:///android_asset/"
            + "catalog/t1.png\",\"name\":\"Tom Hart\",\"role\":\"Keeper\"},{\"img\":\"\",\"name\":\"Mia Cole\",\"role\":\"Wife\"}]}}";

    /**
     * Runs after every test, passing or failing, so a bean left by one film test cannot reach
     * filmDetailsWithoutBeanStayEmpty, which needs myBean to be null.
     */
    @After
    public void clearStatics() {
        HomeDetailsActivity.myBean = null;
        InfoDetailsActivity.webUrl = "";
    }

    /** The names the catalog holds for a tag, in order (the stand-in serves these). */
    private static List<String> catalogNames(String tag) throws Exception {
        // A tag absent from the file makes getAsJsonArray return null, and the for loop then
        // throws NullPointerException instead of giving an empty list; each entry must also carry
        // a name member.
        List<String> names = new ArrayList<>();
        try (Reader r = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets().open("catalog.json"))) {
            JsonArray items = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray(tag);
            for (JsonElement e : items) {
                names.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        return names;
    }

    private static List<String> shownNames(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data list rather than bound rows, so the result does not depend on
        // how many rows fit on the screen.
        for (StkResBean bean : ((InfoAdapter) rv.getAdapter()).getValidData()) {
            names.add(bean.getName());
        }
        return names;
    }

    private static FragmentActivity hostInfo() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found as soon as this
        // returns; the idle that follows gives the first page time to reach the adapter before
        // callers compare lists.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InfoFragment()).commitNow();
        TestSupport.idle(300);
        return host;
    }

    private static Intent sharedIntent(Intent chooser) {
        // The share must go through a chooser whose EXTRA_INTENT carries the ACTION_SEND
        // text/plain intent, which is returned so callers can read EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        return send;
    }

    @Test
    public void infoKindOpensItsListAndAnItemItsPageToShare() throws Exception {
        FragmentActivity host = hostInfo();
        RecyclerView rv = host.findViewById(R.id.rvInfoList);
        // The first page is the first six catalog names of that tag, in order; the tag needs at
        // least six entries or subList throws IndexOutOfBoundsException.
        assertEquals(catalogNames("TbnMG7Cqznc").subList(0, 6), shownNames(rv));

        host.findViewById(R.id.ivInfoKind2).performClick();
        TestSupport.idle(300);
        assertEquals(catalogNames("VRbwh6Xqzx0").subList(0, 6), shownNames(rv));
        // The second kind loads another tag and lays it out in three columns, with rows showing
        // the second image view and hiding the first.
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ivInfoItemImg2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ivInfoItemImg1).getVisibility());
        // Both kind buttons are checked by the drawable resource they were created from, so the
        // tapped one and the first one must each have changed image.
        assertEquals(R.drawable.yx2, shadowOf(((ImageView) host.findViewById(R.id.ivInfoKind2)).getDrawable())
                .getCreatedFromResId());
        assertEquals(R.drawable.yx11, shadowOf(((ImageView) host.findViewById(R.id.ivInfoKind1)).getDrawable())
                .getCreatedFromResId());

        // The item is read before the click so its URL is known; the started intent then builds
        // InfoDetailsActivity, whose WebView has to load that same URL.
        StkResBean first = ((InfoAdapter) rv.getAdapter()).getItem(0);
        row.performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(InfoDetailsActivity.class.getName(), open.getComponent().getClassName());
        InfoDetailsActivity details = Robolectric.buildActivity(InfoDetailsActivity.class, open).setup().get();
        assertEquals(first.getUrl(), shadowOf((WebView) details.findViewById(R.id.myWebView)).getLastLoadedUrl());

        details.findViewById(R.id.ivInfoDetailsShare).performClick();
        assertEquals(first.getUrl(), sharedIntent(shadowOf(details).getNextStartedActivity())
                .getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void kindsSetColumnsAndModesAndPagesLoadMoreAndRefresh() throws Exception {
        FragmentActivity host = hostInfo();
        RecyclerView rv = host.findViewById(R.id.rvInfoList);
        InfoAdapter adapter = (InfoAdapter) rv.getAdapter();
        // Each row is {button, span count, displayMode}: kind 3 gives one column in mode 2, kinds
        // 4 and 1 give two columns in mode 0. Ending on kind 1 brings back the first tag, which
        // the assertion and paging below rely on.
        int[][] kinds = {{R.id.ivInfoKind3, 1, 2}, {R.id.ivInfoKind4, 2, 0}, {R.id.ivInfoKind1, 2, 0}};
        for (int[] kind : kinds) {
            host.findViewById(kind[0]).performClick();
            TestSupport.idle(300);
            assertEquals(kind[1], ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
            assertEquals(kind[2], adapter.displayMode);
        }
        assertEquals(catalogNames("TbnMG7Cqznc").subList(0, 6), shownNames(rv));

        // Load more appends the next page (if the tag has one); refresh reloads page 1 over a cut list.
        SmartRefreshLayout refresh = host.findViewById(R.id.refreshInfo);
        List<String> all = catalogNames("TbnMG7Cqznc");
        refresh.autoLoadMore();
        TestSupport.idle(2000);
        // After load more the list holds the first twelve names, or all of them when the tag has
        // fewer: with nine entries Math.min gives subList(0, 9).
        assertEquals(all.subList(0, Math.min(12, all.size())), shownNames(rv));
        // Cutting the list to two items lets the refresh result be told from what was shown
        // before: refresh has to replace the list, leaving exactly the first six.
        adapter.setList(new ArrayList<>(adapter.getValidData().subList(0, 2)));
        refresh.autoRefresh();
        TestSupport.idle(2000);
        assertEquals(all.subList(0, 6), shownNames(rv));
    }

    @Test
    public void filmDetailsShowTheBeanAndShareItsUrl() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson builds extraData as
        // MyStkResMovieExtra rather than a map.
        HomeDetailsActivity.myBean = new Gson().fromJson(FILM_JSON,
                new TypeToken<StkResBeanExtraData<MyStkResMovieExtra>>() {
                }.getType());
        HomeDetailsActivity activity = Robolectric.buildActivity(HomeDetailsActivity.class).setup().get();
        TestSupport.idle(300);

        // The name is wrapped in 《》, and director and date follow their string resources after one
        // space.
        assertEquals("《Sea Light》", text(activity, R.id.tvHomeDetailsName));
        assertEquals(activity.getString(R.string.director_text) + " Ann Lee", text(activity, R.id.tvHomeDetailsDirector));
        assertEquals(activity.getString(R.string.date_text) + " 2021-05-04", text(activity, R.id.tvHomeDetailsDate));
        assertEquals("Drama", text(activity, R.id.tvHomeDetailsKind1));
        assertEquals("Family", text(activity, R.id.tvHomeDetailsKind2));
        assertEquals("A keeper and his lamp.", text(activity, R.id.tvHomeDetailsDesc));
        RecyclerView actors = activity.findViewById(R.id.rvActorList);
        assertTrue(actors.getAdapter() instanceof ActorAdapter);
        // Position 1 is the actor with an empty image path; its name and role are still bound.
        View actor = actors.getLayoutManager().findViewByPosition(1);
        assertEquals("Mia Cole", ((TextView) actor.findViewById(R.id.tvActorItemName)).getText().toString());
        assertEquals("Wife", ((TextView) actor.findViewById(R.id.tvActorItemDesc)).getText().toString());
        for (int id : new int[]{R.id.ivHomeDetailsImg, R.id.ivHomeDetailsImg2, R.id.ivHomeDetailsBg}) {
            ImageView image = activity.findViewById(id);
            // Images need not be set right after setup, so each of the three views is polled for
            // up to 5 s until it has a drawable.
            TestSupport.waitFor(() -> image.getDrawable() != null, 5000);
        }

        activity.findViewById(R.id.ivHomeDetailsShare).performClick();
        assertEquals("data:text/html,film7", sharedIntent(shadowOf(activity).getNextStartedActivity())
                .getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void filmDetailsWithOneTagShowItAndLeaveTheOtherBlank() {
        // With one tag the second tag view is left with empty text, and the description is still
        // filled.
        HomeDetailsActivity.myBean = new Gson().fromJson(FILM_JSON.replace("\"Drama\",\"Family\"", "\"Drama\""),
                new TypeToken<StkResBeanExtraData<MyStkResMovieExtra>>() {
                }.getType());
        HomeDetailsActivity activity = Robolectric.buildActivity(HomeDetailsActivity.class).setup().get();
        assertEquals("Drama", text(activity, R.id.tvHomeDetailsKind1));
        assertEquals("", text(activity, R.id.tvHomeDetailsKind2));
        assertEquals("A keeper and his lamp.", text(activity, R.id.tvHomeDetailsDesc));
    }

    @Test
    public void filmDetailsWithoutBeanStayEmpty() {
        // No bean here, as clearStatics left it null: the name stays empty and tapping share
        // starts no activity.
        HomeDetailsActivity activity = Robolectric.buildActivity(HomeDetailsActivity.class).setup().get();
        assertEquals("", text(activity, R.id.tvHomeDetailsName));
        activity.findViewById(R.id.ivHomeDetailsShare).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
