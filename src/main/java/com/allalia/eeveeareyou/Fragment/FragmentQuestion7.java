/*
 * Shows one of three questions chosen at random, with three answer buttons, and any answer plays a
 * short sound and swaps this fragment for FragmentQuestion8 in the main frame. onCreateView
 * inflates the layout, prepares the sound and the font, wires the buttons to onClick and then
 * calls initilize to fill in the question text. initilize depends on q7 and typeface1 already
 * being set. Which answer is tapped does not change what happens next.
 */
package com.allalia.eeveeareyou.Fragment;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import com.allalia.eeveeareyou.R;

public class FragmentQuestion7 extends Fragment implements View.OnClickListener {

    /**
     * Created anew each time the view is built, and released by its own completion listener once
     * the sound has finished.
     */
    private MediaPlayer mediaPlayer;
    TextView q7;
    private Button q7ans1, q7ans2, q7ans3;
    private Typeface typeface1;

    /**
     * random holds the index of the shown question, and minimum and maximum give the range that
     * initilize draws it from.
     */
    private int random, minimum = 0;
    private double maximum = 3.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment_question7, container, false);
        q7 = view.findViewById(R.id.text7);

        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Frees the player's native resources as soon as playback reaches its end.
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });

        typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Bauhaus93.ttf");

        // A single Animation instance is started on all three buttons below, so they share its
        // timing.
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);

        q7ans1 = view.findViewById(R.id.q7ans1);
        q7ans1.setOnClickListener(this);
        q7ans1.setTypeface(typeface1);
        q7ans1.startAnimation(animation);

        q7ans2 = view.findViewById(R.id.q7ans2);
        q7ans2.setOnClickListener(this);
        q7ans2.setTypeface(typeface1);
        q7ans2.startAnimation(animation);

        q7ans3 = view.findViewById(R.id.q7ans3);
        q7ans3.setOnClickListener(this);
        q7ans3.setTypeface(typeface1);
        q7ans3.startAnimation(animation);

        // Must come after q7 and typeface1 are assigned, because initilize writes text and font
        // into q7.
        initilize();
        return view;
    }

    public void initilize() {
        // Math.random() returns a value in [0, 1), so scaling by 3.0 and truncating yields 0, 1 or
        // 2. For example, 0.7 * 3.0 = 2.1 becomes 2.
        random = (int) (minimum + (Math.random() * maximum));

        if (random == 0) {
            q7.setText("Strength is your power?");
            q7.setTypeface(typeface1);
        }
        if (random == 1) {
            q7.setText("Do you like to meet a stranger?");
            q7.setTypeface(typeface1);
        }
        if (random == 2) {
            q7.setText("Do you work out daily?");
            q7.setTypeface(typeface1);
        }
    }

    public void callNextScreen() {
        FragmentQuestion8 nextFragment = new FragmentQuestion8();
        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replaces whatever fragment is in main_frame, and the back stack entry lets Back bring
        // this question back.
        fragmentTransaction.replace(R.id.main_frame, nextFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {

        // Each of the three answer ids plays the sound and then advances in the same way, and any
        // other id does nothing.
        switch (view.getId()) {

            case R.id.q7ans1:
                mediaPlayer.start();
                callNextScreen();
                break;

            case R.id.q7ans2:
                mediaPlayer.start();
                callNextScreen();
                break;

            case R.id.q7ans3:
                mediaPlayer.start();
                callNextScreen();
                break;

        }
    }
}
