package floatlistener;

import android.view.MotionEvent;
import android.view.View;

import com.valtaza.teleprompter.lib.widget.TpFloatMainView;

/**
 * Routes a handle's touches to its TpFloatMainView handler: 0 move and 1 resize of the vertical
 * layout, 2 move and 3 resize of the horizontal one.
 */
public class ViewTouchListener implements View.OnTouchListener {

    private final TpFloatMainView view;
    private final int index;

    public ViewTouchListener(TpFloatMainView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (index) {
            case 0:
                return TpFloatMainView.onVerticalMoveTouch(view, v, event);
            case 1:
                return TpFloatMainView.onVerticalScaleTouch(view, v, event);
            case 2:
                return TpFloatMainView.onHorizontalMoveTouch(view, v, event);
            default:
                return TpFloatMainView.onHorizontalScaleTouch(view, v, event);
        }
    }
}
