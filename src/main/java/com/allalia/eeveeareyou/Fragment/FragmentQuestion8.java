/*
 * Shows one of three randomly picked questions above three answer buttons, and any answer plays a
 * sound and moves to FragmentQuestion9 inside the main frame. onCreateView builds the view,
 * creates the player and font, attaches this class as the click listener for each button, and
 * finally runs initilize. initilize only works after q8 and typeface1 have been assigned. All
 * three buttons lead to the same next screen.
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

public class FragmentQuestion8 extends Fragment implements View.OnClickListener {

    /**
     * A fresh player is made on each onCreateView, and its listener releases it after one complete
     * playback.
     */
    private MediaPlayer mediaPlayer;
    TextView q8;
    private Button q8ans1, q8ans2, q8ans3;
    private Typeface typeface1;

    /**
     * random is the drawn question index, and minimum and maximum bound the draw made in
     * initilize.
     */
    private int random, minimum = 0;
    private double maximum = 3.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment_question8, container, false);
        q8 = view.findViewById(R.id.text8);

        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Releases the player once the sound has played through.
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });

        typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Bauhaus93.ttf");

        // One shared Animation object is started on each of the three answer buttons.
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);

        q8ans1 = view.findViewById(R.id.q8ans1);
        q8ans1.setOnClickListener(this);
        q8ans1.setTypeface(typeface1);
        q8ans1.startAnimation(animation);

        q8ans2 = view.findViewById(R.id.q8ans2);
        q8ans2.setOnClickListener(this);
        q8ans2.setTypeface(typeface1);
        q8ans2.startAnimation(animation);

        q8ans3 = view.findViewById(R.id.q8ans3);
        q8ans3.setOnClickListener(this);
        q8ans3.setTypeface(typeface1);
        q8ans3.startAnimation(animation);

        // Runs last because it needs q8 and typeface1 from the steps above.
        initilize();
        return view;
    }

    public void initilize() {
        // The product of Math.random() and 3.0 lies in [0, 3), and the int cast truncates it to 0,
        // 1 or 2. For example, 0.4 * 3.0 = 1.2 gives 1, which selects the second question.
        random = (int) (minimum + (Math.random() * maximum));

        if (random == 0) {
            q8.setText("Are you a leader in your group?");
            q8.setTypeface(typeface1);
        }
        if (random == 1) {
            q8.setText("Do you believe in luck?");
            q8.setTypeface(typeface1);
        }
        if (random == 2) {
            q8.setText("Do you like fire?");
            q8.setTypeface(typeface1);
        }
    }

    public void callNextScreen() {
        FragmentQuestion9 nextFragment = new FragmentQuestion9();
        android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Puts the next question into main_frame in place of this one, and addToBackStack(null)
        // keeps this question reachable with Back.
        fragmentTransaction.replace(R.id.main_frame, nextFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onClick(View view) {

        // All three answer cases behave the same, playing the sound and then advancing, while
        // unlisted ids fall through with no effect.
        switch (view.getId()) {

            case R.id.q8ans1:
                mediaPlayer.start();
                callNextScreen();
                break;

            case R.id.q8ans2:
                mediaPlayer.start();
                callNextScreen();
                break;

            case R.id.q8ans3:
                mediaPlayer.start();
                callNextScreen();
                break;

        }
    }
}
