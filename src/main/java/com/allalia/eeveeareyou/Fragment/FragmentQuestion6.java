/*
 * Sixth quiz screen. One of three questions is chosen at random and shown above three blinking
 * answer buttons in the asset font. Tapping any answer plays the sound and replaces this screen in
 * main_frame with FragmentQuestion7, keeping it on the back stack. onCreateView prepares q6, the
 * player, the font and the listeners, then calls initilize to fill in the question. The tapped
 * answer is not stored.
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

public class FragmentQuestion6 extends Fragment implements View.OnClickListener {

    TextView q6;
    private Button q6ans1,q6ans2,q6ans3;
    /**
     * Bounds for the random pick (int)(0 + Math.random() * 3), which yields 0, 1 or 2.
     */
    private  int minimum = 0;
    private double maximum = 3;
    private int  random;
    private Typeface typeface1;
    private MediaPlayer mediaPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_question6, container, false);

        q6 = view.findViewById(R.id.text6);

        // A new player is created with each view and shared by the three answer buttons.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player once the sound is over.
                mp.release();
            }
        });
        typeface1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Bauhaus93.ttf");
        // The three buttons share this one Animation, so they blink in unison.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);

        q6ans1 = view.findViewById(R.id.q6ans1);
        q6ans1.setOnClickListener(this);
        q6ans1.setTypeface(typeface1);
        q6ans1.startAnimation(blinkAnimation);

        q6ans2 = view.findViewById(R.id.q6ans2);
        q6ans2.setOnClickListener(this);
        q6ans2.setTypeface(typeface1);
        q6ans2.startAnimation(blinkAnimation);

        q6ans3 = view.findViewById(R.id.q6ans3);
        q6ans3.setOnClickListener(this);
        q6ans3.setTypeface(typeface1);
        q6ans3.startAnimation(blinkAnimation);

        // Needs q6 and typeface1, so it runs after both are set.
        initilize();

        return view;
    }

    public void initilize(){
        // Example: Math.random() = 0.35 gives 1.05, truncated to 1, which shows the second
        // question.
        random = (int) (minimum + (Math.random()*maximum));

        if (random == 0){
            q6.setText("Do you like flowers?");
            q6.setTypeface(typeface1);
        }

        if (random == 1){
            q6.setText("Are you fear from truth?");
            q6.setTypeface(typeface1);
        }

        if (random == 2){
            q6.setText("Are you team player?");
            q6.setTypeface(typeface1);
        }

    }

    /**
     * Replaces the fragment in main_frame with a new FragmentQuestion7 and records the step on the
     * back stack so Back returns here. It requires an attached activity.
     */
    public void callNextScreen(){
        FragmentQuestion7 nextFragment = new FragmentQuestion7();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, nextFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {

        // Every answer branch does the same thing: it plays the sound, then navigates.
        switch (v.getId()){
            case R.id.q6ans1:

                mediaPlayer.start();
                callNextScreen();

                break;



            case R.id.q6ans2:

                mediaPlayer.start();
                callNextScreen();

                break;

            case R.id.q6ans3:

                mediaPlayer.start();
                callNextScreen();

                break;


        }
    }
}
