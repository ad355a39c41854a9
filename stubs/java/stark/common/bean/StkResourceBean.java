// Stand-in for the maker's SDK bean stark.common.bean.StkResourceBean: one item of a tag's resource
// list as served by StkApi (here read from the catalog in stubs/assets/catalog.json).
package stark.common.bean;

/**
 * One resource of a tag: id, name, description, thumbnail URL and the URL of its page.
 * Field names are the catalog's JSON keys.
 */
public class StkResourceBean {
    private int id;
    private String name;
    private String desc;
    private String thumbnail_url;
    private String read_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public String getRead_url() {
        return read_url;
    }
}
