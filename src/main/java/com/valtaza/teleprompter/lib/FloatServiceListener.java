package com.valtaza.teleprompter.lib;

import com.valtaza.teleprompter.lib.widget.TpFloatMainView;

/**
 * Links the floating window to its service, so closing the window stops the service.
 */
public class FloatServiceListener implements TpFloatMainView.FloatListener {

    public final TpFloatService service;

    public FloatServiceListener(TpFloatService service) {
        this.service = service;
    }
}
