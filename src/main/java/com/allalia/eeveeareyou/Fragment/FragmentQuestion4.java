/*
 * Fourth quiz screen. It shows one of three random questions with three blinking answer buttons in
 * the asset font. Tapping any answer plays the sound and replaces this screen in main_frame with
 * FragmentQuestion5, adding the change to the back stack. initilize is called at the end of
 * onCreateView because it needs q4 and typeface1. The tapped answer is not stored.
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

public class FragmentQuestion4 extends Fragment implements View.OnClickListener {
    TextView q4;
    private Button q4ans1,q4ans2,q4ans3;
    private MediaPlayer mediaPlayer;
    /**
     * Used to compute the random index (int)(0 + Math.random() * 3), which is always 0, 1 or 2.
     */
    private  int minimum = 0;
    private double maximum = 3;
    private int  random;
    private Typeface typeface1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_question4, container, false);

        q4 = view.findViewById(R.id.text4);
        // A fresh player for each view creation, started by whichever answer is tapped.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player when the sound ends.
                mp.release();
            }
        });
        typeface1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Bauhaus93.ttf");
        // The same Animation object is shared by the three buttons, so they blink together.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);
        q4ans1 = view.findViewById(R.id.q4ans1);
        q4ans1.setOnClickListener(this);
        q4ans1.setTypeface(typeface1);
        q4ans1.startAnimation(blinkAnimation);

        q4ans2 = view.findViewById(R.id.q4ans2);
        q4ans2.setOnClickListener(this);
        q4ans2.setTypeface(typeface1);
        q4ans2.startAnimation(blinkAnimation);

        q4ans3 = view.findViewById(R.id.q4ans3);
        q4ans3.setOnClickListener(this);
        q4ans3.setTypeface(typeface1);
        q4ans3.startAnimation(blinkAnimation);


        // Must follow the assignments of q4 and typeface1.
        initilize();

        return view;
    }

    public void initilize(){
        // For example, Math.random() = 0.5 gives 1.5, truncated to 1, which shows the hiking
        // question.
        random = (int) (minimum + (Math.random()*maximum));

        if (random == 0){
            q4.setText("Coolness is your best quality?");
            q4.setTypeface(typeface1);
        }

        if (random == 1){
            q4.setText("Do you like hiking outfit?");
            q4.setTypeface(typeface1);
        }

        if (random == 2){
            q4.setText("Do you like animals?");
            q4.setTypeface(typeface1);
        }

    }

    /**
     * Replaces main_frame's fragment with a new FragmentQuestion5 and keeps this one on the back
     * stack for Back navigation. It needs an attached activity.
     */
    public void callNextScreen(){
        FragmentQuestion5 nextFragment = new FragmentQuestion5();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, nextFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {

        // The cases are listed out of order, but each ends in break and all three do the same
        // thing, so the order has no effect.
        switch (v.getId()){
            case R.id.q4ans1:

                mediaPlayer.start();
                callNextScreen();

                break;

            case R.id.q4ans3:
                mediaPlayer.start();
                callNextScreen();

                break;

            case R.id.q4ans2:
                mediaPlayer.start();
                callNextScreen();

                break;
        }

    }
}
