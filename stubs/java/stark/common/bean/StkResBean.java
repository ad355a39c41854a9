// Stand-in for the maker's SDK bean stark.common.bean.StkResBean: one item of a tag's resource list
// as served by StkResApi (here read from the catalog in stubs/assets/catalog.json).
package stark.common.bean;

/**
 * One resource of a tag: id, name, description, thumbnail URL and page URL.
 * Field names are the catalog's JSON keys.
 */
public class StkResBean {
    private int id;
    private String name;
    private String desc;
    private String thumbUrl;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }
}
