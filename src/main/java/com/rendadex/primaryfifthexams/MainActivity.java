/*
 * Builds the start screen: onCreate inflates the layout, looks up each button and attaches a click
 * action through helper methods. openActivity starts an in-app screen and openContacts views a
 * link. The two dialog methods show an inflated layout in an untitled Dialog with a transparent
 * background. Nothing is kept in fields, so each listener captures only its own target class, link
 * or text. Back presses are ignored, and starting a subject screen clears the task, so this screen
 * does not stay underneath it.
 */
package com.rendadex.primaryfifthexams;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity
{
    /**
     * setContentView must run before the findViewById calls, or they find no views and setting
     * their listeners fails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        Button btnExamSem1 = findViewById(R.id.btnExamSem1);
        Button btnExamSem2 = findViewById(R.id.btnExamSem2);
        Button btnOtherApps = findViewById(R.id.btnOtherApps);
        final Button btnSupportApp = findViewById(R.id.btnSupportApp);
        Button btnWhatsApp = findViewById(R.id.btnWhatsApp);
        Button btnFaceBook = findViewById(R.id.btnFaceBook);
        Button btnMessenger = findViewById(R.id.btnMessenger);
        Button btnYoutube = findViewById(R.id.btnYoutube);
        Button btnRateApp = findViewById(R.id.btnRateApp);
        Button btnTelegram = findViewById(R.id.btnTelegram);
        Button btnCheckNowUpdate = findViewById(R.id.btnCheckUpdate);

        // Each target class is captured by its own listener, so one helper serves all three
        // buttons.
        openActivity(btnExamSem1, SubjectsSem1Activity.class);
        openActivity(btnExamSem2, SubjectsSem2Activity.class);
        openActivity(btnOtherApps, OtherAppsActivity.class);

        // The Telegram button only shows a short toast message and opens nothing.
        btnTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(),"سيتم الإضافة لاحقًا إن شاء الله",Toast.LENGTH_SHORT).show();

            }
        });

        // Calls CheckInternetConnection's method of the same name with this activity as the
        // context, once per creation rather than per click.
        new CheckInternetConnection().CheckInternetConnection(this);// فحص نت يوزر بس

        // Targets come from string resources. The rating link is built from the package name, so a
        // package a.b gives a URL ending in details?id=a.b.
        openContacts(btnWhatsApp,getString(R.string.WhatsApp));
        openContacts(btnFaceBook,getString(R.string.FaceBook));
        openContacts(btnMessenger,getString(R.string.Messenger));
        openContacts(btnYoutube,getString(R.string.Youtube));
        openContacts(btnRateApp,"https://play.google.com/store/apps/details?id="+getPackageName());

        btnCheckNowUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDiologManualUpdate();

            }
        });
        btnSupportApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String Text = "يمكنك دعم التطبيق عن طريق التحويل من فودافون كاش أو أى محفظة أخرى على رقم 01000000000 بأى قيمة\n" +
                        "أو دعوة حلوة من حضرتك لنستمر بالمزيد من التطوير بكل جديد إن شاء الله تعالى";
                showDiologSupportApp(Text);

            }
        });



    }//oncreat



    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the current task, this one included, so
     * the started screen becomes the task's only entry.
     */
    public void openActivity(Button buutton, final  Class activity){
        buutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),activity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);  }
        });

}//openActivity()

    /**
     * ACTION_VIEW lets the system pick an app that handles the URI; if none can, startActivity
     * throws ActivityNotFoundException.
     */
    public void openContacts(Button btn ,final String processe){
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(processe));
                startActivity(intent);
            }
        });
    }// opens the given link (social pages, store page) in an external viewer

    /**
     * The inner button opens the same store page as the rate button. The inflated view is then
     * handed to CreatDiolog to be shown.
     */
    public void showDiologManualUpdate(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.manual_check_update_design,null);
        Button btnUpdate = view.findViewById(R.id.btnCheckNow);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(intent);

            }
        });

        CreatDiolog(view);
    }

    /**
     * Each call creates and shows a new Dialog. requestWindowFeature has to come before
     * setContentView, and the transparent background lets the layout's own shape replace the
     * default frame.
     */
    public void CreatDiolog(View view){
        Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }

    /**
     * Builds its dialog inline rather than through CreatDiolog, because the close button needs the
     * Dialog reference to dismiss it.
     */
    public void showDiologSupportApp(String text ){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.title_exam_design,null);
        TextView tvText = view.findViewById(R.id.TitleExamText);
        Button btnClose =  view.findViewById(R.id.btnhideTitleDesign);


        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // The label and text are set after show(), on views already attached, so they update on
        // screen; the single-argument setTextSize reads 20 as sp.
        btnClose.setText("حسنًا");
        tvText.setText(text);
        tvText.setTextSize(20);

        // The isShowing check makes repeated taps harmless after the first dismiss.
        btnClose.setOnClickListener( view1 -> {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
        });

    }

    /**
     * Without a call to super, the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
