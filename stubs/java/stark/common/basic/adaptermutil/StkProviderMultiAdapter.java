// Stands in for the maker's SDK class stark.common.basic.adaptermutil.StkProviderMultiAdapter (not available): the
// list adapter base, on BRVAH's BaseProviderMultiAdapter.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * A provider adapter whose data items all have view type {@link #ITEM_TYPE_DATA}. Subclasses
 * register a {@link StkSingleSpanProvider} (ad slot) and then their own provider of type 1.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public static final int ITEM_TYPE_DATA = 1;

    public StkProviderMultiAdapter() {
        super();
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return ITEM_TYPE_DATA;
    }

    /**
     * The data items; this build inserts no ad rows, so that is the whole list.
     */
    public List<T> getValidData() {
        return getData();
    }
}
