/*
 * Result screen of the quiz: it flips through six Eevee forms every half second, each with image
 * and text animations and a short sound, then settles on one picked at random. nextImage shows the
 * form at currentIndex, advances the index and posts itself again on handler; once the index
 * passes endIndex, the posted task calls initialize instead, which ends the chain. onDestroy
 * clears the handler so no pending frame runs after the screen is gone. Buttons and a popup menu
 * share the app, open a store developer page, replay the quiz or return to MainActivity, and a
 * banner ad loads at start.
 */
package com.allalia.eeveeareyou.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.allalia.eeveeareyou.R;

public class LastPageActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {


    TextView resultTextView;
    ImageView resultImg,back,menu;
    Button oncemore,moreAppBtn,shareBtn;
    TextView onceMoreTv,shareTv,moreAppTv;
    /**
     * Filled in onCreate: imageArray[i] is shown together with textArray[i] during the cycle.
     */
    int []imageArray;
    String []textArray;
     Toolbar toolbar;
    /**
     * minimum and maximum bound the random pick in initialize.
     */
    int minimum = 0;
    double maximum=6;
    /**
     * Last value drawn by initialize, from 0 to 5.
     */
    int random;

       //for animation
    int currentIndex;
    int startIndex;
    /**
     * Index of the last frame, set to 5 in onCreate from textArray's length of 6.
     */
    int endIndex;
    //For adview control
    AdView mAdView;
    // Runs the frame cycle; onDestroy cancels what is still pending.
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last_page);
        oncemore = (Button)findViewById(R.id.once_more_btn);
        shareBtn = (Button)findViewById(R.id.share_btn);
        //once more button text view
        onceMoreTv = (TextView)findViewById(R.id.once_more_tv);
        shareTv = (TextView)findViewById(R.id.share_tv);
        //more app button
        moreAppBtn = (Button)findViewById(R.id.more_app_btn);
        moreAppTv = (TextView)findViewById(R.id.more_app_tv);

        // The font file must be in the assets folder, or createFromAsset throws.
        Typeface type2=Typeface.createFromAsset(getAssets(),"fonts/design.graffiti.comicsansms.ttf");
        onceMoreTv.setTypeface(type2);
        shareTv.setTypeface(type2);
        moreAppTv.setTypeface(type2);
         moreAppBtn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 // Opens the developer page in whatever app handles the web link.
                 try {
                     Intent intent = new Intent(Intent.ACTION_VIEW,
                             Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
                     startActivity(intent);
                 }catch (ActivityNotFoundException anfe){
                     // No app handles the link; the chooser opens anyway and tells the user so.
                     Intent intent = new Intent(Intent.ACTION_VIEW,
                             Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
                     startActivity(Intent.createChooser(intent, null));
                 }

             }
         });
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SEND with text/plain through a chooser lets the user pick any app that
                // accepts shared text; the body is the app name, a line break and the app link.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Which Eevee Are You? App by #Example Studio" + " \n" + "https://eevee.example/app";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Which Eevee Are You? app ");
                startActivity(Intent.createChooser(sharingIntent, "Share using"));

            }
        });
        toolbar = (Toolbar) findViewById(R.id.app_bar);
        back = (ImageView) findViewById(R.id.mainback);
        setSupportActionBar(toolbar);
        // An EXIT extra set to true makes this screen close at once; finish only marks it for
        // closing, so the rest of onCreate still runs.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }
        menu= (ImageView)findViewById(R.id.menu);
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The popup is anchored to the tapped icon, and its clicks go to onMenuItemClick
                // on this activity.
                PopupMenu popup = new PopupMenu(LastPageActivity.this, view);
                //adding click listener
                popup.setOnMenuItemClickListener(LastPageActivity.this);
                //inflating menu from xml resource
                popup.inflate(R.menu.lastmenu);
                //displaying the popup
                popup.show();

            }
        });
        // The ad starts loading before the result cycle begins.
        banneradd();
        resultImg=(ImageView)findViewById(R.id.result_img);
         // The order fixes which form each frame shows: index 0 is Sylveon through index 5
         // Leafeon.
         imageArray= new int[6];
         imageArray[0]=R.drawable.sylveon;
         imageArray[1]=R.drawable.vaporeon;
         imageArray[2]=R.drawable.umbreon;
         imageArray[3]=R.drawable.espeon;
         imageArray[4]=R.drawable.glaceon;
         imageArray[5]=R.drawable.leafeon;

        resultTextView=(TextView)findViewById(R.id.result_tv);
        textArray= new String[6];
        textArray[0]="Sylveon";
        textArray[1]="Vaporeon";
        textArray[2]="Umbreon";
        textArray[3]="Espeon";
        textArray[4]="Glaceon";
        textArray[5]="Leafeon";


        startIndex=0;
        endIndex=textArray.length - 1;
        // Shows the first frame at once; the rest follow through the handler.
        nextImage();

    }
    /**
     * Shows one frame and schedules the next. Each call loads fresh animations, a new MediaPlayer
     * and the font, so every frame repeats that work.
     */
    public void nextImage(){

        resultImg.setImageResource(imageArray[currentIndex]);
        resultTextView.setText(textArray[currentIndex]);
        //for animation
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.button_animation);
        resultImg.startAnimation(animation);
        final Animation textanimation=  AnimationUtils.loadAnimation(this, R.anim.text_animation);
        resultTextView.startAnimation(textanimation);
        // A new player for each frame; the completion listener releases it when the sound plays to
        // the end.
        final MediaPlayer player = MediaPlayer.create(this,R.raw.funny_sound_effect);
        player.setLooping(false); // Set looping
        player.setVolume(100,100);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        // A one-element array lets the anonymous listener write the position; each call to
        // nextImage gets its own array, starting at 0.
        final int[] mPlayerLength = {0};
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The sound starts together with the image animation, from the saved position,
                // which is 0 on the first start.
                player.seekTo(mPlayerLength[0]);
                player.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If the sound outlasts the animation it is cut off here, and the position where
                // it stopped is kept.
                if (player.isPlaying()) {
                    player.stop();
                    mPlayerLength[0] = player.getCurrentPosition();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Typeface type1=Typeface.createFromAsset(getAssets(),"fonts/Bauhaus93.ttf");
        resultTextView.setTypeface(type1);
        // Raised before posting, so the task sees the index of the next frame; after index 5 is
        // shown it becomes 6.
        currentIndex += 1;
        // handler was made with the activity on the main thread, so run() can touch views.
        handler.postDelayed(
                new Runnable() {
                    public void run() {
                        // With 6 greater than endIndex 5, the task steps back to 5 and calls
                        // initialize, which posts nothing, so the cycle stops after six frames,
                        // about three seconds in.
                        if (currentIndex > endIndex) {
                            currentIndex -= 1;
                            initialize();
                        } else
                            nextImage();
                    }
                },500);



    }
    /**
     * Sets the final result by a random draw that does not depend on the last frame shown, with no
     * animation or sound. The branches keep their own order, not that of imageArray and textArray:
     * 2 gives Espeon and 3 gives Umbreon, the reverse of the arrays, so edits to the arrays do not
     * reach here.
     */
    public void initialize()
    {
        // Math.random() is in [0,1). With maximum 6 the cast truncates to 0..5, one branch each.
        // For example, 0.5 gives 3.0, which becomes 3.
        random=(int)(minimum + Math.random()*maximum);
        if(random==0){
            resultImg.setImageResource(R.drawable.sylveon);
            resultTextView.setText("Sylveon");
        }
        else if(random==1){
            resultImg.setImageResource(R.drawable.vaporeon);
            resultTextView.setText("Vaporeon");
        }
        else if(random==2){
            resultImg.setImageResource(R.drawable.espeon);
            resultTextView.setText("Espeon");
        }
        else if(random==3){
            resultImg.setImageResource(R.drawable.umbreon);
            resultTextView.setText("Umbreon");
        }
        else if(random==4){
            resultImg.setImageResource(R.drawable.glaceon);
            resultTextView.setText("Glaceon");
        }
        else if(random==5){
            resultImg.setImageResource(R.drawable.leafeon);
            resultTextView.setText("Leafeon");
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending task on this handler, so neither nextImage nor
        // initialize runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Takes a View, the signature an android:onClick attribute needs. Sends EXIT set to true to
     * MainActivity and closes this screen.
     */
    public void back(View view){
        Intent intent=new Intent(LastPageActivity.this,MainActivity.class);
        intent.putExtra("EXIT",true);
        startActivity(intent);
        finish();
    }
    /**
     * Opens AllQuestionActivity to take the quiz again and closes this result screen.
     */
    public void onceMore(View view){
        Intent intent=new Intent(LastPageActivity.this,AllQuestionActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each known item returns true to mark the click as consumed; any other id returns false.
        switch (item.getItemId()) {
            case R.id.rateusfragment:
                // Opens the app's page in whatever handles the link, with the chooser as a
                // fallback.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eevee.example/app"));
                    startActivity(intent);
                }catch (ActivityNotFoundException anfe){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eevee.example/app"));
                    startActivity(Intent.createChooser(intent, null));
                }
                return true;

            case R.id.sharefragment:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Which Eevee Are You? App by #Example Studio" + " \n" + "https://eevee.example/app";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Which Eevee Are You? app ");
                startActivity(Intent.createChooser(sharingIntent, "Share using"));

                return true;
            case R.id.moreappfragment:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
                    startActivity(intent);
                }catch (ActivityNotFoundException anfe){
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
                    startActivity(Intent.createChooser(intent, null));
                }
                return true;

            default:
                return false;
        }
    }
    //Ad arrangement function

    public void banneradd()
    {

        // The layout must hold an AdView with the id fraglast.
        mAdView = (AdView)findViewById(R.id.fraglast);
        // A default request with no extra settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
}
