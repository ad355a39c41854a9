/*
 * Maps data-binding layout ids and view tags to the binding classes for six teleprompter layouts.
 * A layout resource id is first turned into a local code 1–6 through layoutIdCodes. The root
 * view's tag must then equal the exact "layout/<name>_0" string for that code before the matching
 * binding is built. getLayoutId does the reverse lookup from tag to resource id through
 * LayoutIdMap, and collectDependencies adds two other mappers whose layouts are handled there.
 */
package com.valtaza.teleprompter.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import csxm.yymy.myspy.R;

import com.valtaza.teleprompter.lib.databinding.FloatTpSetViewBindingImpl;
import com.valtaza.teleprompter.lib.databinding.FloatTpViewBindingImpl;
import com.valtaza.teleprompter.lib.databinding.LayoutTpAdjustBindingImpl;
import com.valtaza.teleprompter.lib.databinding.LayoutTpChgTcBindingImpl;
import com.valtaza.teleprompter.lib.databinding.LayoutTpMainHBindingImpl;
import com.valtaza.teleprompter.lib.databinding.LayoutTpMainVBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps resource id to local code. Codes start at 1 because SparseIntArray.get returns 0 for a
   * missing key, which getDataBinder reads as a layout that isn't listed here.
   */
  public static final SparseIntArray layoutIdCodes  = new SparseIntArray(6);

  static {
    layoutIdCodes.put(R.layout.float_tp_set_view, 1);
    layoutIdCodes.put(R.layout.float_tp_view, 2);
    layoutIdCodes.put(R.layout.layout_tp_adjust, 3);
    layoutIdCodes.put(R.layout.layout_tp_chg_tc, 4);
    layoutIdCodes.put(R.layout.layout_tp_main_h, 5);
    layoutIdCodes.put(R.layout.layout_tp_main_v, 6);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null from SparseArray.get.
    return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_tp_adjust gives 3, while an id from another module gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag_ = view.getTag();
      if(tag_ == null) {
        // A bound root view must carry its layout tag, so a missing tag is thrown as an error
        // instead of being treated as an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          if("layout/float_tp_set_view_0".equals(tag_)) {
            return new FloatTpSetViewBindingImpl(component, view);
          }
          // A tag belonging to another layout, or with another suffix, is rejected here rather
          // than building a binding for a mismatched view.
          throw new IllegalArgumentException("The tag for float_tp_set_view is invalid. Received: " + tag_);
        }
        case 2: {
          if("layout/float_tp_view_0".equals(tag_)) {
            return new FloatTpViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for float_tp_view is invalid. Received: " + tag_);
        }
        case 3: {
          if("layout/layout_tp_adjust_0".equals(tag_)) {
            return new LayoutTpAdjustBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_adjust is invalid. Received: " + tag_);
        }
        case 4: {
          if("layout/layout_tp_chg_tc_0".equals(tag_)) {
            return new LayoutTpChgTcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_chg_tc is invalid. Received: " + tag_);
        }
        case 5: {
          if("layout/layout_tp_main_h_0".equals(tag_)) {
            return new LayoutTpMainHBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_main_h is invalid. Received: " + tag_);
        }
        case 6: {
          if("layout/layout_tp_main_v_0".equals(tag_)) {
            return new LayoutTpMainVBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tp_main_v is invalid. Received: " + tag_);
        }
      }
    }
    // Null means the layout id is not in layoutIdCodes.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For these six layouts the array form builds no binding; it only checks that the first view
    // has a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
    // Unboxes to the resource id, or gives 0 when the tag is not one of the six.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdMap {
    /**
     * The keys are the same tag strings that getDataBinder checks, so a tag accepted there maps
     * back to its layout here.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);

    static {
      tagToLayoutId.put("layout/float_tp_set_view_0", R.layout.float_tp_set_view);
      tagToLayoutId.put("layout/float_tp_view_0", R.layout.float_tp_view);
      tagToLayoutId.put("layout/layout_tp_adjust_0", R.layout.layout_tp_adjust);
      tagToLayoutId.put("layout/layout_tp_chg_tc_0", R.layout.layout_tp_chg_tc);
      tagToLayoutId.put("layout/layout_tp_main_h_0", R.layout.layout_tp_main_h);
      tagToLayoutId.put("layout/layout_tp_main_v_0", R.layout.layout_tp_main_v);
    }
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);
    static {
          brIdNames.put(0, "_all");
        }
  }
}
