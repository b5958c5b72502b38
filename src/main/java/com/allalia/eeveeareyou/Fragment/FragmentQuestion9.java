/*
 * Last question screen, which shows one of three questions picked at random plus three answer
 * buttons. Tapping any of them plays a sound and leaves the fragment flow for LastPageActivity.
 * Setup in onCreateView inflates the layout, prepares the player and font, and binds the buttons
 * before initilize picks the question. initilize needs q9 and typeface1 to be set first.
 */
package com.allalia.eeveeareyou.Fragment;

import android.content.Intent;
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

import com.allalia.eeveeareyou.Activity.LastPageActivity;
import com.allalia.eeveeareyou.R;

public class FragmentQuestion9 extends Fragment implements View.OnClickListener {

    /**
     * Built in onCreateView and released by its completion listener after the sound ends.
     */
    private MediaPlayer mediaPlayer;
    TextView q9;
    private Button q9ans1, q9ans2, q9ans3;
    private Typeface typeface1;

    /**
     * random stores the chosen index, and minimum and maximum define the range for the draw in
     * initilize.
     */
    private int random, minimum = 0;
    private double maximum = 3.0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_fragment_question9, container, false);
        q9 = view.findViewById(R.id.text9);

        mediaPlayer = MediaPlayer.create(getActivity(), R.raw.sneez);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });

        typeface1 = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Bauhaus93.ttf");

        // The same Animation instance drives all three buttons.
        Animation animation = android.view.animation.AnimationUtils.loadAnimation(getActivity(), R.anim.button_animation);

        q9ans1 = view.findViewById(R.id.q9ans1);
        q9ans1.setOnClickListener(this);
        q9ans1.setTypeface(typeface1);
        q9ans1.startAnimation(animation);

        q9ans2 = view.findViewById(R.id.q9ans2);
        q9ans2.setOnClickListener(this);
        q9ans2.setTypeface(typeface1);
        q9ans2.startAnimation(animation);

        q9ans3 = view.findViewById(R.id.q9ans3);
        q9ans3.setOnClickListener(this);
        q9ans3.setTypeface(typeface1);
        q9ans3.startAnimation(animation);

        // Called after q9 and typeface1 are set, since it assigns both text and font to q9.
        initilize();
        return view;
    }

    public void initilize() {
        // Truncating Math.random() * 3.0 gives 0, 1 or 2. For example, 0.1 * 3.0 = 0.3 gives 0,
        // the first question.
        random = (int) (minimum + (Math.random() * maximum));

        if (random == 0) {
            q9.setText("Do you like to be clean?");
            q9.setTypeface(typeface1);
        }
        if (random == 1) {
            q9.setText("Are you fat person?");
            q9.setTypeface(typeface1);
        }
        if (random == 2) {
            q9.setText("Are you friendly person?");
            q9.setTypeface(typeface1);
        }
    }

    public void callNextScreen() {
        // Unlike the earlier questions, this one starts a new activity instead of a fragment
        // transaction.
        Intent intent = new Intent(getActivity(), LastPageActivity.class);
        startActivity(intent);
        // Finishing the host activity means Back from LastPageActivity does not return to the
        // questions.
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {

        // Every listed answer id plays the sound and then opens the last page, and other ids are
        // ignored.
        switch (view.getId()) {

            case R.id.q9ans1:
                mediaPlayer.start();
                callNextScreen();
                break;

            case R.id.q9ans2:
                mediaPlayer.start();
                callNextScreen();
                break;

            case R.id.q9ans3:
                mediaPlayer.start();
                callNextScreen();
                break;

        }
    }
}
