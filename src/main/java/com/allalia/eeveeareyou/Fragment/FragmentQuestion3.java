/*
 * Third quiz screen, built the same way as the others. One of three questions is shown at random
 * under three blinking answer buttons. Any answer plays the sound and replaces this screen in
 * main_frame with FragmentQuestion4, keeping it on the back stack. onCreateView must assign q3 and
 * typeface1 before it calls initilize, which writes the question text and font. No answer value is
 * kept.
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

public class FragmentQuestion3 extends Fragment implements View.OnClickListener {
    MediaPlayer mediaPlayer;
    TextView q3;
    private Button q3ans1,q3ans2,q3ans3;
    /**
     * Together these make the random index 0, 1 or 2: (int)(0 + Math.random() * 3).
     */
    private  int minimum = 0;
    private double maximum = 3;
    private int  random;
    private Typeface typeface1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_question3, container, false);


        q3 = view.findViewById(R.id.text3);
        // A new player for each view creation, shared by the three answer buttons.
        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Frees the player once playback ends.
                mp.release();
            }
        });

        // Loaded from assets before the buttons and initilize apply it.
        typeface1 = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Bauhaus93.ttf");

        // One Animation instance drives all three buttons, keeping their blinking in sync.
        Animation blinkAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);
        q3ans1 = view.findViewById(R.id.q3ans1);
        q3ans1.setOnClickListener(this);
        q3ans1.setTypeface(typeface1);
        q3ans1.startAnimation(blinkAnimation);

        q3ans2 = view.findViewById(R.id.q3ans2);
        q3ans2.setOnClickListener(this);
        q3ans2.setTypeface(typeface1);
        q3ans2.startAnimation(blinkAnimation);

        q3ans3 = view.findViewById(R.id.q3ans3);
        q3ans3.setOnClickListener(this);
        q3ans3.setTypeface(typeface1);
        q3ans3.startAnimation(blinkAnimation);

        // Called after q3 and typeface1 are set, since it uses both.
        initilize();

        return view;
    }

    public void initilize(){
        // Example: Math.random() = 0.1 gives 0.3, truncated to 0, which shows the music question.
        // Any value of two thirds or more gives 2.
        random = (int) (minimum + (Math.random()*maximum));

        if (random == 0){
            q3.setText("Do you like music?");
            q3.setTypeface(typeface1);
        }

        if (random == 1){
            q3.setText("Do you like animated cartoon?");
            q3.setTypeface(typeface1);
        }

        if (random == 2){
            q3.setText("Are you strong person?");
            q3.setTypeface(typeface1);
        }

    }

    /**
     * Puts a new FragmentQuestion4 into main_frame. Because of the back-stack entry, Back restores
     * this question. It needs getActivity() to be non-null.
     */
    public void callNextScreen(){
        FragmentQuestion4 nextFragment = new FragmentQuestion4();
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_frame, nextFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View v) {

        // The id of the tapped button selects the branch, and each branch plays the sound and then
        // navigates.
        switch (v.getId()){
            case R.id.q3ans1:

                mediaPlayer.start();
                callNextScreen();

                break;

            case R.id.q3ans2:
                mediaPlayer.start();
                callNextScreen();

                break;

            case R.id.q3ans3:
                mediaPlayer.start();
                callNextScreen();

                break;
        }

    }
}
