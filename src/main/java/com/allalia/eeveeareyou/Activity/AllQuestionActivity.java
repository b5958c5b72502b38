/*
 * Launch point of the quiz screen: onCreate inflates activity_all_question and adds the first
 * question fragment to main_frame only on a fresh start. After that, which question shows is left
 * to the fragments and the fragment back stack.
 */
package com.allalia.eeveeareyou.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.allalia.eeveeareyou.Fragment.FragmentQuestion1;
import com.allalia.eeveeareyou.R;

/**
 * Hosts the quiz. It shows FragmentQuestion1 in main_frame; each question fragment puts the next
 * one there itself, and Back pops the one before.
 */
public class AllQuestionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_question);
        // After a restart the fragment manager restores the current question itself.
        if (savedInstanceState == null) {
            // This uses add rather than replace, since main_frame is still empty here; commit() is
            // asynchronous, so the fragment's view appears only once the main looper runs.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_frame, new FragmentQuestion1())
                    .commit();
        }
    }
}
