/*
 * Shows a three-column grid of other apps, each built from a logo, a name and a store link, under
 * a centred custom title in the action bar. onCreate joins the three static arrays index by index
 * into AppAdModel objects and hands the finished list to AppAdsAdapter. The toolbar either goes
 * back, which always passes through the confirmation dialog in onBackPressed, or jumps to
 * MainActivity. Both dialog buttons finish this activity, and "No" also starts MainActivity first.
 */
package com.allalia.eeveeareyou.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allalia.eeveeareyou.Adapter.AppAdsAdapter;
import com.allalia.eeveeareyou.Model.AppAdModel;
import com.allalia.eeveeareyou.R;

import java.util.ArrayList;

public class AppAdsActivity extends AppCompatActivity{
    AppAdsAdapter appAdsAdapter;
    RecyclerView appAdRecyclerview;
    /**
     * Scratch holder for the loop in onCreate; each pass points it at a new object, so it only
     * ever refers to the last entry built.
     */
    AppAdModel appAdModels;
    /**
     * Created with each activity instance, so a recreated activity starts from an empty list and
     * does not add the entries twice.
     */
    ArrayList<AppAdModel> appAdModelArrayList=new ArrayList<>();
 /**
  * Display names, one per grid cell. Index i here, in appLogo and in appLink describes the same
  * app, so adding, removing or moving an entry means changing all three arrays at the same index.
  */
 public static final String[] appName={"Multi Space : One or More","Fast & Slow Motion Video Maker","App Lock for Security","Love Calculator : Test Love","Good Morning & Night GIF","My Name Ringtone : Make Own Ringtone","Which Dragon Are You?","Which Greek God Are You?","Which Unicorn Are You?","QR Code & Barcode Scanner","Love Photo - Grid Editor","Excel to Contact App","GST Calculator India Tax","Wedding Photo Effect Frame","Valentine Wallpaer 2018","Does She Love Me Or Not?","Valentine Day Wallpaer HD","Does He Love Me Or No?","Bike Photo Frames New","Love Pic Editor","Car Photo Editor HD","Which Basketball Player You Are?","Are You in Love Or Not?","How Many Babies In Your Future?","Which chakra are you?","Music Photo Frames","How Peoples Follow You?","Which Demon Are You?","Emoji Face Quiz","When You Die?","Guess Your Hair Color","Guardian Animal Quiz","Life Partner Quiz",};
    /**
     * The action bar title, built in code instead of coming from the layout.
     */
    private TextView   textview;
    private RelativeLayout.LayoutParams layoutparams;



/**
 * Drawable ids in the same order as appName. Its length bounds the loop in onCreate, so appName
 * and appLink must be at least this long or that loop throws ArrayIndexOutOfBoundsException.
 */
public static final int[] appLogo={R.drawable.multispacelogo,R.drawable.fastslowmotion,R.drawable.app_lock_logo,R.drawable.love_calc,R.drawable.gmlogo,R.drawable.ringtone,R.drawable.dragonlogo,R.drawable.geekgod,R.drawable.unicon,R.drawable.qrcode,R.drawable.photocolg,R.drawable.excellogo,R.drawable.gst,R.drawable.weddinglogo,R.drawable.velentinelogo,R.drawable.doesheluvme,R.drawable.velentinewallpaper,R.drawable.doesluvemeornot,R.drawable.bike,R.drawable.luvpiceditor,R.drawable.carlogo,R.drawable.bascketball,R.drawable.areyouinlove,R.drawable.babyfuture,R.drawable.chakralogo,R.drawable.music,R.drawable.peoplefollow,R.drawable.demon,R.drawable.emoji,R.drawable.whenudie,R.drawable.haircolor,R.drawable.gardiananimal,R.drawable.luvepartner
};
 /**
  * Store page links in the same index order as appName and appLogo. The annotation at the end of
  * this line belongs to onCreate below.
  */
 public static final String[] appLink={"https://play.google.com/store/apps/details?id=com.example.multispaceoneormore&hl=en","https://play.google.com/store/apps/details?id=com.example.fastandslowmotionvideomaker&hl=en","https://play.google.com/store/apps/details?id=com.example.applockforsecureapplication&hl=en","https://play.google.com/store/apps/details?id=com.example.lovecalculatortest.testlove&hl=en","https://play.google.com/store/apps/details?id=com.example.goodmornigandnightgif&hl=en","https://play.google.com/store/apps/details?id=com.example.mynameringtonemaker&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.whichdragonareyou&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.whichgreekgodareyou&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.whichunicornyouare&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.qrcodeandbarcodescanner&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.lovephotogrideditor&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.exceltocontactapp&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.gstcalculatorindiatax&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.weddingphotoeffectframes&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.valentinewallpaperhd&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.doesshelovemeornot&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.valentinedaywallpaperhd&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.doeshelovemeorno&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.bikephotoframesnew&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.lovepiceditor&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.carphotoeditorhd&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.whichbasketballplayerareyou&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.areyouinloveornot&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.howmanybabiesinyourfuture&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.whichchakraareyou&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.musicphotoframeshd&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.howpeoplesfollowyou&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.whichdemonareyou&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.emojifacequiz&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.whenyoudie&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.guessyourhaircolor&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.guardiananimalquiz&hl=en%2Fmy%20name%20ringtone","https://play.google.com/store/apps/details?id=com.example.lifepartnerquiz&hl=en%2Fmy%20name%20ringtone"};         @Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must contain app_ad_recyclerview, or findViewById returns null and setting the
    // layout manager throws.
    setContentView(R.layout.activity_app_ads);

    textview = new TextView(getApplicationContext());
    layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    textview.setLayoutParams(layoutparams);
    // setDisplayOptions with a single flag replaces the whole option set, so the default title and
    // up arrow are switched off; setDisplayHomeAsUpEnabled further down turns the up arrow back
    // on.
    getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    getSupportActionBar().setCustomView(textview);
    textview.setText("APP HUB");
    textview.setTextColor(Color.WHITE);
    textview.setGravity(Gravity.CENTER);
    // A bare number passed to setTextSize is taken as scaled pixels.
    textview.setTextSize(18);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    appAdRecyclerview=findViewById(R.id.app_ad_recyclerview);
    // Three columns scrolling vertically.
    appAdRecyclerview.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
    appAdRecyclerview.setItemAnimator(new DefaultItemAnimator());
    // One model per index, taking logo, name and link from the same position; for example index 0
    // pairs multispacelogo with "Multi Space : One or More" and the first link.
    for(int i=0;i<appLogo.length;i++) {
        // A fresh object on each pass keeps entries separate; reusing one instance would fill the
        // list with the same object, and every cell would show the last app.
        appAdModels=new AppAdModel();
        appAdModels.setAppLogo(appLogo[i]);
        appAdModels.setAppName(appName[i]);
        appAdModels.setAppLink(appLink[i]);
        appAdModelArrayList.add(appAdModels);
    }
    // The list is complete before setAdapter runs, so the first layout of the grid already sees
    // every entry.
    appAdsAdapter=new AppAdsAdapter(AppAdsActivity.this,appAdModelArrayList);
    appAdRecyclerview.setAdapter(appAdsAdapter);

}
//creating option menu on toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated menu show.
        getMenuInflater().inflate(R.menu.app_ad_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts as true so both handled branches report the item as consumed; only other ids are
        // passed to the superclass.
        boolean result = true;
        int id = item.getItemId();

        // The up arrow goes through onBackPressed, so it shows the same confirmation dialog as the
        // system back key.
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_close){
            // REORDER_TO_FRONT moves an existing MainActivity in this task to the top instead of
            // stacking a new one; finish then removes this screen from the back stack.
            Intent intent=new Intent(AppAdsActivity.this,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        }else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    /**
     * Does not call super, so back never closes the screen by itself; it only opens the dialog,
     * and leaving happens through its buttons. Dismissing the dialog any other way keeps the
     * activity open.
     */
    public void onBackPressed() {
        AlertDialog alertDialog = new AlertDialog.Builder(AppAdsActivity.this)
                .setIcon(R.drawable.app_logo)
                .setTitle("Are you sure")
                .setMessage("Are you sure you want to close this App?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    // Closes only this activity; whatever sits below it in the task comes back.
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts MainActivity with no flags, then closes this screen.
                        startActivity(new Intent(AppAdsActivity.this,MainActivity.class));
                        finish();
                    }
                }).show();
    }

}
