// Stands in for the maker's SDK view stark.common.basic.view.container.StkEvent1Container (not available): an ad container, here always empty.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holder of an ad unit of event type 1; this build has no ads, so it stays empty.
 */
public class StkEvent1Container extends FrameLayout {

    public StkEvent1Container(Context context) {
        super(context);
    }

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
