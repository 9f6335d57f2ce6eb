package mobilelocation.videoplayer.universalacremort.aaaaaaaa.parser;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Addresses of the app's server and the network check shared by the screens and the push code.
 */
public class Globals {

    /**
     * Base address of the app's server. The system property universalacremort.server points it at
     * another server, such as the stand-in in stubs/server.
     */
    public static String server = System.getProperty("universalacremort.server", "http://localhost:8080/");

    /** A push's banner_url is appended to this. */
    public static String bannerImage = server + "banners/";

    /** The promoted-apps feed: a JSON array of entries with app_name and icon_url. */
    public static String appListUrl = server + "applist.json";

    /**
     * True only while an active network is connected.
     */
    public static boolean CheckNet(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
