/*
 * Plain holder for one app entry of a push: a message, banner and icon references, a store link,
 * an app name and an int priority. Each field has its own getter and setter with no checks, so a
 * string that is never set reads as null and an unset priority reads as 0, which as an id would be
 * shared by every such entry.
 */
package mobilelocation.videoplayer.universalacremort.aaaaaaaa.gcm;

/**
 * One app entry of a push, as CustomNotificationExtender reads it. priority doubles as the
 * notification id.
 */
public class GCMModel {

    private String message;
    private String banner;
    private String icon;
    private String playlink;
    private String appname;
    private int priority;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPlaylink() {
        return playlink;
    }

    public void setPlaylink(String playlink) {
        this.playlink = playlink;
    }

    public String getAppname() {
        return appname;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
