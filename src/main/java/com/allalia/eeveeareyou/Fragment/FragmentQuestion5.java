/*
 * Fifth quiz screen. It picks one of three questions at random, shows them with three blinking
 * answer buttons in the asset font, and on any answer plays a sound and replaces itself in
 * main_frame with FragmentQuestion6. The transaction goes on the back stack, so Back returns here.
 * onCreateView creates the player, font and listeners before initilize fills q5. The chosen answer
 * is not kept.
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

import com.google.android.gms.ads.InterstitialAd;
import com.allalia.eeveeareyou.R;

public class FragmentQuestion5 extends Fragment implements View.OnClickListener {
    TextView q5;
    private Button q5ans1,q5ans2,q5ans3;
    /**
     * The random index is (int)(0 + Math.random() * 3), giving 0, 1 or 2.
     */
    private  int minimum = 0;
    private double maximum = 3;
    private int  random;
    private Typeface typeface1;
    private InterstitialAd mInterstitialAd;
    private MediaPlayer mediaPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_question5, container, false);


        q5 = view.findViewById(R.id.text5);
        // One player per view creation, shared by all three answer buttons.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player after the sound has played.
                mp.release();
            }
        });
        typeface1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Bauhaus93.ttf");
        // A single Animation started on all three buttons keeps them blinking in step.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);

        q5ans1 = view.findViewById(R.id.q5ans1);
        q5ans1.setOnClickListener(this);
        q5ans1.setTypeface(typeface1);
        q5ans1.startAnimation(blinkAnimation);

        q5ans2 = view.findViewById(R.id.q5ans2);
        q5ans2.setOnClickListener(this);
        q5ans2.setTypeface(typeface1);
        q5ans2.startAnimation(blinkAnimation);

        q5ans3 = view.findViewById(R.id.q5ans3);
        q5ans3.setOnClickListener(this);
        q5ans3.setTypeface(typeface1);
        q5ans3.startAnimation(blinkAnimation);

        // Placed after q5 and typeface1 are assigned, because it uses both.
        initilize();

        return view;
    }

    public void initilize(){
        // Example: Math.random() = 0.9 gives 2.7, truncated to 2, which shows the travelling
        // question.
        random = (int) (minimum + (Math.random()*maximum));

        if (random == 0){
            q5.setText("Chocolate is your favourite food?");
            q5.setTypeface(typeface1);
        }

        if (random == 1){
            q5.setText("Do you like hiking outfit?");
            q5.setTypeface(typeface1);
        }

        if (random == 2){
            q5.setText("Do you like travelling?");
            q5.setTypeface(typeface1);
        }

    }

    /**
     * Swaps in a new FragmentQuestion6 in main_frame and adds the step to the back stack. It
     * relies on getActivity() while attached.
     */
    public void callNextScreen(){
        FragmentQuestion6 nextFragment = new FragmentQuestion6();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, nextFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {

        // Each answer branch plays the sound and then navigates. None of them records the choice.
        switch (v.getId()){

            case R.id.q5ans1:

                mediaPlayer.start();
                callNextScreen();

                break;

            case R.id.q5ans3:
                mediaPlayer.start();
                callNextScreen();

                break;

            case R.id.q5ans2:
                mediaPlayer.start();
                callNextScreen();

                break;
        }
    }
}
