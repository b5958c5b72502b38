/*
 * Shows one of three randomly chosen questions above three blinking answer buttons drawn in a
 * custom font. Tapping an answer plays a short sound and replaces this screen in main_frame with
 * FragmentQuestion2, keeping this screen on the back stack. onCreateView sets up the view, the
 * player, the font and the listeners, and only then calls initilize, which needs q1 and typeface1.
 * The answer chosen is not stored, and all three answer buttons lead to the same next fragment.
 */
package com.allalia.eeveeareyou.Fragment;

import android.content.Intent;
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

import com.allalia.eeveeareyou.Activity.MainActivity;
import com.allalia.eeveeareyou.R;

public class FragmentQuestion1 extends Fragment implements View.OnClickListener {
TextView q1;
private Button q1ans1,q1ans2,q1ans3;
 MediaPlayer mediaPlayer;
/**
 * Bounds of the random pick: minimum plus Math.random() times maximum, truncated to int, gives 0,
 * 1 or 2.
 */
private  int minimum = 0;
private double maximum = 3;
private int  random;
private Typeface typeface1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_question1, container, false);

        // Loaded from the app's assets each time the view is created, then applied to the buttons
        // and the question text.
        typeface1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Bauhaus93.ttf");


        // A new player is made on each view creation and is shared by all three answer buttons.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player's resources as soon as the sound finishes.
                mp.release();
            }
        });
        q1 = view.findViewById(R.id.text1);

        q1ans1 = view.findViewById(R.id.q1ans1);
        // The same Animation object is started on all three buttons, so they blink in step.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);
        q1ans1.startAnimation(blinkAnimation);
        q1ans1.setOnClickListener(this);
        q1ans1.setTypeface(typeface1);

        q1ans2 = view.findViewById(R.id.q1ans2);
        q1ans2.setOnClickListener(this);
        q1ans2.startAnimation(blinkAnimation);
        q1ans2.setTypeface(typeface1);

        q1ans3 = view.findViewById(R.id.q1ans3);
        q1ans3.setOnClickListener(this);
        q1ans3.startAnimation(blinkAnimation);

        q1ans3.setTypeface(typeface1);

        // Must come after q1 and typeface1 are assigned, because it writes to both.
        initilize();

        return view;
    }

    public void initilize(){
        // Example: Math.random() returning 0.7 gives 0 + 2.1, which the cast turns into 2, so the
        // third question is shown. Any value below one third gives 0.
        random = (int) (minimum + (Math.random()*maximum));

        if (random == 0){
            q1.setText("Yellow is your favorite color?");
            q1.setTypeface(typeface1);
        }

        if (random == 1){
            q1.setText("Do you like forest?");
            q1.setTypeface(typeface1);
        }

        if (random == 2){
            q1.setText("Do you like ice power?");
            q1.setTypeface(typeface1);
        }

    }

    /**
     * Swaps main_frame's content for a fresh FragmentQuestion2. It uses getActivity(), so it must
     * only run while the fragment is attached, as it does from click handlers.
     */
    public void callNextScreen(){
        FragmentQuestion2 nextFragment = new FragmentQuestion2();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, nextFragment);
        // With the transaction on the back stack, pressing Back pops it and brings this question
        // back.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {

        // The tapped view's id selects the branch. Every answer branch plays the sound before
        // starting the transaction.
        switch (view.getId()){
            case R.id.q1ans1:


                mediaPlayer.start();
                callNextScreen();

                break;


            case R.id.mainback:
                Intent i = new Intent(getActivity(), MainActivity.class);
                startActivity(i);
                getActivity().finish();

            case R.id.q1ans2:
                mediaPlayer.start();
                callNextScreen();

                break;

            case R.id.q1ans3:

                mediaPlayer.start();
                callNextScreen();

                break;

        }

    }

}
