/*
 * Maps each of 21 app layouts to its binding in both directions: getDataBinder goes from a layout
 * id to a new binding, and getLayoutId goes from a root view tag back to the id. The two switches
 * list the same 21 layouts, so a layout added to one must be added to the other. An id or tag that
 * isn't listed gives null or 0, and the result of collectDependencies lets the library mapper
 * answer for it. No state is kept, so every call stands alone.
 */
package csxm.yymy.myspy;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.CreateLineBindingImpl;
import app.ui.binding.DramaFragmentBindingImpl;
import app.ui.binding.Game1BindingImpl;
import app.ui.binding.Game2BindingImpl;
import app.ui.binding.HomeFragmentBindingImpl;
import app.ui.binding.HomeRecordBindingImpl;
import app.ui.binding.ListRefreshBindingImpl;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.MyFragmentBindingImpl;
import app.ui.binding.PlayBindingImpl;
import app.ui.binding.SelFileBindingImpl;
import app.ui.binding.SelMusicBindingImpl;
import app.ui.binding.SelPictureBindingImpl;
import app.ui.binding.TeleFragmentBindingImpl;

import flc.ast.databinding.ActivityGameBindingImpl;
import flc.ast.databinding.ActivityHomeDetailsBindingImpl;
import flc.ast.databinding.ActivityHomeSearchBindingImpl;
import flc.ast.databinding.ActivityInfoDetailsBindingImpl;
import flc.ast.databinding.ActivityStartTeleBindingImpl;
import flc.ast.databinding.FragmentGameBindingImpl;
import flc.ast.databinding.FragmentInfoBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app module's mapper: it turns an app layout id into its hand-written binding, and a root tag
 * layout/<name>_0 into the layout id. Layouts of the teleprompter library and the libraries below
 * it are resolved by the mappers from collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The binding class is chosen from layoutId alone. The view is passed to the binding's
     * constructor unchanged, and every call builds a new binding object.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case pairs one R.layout id with its Impl. The Impls come from two packages,
        // app.ui.binding and flc.ast.databinding, so the class name need not follow the layout
        // name: activity_home gives MainActivityBindingImpl and activity_home_more gives
        // ListRefreshBindingImpl.
        switch (layoutId) {
            case R.layout.activity_create_line:
                return new CreateLineBindingImpl(component, view);
            // activity_game uses ActivityGameBindingImpl from flc.ast.databinding, while
            // activity_game1 and activity_game2 below use Game1BindingImpl and Game2BindingImpl
            // from app.ui.binding.
            case R.layout.activity_game:
                return new ActivityGameBindingImpl(component, view);
            case R.layout.activity_game1:
                return new Game1BindingImpl(component, view);
            case R.layout.activity_game2:
                return new Game2BindingImpl(component, view);
            case R.layout.activity_home:
                return new MainActivityBindingImpl(component, view);
            case R.layout.activity_home_details:
                return new ActivityHomeDetailsBindingImpl(component, view);
            case R.layout.activity_home_more:
                return new ListRefreshBindingImpl(component, view);
            case R.layout.activity_home_record:
                return new HomeRecordBindingImpl(component, view);
            case R.layout.activity_home_search:
                return new ActivityHomeSearchBindingImpl(component, view);
            case R.layout.activity_info_details:
                return new ActivityInfoDetailsBindingImpl(component, view);
            case R.layout.activity_play:
                return new PlayBindingImpl(component, view);
            case R.layout.activity_sel_file:
                return new SelFileBindingImpl(component, view);
            case R.layout.activity_sel_music:
                return new SelMusicBindingImpl(component, view);
            case R.layout.activity_sel_picture:
                return new SelPictureBindingImpl(component, view);
            case R.layout.activity_start_tele:
                return new ActivityStartTeleBindingImpl(component, view);
            case R.layout.fragment_drama:
                return new DramaFragmentBindingImpl(component, view);
            case R.layout.fragment_game:
                return new FragmentGameBindingImpl(component, view);
            case R.layout.fragment_home:
                return new HomeFragmentBindingImpl(component, view);
            case R.layout.fragment_info:
                return new FragmentInfoBindingImpl(component, view);
            case R.layout.fragment_my:
                return new MyFragmentBindingImpl(component, view);
            case R.layout.fragment_tele:
                return new TeleFragmentBindingImpl(component, view);
            default:
                // Not an app layout: the merged mapper asks the dependencies.
                return null;
        }
    }

    /**
     * Gives null for every id, so any multi-view lookup is left to the mappers from
     * collectDependencies.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Only layouts with a <merge> root need this, and the app has none.
        return null;
    }

    /**
     * Reverses the first switch for a root view tag. For example, "layout/activity_play_0" gives
     * R.layout.activity_play, which getDataBinder then turns into PlayBindingImpl.
     */
    @Override
    public int getLayoutId(String tag) {
        // This check has to come before the switch, because a Java switch on a null String throws
        // NullPointerException. A null tag gets the same 0 as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // A tag must match exactly, case included, and each one has the form "layout/" + layout
        // name + "_0". A misspelt tag falls through to default and gives 0, just as a layout that
        // is missing here would.
        switch (tag) {
            case "layout/activity_create_line_0":
                return R.layout.activity_create_line;
            case "layout/activity_game_0":
                return R.layout.activity_game;
            case "layout/activity_game1_0":
                return R.layout.activity_game1;
            case "layout/activity_game2_0":
                return R.layout.activity_game2;
            case "layout/activity_home_0":
                return R.layout.activity_home;
            case "layout/activity_home_details_0":
                return R.layout.activity_home_details;
            case "layout/activity_home_more_0":
                return R.layout.activity_home_more;
            case "layout/activity_home_record_0":
                return R.layout.activity_home_record;
            case "layout/activity_home_search_0":
                return R.layout.activity_home_search;
            case "layout/activity_info_details_0":
                return R.layout.activity_info_details;
            case "layout/activity_play_0":
                return R.layout.activity_play;
            case "layout/activity_sel_file_0":
                return R.layout.activity_sel_file;
            case "layout/activity_sel_music_0":
                return R.layout.activity_sel_music;
            case "layout/activity_sel_picture_0":
                return R.layout.activity_sel_picture;
            case "layout/activity_start_tele_0":
                return R.layout.activity_start_tele;
            case "layout/fragment_drama_0":
                return R.layout.fragment_drama;
            case "layout/fragment_game_0":
                return R.layout.fragment_game;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_info_0":
                return R.layout.fragment_info;
            case "layout/fragment_my_0":
                return R.layout.fragment_my;
            case "layout/fragment_tele_0":
                return R.layout.fragment_tele;
            // 0 stands for no layout of this module. Any tag not listed above lands here,
            // including tags of library layouts.
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The app layouts declare no variables.
        return null;
    }

    /**
     * Returns a new one-element list on every call, so a caller may change it without affecting
     * later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The teleprompter mapper lists the base adapters and the stark library in turn.
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The library's mapper has the same simple name as this class, so it has to be written
        // fully qualified here. An import would clash with this class's own name.
        result.add(new com.valtaza.teleprompter.lib.DataBinderMapperImpl());
        return result;
    }
}
