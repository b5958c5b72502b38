/*
 * Feeds a RecyclerView from a list of AppAdModel entries. Each row shows the entry's logo, loaded
 * with Glide, and its name, and tapping the row opens the entry's link through an ACTION_VIEW
 * intent. The constructor stores the list and the activity context, and binding and clicking read
 * the list by position. The caller therefore keeps ownership of the list and must notify the
 * adapter after changing it.
 */
package com.allalia.eeveeareyou.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.allalia.eeveeareyou.Activity.AppAdsActivity;
import com.allalia.eeveeareyou.Model.AppAdModel;
import com.allalia.eeveeareyou.R;

import java.util.ArrayList;

public class AppAdsAdapter extends RecyclerView.Adapter<AppAdsAdapter.MyviewHolder> {

    /**
     * Only the reference is stored, so getItemCount and every bind read the caller's current list.
     */
    ArrayList<AppAdModel> appAdModelArrayList;
    Context context;

    /**
     * Because the activity itself is the Context, startActivity later runs from an activity and
     * needs no new-task flag.
     */
    public AppAdsAdapter(AppAdsActivity appAdsActivity, ArrayList<AppAdModel> appAdModelArrayList) {
        this.context = appAdsActivity;
        this.appAdModelArrayList = appAdModelArrayList;
    }

    @Override
    public MyviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_ads_adapter, parent, false);
        return new MyviewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyviewHolder holder, final int position) {
        Glide.with(context).load(appAdModelArrayList.get(position).getAppLogo()).into(holder.appLogoIv);
        holder.appNameTv.setText(appAdModelArrayList.get(position).getAppName());

        // The position captured at bind time is used to read the list when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appAdModelArrayList.get(position).getAppLink()));
                    context.startActivity(browserIntent);
                } catch (ActivityNotFoundException anfe) {
                    // No app handles the link; the chooser opens anyway and tells the user so.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appAdModelArrayList.get(position).getAppLink()));
                    context.startActivity(Intent.createChooser(browserIntent, null));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when the list is empty, so no rows are created or bound.
        return appAdModelArrayList.size();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        final ImageView appLogoIv;
        final TextView appNameTv;

        public MyviewHolder(View itemView) {
            super(itemView);
            // Each view is looked up once per holder, so a recycled row is rebound without calling
            // findViewById again.
            appLogoIv = itemView.findViewById(R.id.app_logo_iv);
            appNameTv = itemView.findViewById(R.id.app_name_tv);
        }
    }
}
