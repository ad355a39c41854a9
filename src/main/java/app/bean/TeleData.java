package app.bean;

/**
 * One saved recording. The list is stored as JSON, so the field names are the stored format.
 */
public class TeleData {
    public String id;
    /**
     * When the recording was saved, as "yyyy-MM-dd HH:mm:ss".
     */
    public String time;
    public String path;
    /**
     * The script text shown while recording.
     */
    public String content;
    /**
     * The save date as "yyyy.MM.dd".
     */
    public String date;
    /**
     * The file size as text, e.g. "1.234MB".
     */
    public String size;
    /**
     * The length as "mm:ss".
     */
    public String duration;
    public boolean selected;
    /**
     * Whether the row is playing; screen state only, so it is not stored.
     */
    public transient boolean playing;
}
