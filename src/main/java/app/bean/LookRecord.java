package app.bean;

/**
 * One entry of the browsing history. The history is stored as JSON, so the field names are the
 * stored format.
 */
public class LookRecord {
    /**
     * The resource id; primitive so that == compares values and List.remove takes it as an object.
     */
    public long id;
    public String img;
    public String name;
    public String time;
    public String readUrl;
    /**
     * Whether the record is selected in edit mode.
     */
    public boolean checked;

    public LookRecord() {
    }

    public LookRecord(long id, String img, String name, String time, String readUrl, boolean checked) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.time = time;
        this.readUrl = readUrl;
        this.checked = checked;
    }
}
