package app.bean;

/**
 * One entry of the search history. The history is stored as JSON, so the field names are the
 * stored format.
 */
public class SearchRecord {
    public String text;
    public boolean selected;

    public SearchRecord() {
    }

    public SearchRecord(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }
}
