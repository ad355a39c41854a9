package floatlistener;

import android.view.View;

import com.valtaza.teleprompter.lib.widget.TpFloatMainView;

/**
 * Routes a button click of the floating window to its TpFloatMainView handler. Indexes 0 to 4 are
 * close, rotate, setting, hide and play of the vertical layout; 5 to 9 the same of the horizontal
 * one.
 */
public class ViewClickListener implements View.OnClickListener {

    private final TpFloatMainView view;
    private final int index;

    public ViewClickListener(TpFloatMainView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                TpFloatMainView.onVerticalCloseClick(view, v);
                break;
            case 1:
                TpFloatMainView.onVerticalRotateClick(view, v);
                break;
            case 2:
                TpFloatMainView.onVerticalSettingClick(view, v);
                break;
            case 3:
                TpFloatMainView.onVerticalHideClick(view, v);
                break;
            case 4:
                TpFloatMainView.onVerticalPlayClick(view, v);
                break;
            case 5:
                TpFloatMainView.onHorizontalCloseClick(view, v);
                break;
            case 6:
                TpFloatMainView.onHorizontalRotateClick(view, v);
                break;
            case 7:
                TpFloatMainView.onHorizontalSettingClick(view, v);
                break;
            case 8:
                TpFloatMainView.onHorizontalHideClick(view, v);
                break;
            default:
                TpFloatMainView.onHorizontalPlayClick(view, v);
                break;
        }
    }
}
