package mobilelocation.videoplayer.universalacremort.aaaaaaaa.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import mobilelocation.videoplayer.universalacremort.R;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.adapter.AppList_AdapterExit;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.adapter.AppList_AdapterSplash;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.model.AppList;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.parser.Globals;
import mobilelocation.videoplayer.universalacremort.felicitation;

/**
 * Promoted apps. The grid shows the apps of the server's feed, the start button opens the intro
 * screen, and Back lists the same apps in an exit dialog.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Both adapters hold this list by reference, so the feed is added to it in place.
     */
    ArrayList<AppList> appLists = new ArrayList<AppList>();
    private AppList_AdapterSplash adapterSplash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        GridView gridApps = findViewById(R.id.gridApps);
        adapterSplash = new AppList_AdapterSplash(this, appLists, false);
        gridApps.setAdapter(adapterSplash);

        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this, felicitation.class));
            }
        });

        // Offline the feed is not read and the grid stays empty.
        if (Globals.CheckNet(this)) {
            new AppListTask().execute(Globals.appListUrl);
        }
    }

    /**
     * Confirm closes the screen, and cancel only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_title)
                .setAdapter(new AppList_AdapterExit(this, appLists, true), null)
                .setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Reads the feed in the background. A feed that fails to load or parse gives no apps.
     */
    class AppListTask extends AsyncTask<String, Void, ArrayList<AppList>> {

        @Override
        protected ArrayList<AppList> doInBackground(String... params) {
            ArrayList<AppList> apps = new ArrayList<AppList>();
            try {
                URL feed = new URL(params[0]);
                InputStream input = feed.openStream();
                JSONArray jsonApps = new JSONArray(new Scanner(input, "UTF-8").useDelimiter("\\A").next());
                input.close();
                for (int i = 0; i < jsonApps.length(); i++) {
                    JSONObject app = jsonApps.getJSONObject(i);
                    // A relative icon_url is taken from the feed's own server.
                    apps.add(new AppList(app.getString("app_name"),
                            new URL(feed, app.getString("icon_url")).toString()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                apps.clear();
            }
            return apps;
        }

        @Override
        protected void onPostExecute(ArrayList<AppList> apps) {
            appLists.addAll(apps);
            adapterSplash.notifyDataSetChanged();
        }
    }
}
