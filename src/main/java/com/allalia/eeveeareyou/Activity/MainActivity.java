/*
 * Decides in onCreate whether to show anything at all. An EXIT extra ends it before any layout is
 * set; otherwise Start hands over to AllQuestionActivity and Back to AppAdsActivity. In both cases
 * this activity finishes, so it is not left beneath the next screen.
 */
package com.allalia.eeveeareyou.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.allalia.eeveeareyou.R;

/**
 * Start screen. Start opens the quiz; Back opens the App Hub. Started with EXIT=true, as
 * LastPageActivity.back sends it, it finishes at once.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default false means a normal launch with no extra shows the screen; return skips
        // setContentView, so a finishing instance inflates nothing.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        findViewById(R.id.start_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(MainActivity.this,AllQuestionActivity.class);
                startActivity(intent);
                // Finishing keeps the start screen from staying beneath the quiz in the task.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The App Hub's "close this App?" dialog is the way out, so this screen goes first.
        startActivity(new Intent(MainActivity.this,AppAdsActivity.class));
        finish();
    }
}
