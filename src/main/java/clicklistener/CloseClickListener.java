/*
 * Click listener that forwards each click, with the panel it was built for, to the static
 * TpFloatSetView.onCloseClick.
 */
package clicklistener;

import android.view.View;

import com.valtaza.teleprompter.lib.widget.TpFloatSetView;

/**
 * Closes the settings panel.
 */
public class CloseClickListener implements View.OnClickListener {

    private final TpFloatSetView setView;

    public CloseClickListener(TpFloatSetView setView) {
        this.setView = setView;
    }

    @Override
    public void onClick(View v) {
        TpFloatSetView.onCloseClick(setView, v);
    }
}
