/*
 * Supplies one row per AppList entry to a list widget, showing the app name and the app image
 * loaded by Glide. getView inflates list_appstore_exit only when no recycled view is passed in,
 * and otherwise reuses the ViewHolder kept in the view's tag. The adapter keeps the caller's list
 * reference rather than a copy of its own, so the count and the rows follow that list.
 */
package mobilelocation.videoplayer.universalacremort.aaaaaaaa.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import mobilelocation.videoplayer.universalacremort.R;
import mobilelocation.videoplayer.universalacremort.aaaaaaaa.model.AppList;

public class AppList_AdapterExit extends BaseAdapter {

    ArrayList<AppList> appLists = new ArrayList<AppList>();
    int width;
    private Activity activity;
    private static LayoutInflater inflater = null;
    boolean isExit;

    public AppList_AdapterExit(Activity activity, ArrayList<AppList> appLists, boolean isExit) {
        this.activity = activity;
        this.appLists = appLists;
        this.isExit = isExit;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return appLists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, and getItemId returns the same value, so item ids equal
        // positions.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder;
        width = activity.getResources().getDisplayMetrics().widthPixels;

        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                    R.layout.list_appstore_exit, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.logo = view.findViewById(R.id.imglogo);
            viewHolder.name = view.findViewById(R.id.txtname);
            // Selecting the name view lets a TextView run its marquee scroll when the layout sets
            // one.
            viewHolder.name.setSelected(true);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Name and image are bound on every call, both for new and for reused rows, so a recycled
        // row never keeps an earlier entry's content. The launcher icon shows until Glide delivers
        // the image.
        viewHolder.name.setText(appLists.get(i).getAppName());
        Glide.with(activity).load(appLists.get(i).getAppImage())
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .crossFade()
                .into(viewHolder.logo);


        System.gc();
        return view;
    }


    /**
     * Caches the two child views, so reused rows skip the findViewById lookups.
     */
    static class ViewHolder {
        TextView name;
        ImageView logo;
    }
}
