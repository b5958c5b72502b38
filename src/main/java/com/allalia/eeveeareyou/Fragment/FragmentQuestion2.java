/*
 * Second quiz screen. It picks one of three questions at random, shows them with three blinking
 * answer buttons in the asset font, and moves to FragmentQuestion3 when any answer is tapped.
 * onCreateView builds the view, the sound player, the font and the listeners before calling
 * initilize, which fills q2 using typeface1. The next screen replaces this one in main_frame and
 * is added to the back stack. The chosen answer leaves no trace beyond the sound.
 */
package com.allalia.eeveeareyou.Fragment;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.allalia.eeveeareyou.R;

public class FragmentQuestion2 extends Fragment implements View.OnClickListener {

    TextView q2;
    private Button q2ans1,q2ans2,q2ans3;
    private MediaPlayer mediaPlayer;
    /**
     * minimum and maximum bound the random index: truncating 0 + Math.random() * 3 yields 0, 1 or
     * 2.
     */
    private  int minimum = 0;
    private double maximum = 3;
    private int  random;
    private Typeface typeface1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_question2, container, false);

        q2 = view.findViewById(R.id.text2);
        // A fresh player is created on each view creation, and all three buttons start this same
        // instance.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player when the sound completes.
                mp.release();
            }
        });

        // The font is read from the assets here, so it must exist before initilize styles q2 with
        // it.
        typeface1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Bauhaus93.ttf");
        // A single shared Animation makes all three buttons blink together.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);
        q2ans1 = view.findViewById(R.id.q2ans1);
        q2ans1.setOnClickListener(this);
        q2ans1.setTypeface(typeface1);
        q2ans1.startAnimation(blinkAnimation);

        q2ans2 = view.findViewById(R.id.q2ans2);
        q2ans2.setOnClickListener(this);
        q2ans2.setTypeface(typeface1);
        q2ans2.startAnimation(blinkAnimation);

        q2ans3 = view.findViewById(R.id.q2ans3);
        q2ans3.setOnClickListener(this);
        q2ans3.setTypeface(typeface1);
        q2ans3.startAnimation(blinkAnimation);


        // Runs last because it depends on both q2 and typeface1.
        initilize();

        return view;
    }

    public void initilize(){
        // For example, Math.random() = 0.4 gives 1.2, truncated to 1, which shows the colour
        // question.
        random = (int) (minimum + (Math.random()*maximum));

        if (random == 0){
            q2.setText("Are you a follower?");
            q2.setTypeface(typeface1);
        }

        if (random == 1){
            q2.setText("Black is your favourite color?");
            q2.setTypeface(typeface1);
        }

        if (random == 2){
            q2.setText("Are you a leader in your group?");
            q2.setTypeface(typeface1);
        }

    }

    /**
     * Replaces the fragment in main_frame with a new FragmentQuestion3 and keeps this screen on
     * the back stack, so Back returns here. It requires an attached activity.
     */
    public void callNextScreen(){
        FragmentQuestion3 nextFragment = new FragmentQuestion3();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, nextFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {

        // All three answer branches do the same thing, and none records which button was tapped.
        switch (v.getId()){

            case R.id.q2ans1:

                mediaPlayer.start();
                callNextScreen();


                break;

            case R.id.q2ans2:
                mediaPlayer.start();
                callNextScreen();


                break;

            case R.id.q2ans3:
                mediaPlayer.start();
                callNextScreen();


                break;
        }


    }
}
