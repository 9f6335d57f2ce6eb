package mobilelocation.videoplayer.universalacremort.aaaaaaaa.model;

/**
 * One promoted app: its name and the URL of its image.
 */
public class AppList {

    private String appName;
    private String appImage;

    public AppList(String appName, String appImage) {
        this.appName = appName;
        this.appImage = appImage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppImage() {
        return appImage;
    }
}
