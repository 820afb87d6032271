/*
 * Shows a screen of buttons, each opening another app's store page through an ACTION_VIEW intent,
 * with a back button that restarts MainActivity in a fresh task.
 */
package com.rendadex.primaryfifthexams;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OtherAppsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        TextView TitleText = findViewById(R.id.TitleText);
        TitleText.setText("تطبيقاتنا الأخرى");
        Button btnBack = findViewById(R.id.btnBack);
        Button btnPrimaryApp = findViewById(R.id.btnPrimaryApp);
        Button btnPreparatoryApp = findViewById(R.id.btnPreparatoryApp);
        Button btnSecondaryApp = findViewById(R.id.btnSecondaryApp);
        Button btnTeacherApp = findViewById(R.id.btnTeacherApp);
        Button btnPreparatoryThirdExamsApp=findViewById(R.id.btnPreparatoryThirdExamsApp);
        Button btnPrimaryFourthExamsApp=findViewById(R.id.btnPrimaryFourthExamsApp);


        // Each call attaches a separate listener that captures its own URL, so a button always
        // opens the page it was paired with here.
        openContacts(btnPrimaryApp,"https://play.google.com/store/apps/details?id=com.example.primarystageapp");
        openContacts(btnPreparatoryApp,"https://play.google.com/store/apps/details?id=com.example.preparatorystage");
        openContacts(btnSecondaryApp,"https://play.google.com/store/apps/details?id=com.example.secondarystage");
        openContacts(btnTeacherApp,"https://play.google.com/store/apps/details?id=com.example.teacherapp");
        openContacts(btnPreparatoryThirdExamsApp,"https://play.google.com/store/apps/details?id=com.example.preparatorythirdexams");
        openContacts(btnPrimaryFourthExamsApp,"https://play.google.com/store/apps/details?id=com.example.primaryfourthexams");

        // Uses the overridden onBackPressed, so the on-screen button and the system back both go
        // to MainActivity.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * On click the URL string is parsed into a Uri and handed to whichever installed app handles
     * ACTION_VIEW for it.
     */
    public void openContacts(Button btnContact, final String url) {
        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openURL = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(openURL);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one included,
        // so MainActivity becomes the only activity. super.onBackPressed is not called.
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
