package app.bean;

/**
 * A banner slide with a bundled drawable and a caption.
 */
public class BannerData {
    public int imgRes;
    public String text;

    public BannerData(int imgRes, String text) {
        this.imgRes = imgRes;
        this.text = text;
    }
}
