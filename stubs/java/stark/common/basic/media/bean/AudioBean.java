// Stands in for the maker's SDK class stark.common.basic.media.bean.AudioBean (not available): an audio file.
package stark.common.basic.media.bean;

/**
 * An audio file on the device: its name, path and size in bytes.
 */
public class AudioBean {

    private final String name;
    private final String path;
    private final long size;

    public AudioBean(String name, String path, long size) {
        this.name = name;
        this.path = path;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
