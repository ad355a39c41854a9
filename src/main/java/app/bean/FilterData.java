package app.bean;

import com.otaliastudios.cameraview.filter.Filter;

/**
 * A camera filter offered in the filter strip, with its preview drawable.
 */
public class FilterData {
    public int imgRes;
    public Filter filter;
    public boolean selected;

    public FilterData(int imgRes, Filter filter, boolean selected) {
        this.imgRes = imgRes;
        this.filter = filter;
        this.selected = selected;
    }
}
