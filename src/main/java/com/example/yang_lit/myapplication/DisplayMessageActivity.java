/*
 * Shows one dictionary entry handed over in intent extras: the term, a related-name line, a
 * scrollable definition and a picture loaded from the app's assets. Every value comes from the
 * starting intent, and two marker strings decide whether the related line shows a dash and whether
 * the picture is hidden.
 */
package com.example.yang_lit.myapplication;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

public class DisplayMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_message);

        // Get the Intent that started this activity and extract the string
        Intent intent = getIntent();
        // MainActivity.sendSearch puts all four keys on both its found and its not-found paths.
        String searchTerm = intent.getStringExtra(MainActivity.VAR_SEARCHTERM);
        String searchAka = intent.getStringExtra(MainActivity.VAR_SEARCHAKA);
        String searchDefinition = intent.getStringExtra(MainActivity.VAR_SEARCHDEFINITION);
        String searchImage = intent.getStringExtra(MainActivity.VAR_SEARCHIMAGE);

        // Capture the layout's TextView and set the string as its text
        TextView txtTerm = findViewById(R.id.txtTerm);
        txtTerm.setText(searchTerm);

        TextView txtAka = findViewById(R.id.txtAka);
        // The "(No aka)" marker is matched ignoring case and shown as "-"; any other value is
        // prefixed, so "Iron" becomes "Related: Iron".
        if (searchAka.equalsIgnoreCase("(No aka)")) {
            txtAka.setText("-");
        } else {
            txtAka.setText(String.format("Related: %s", searchAka));
        }

        TextView txtDefinition = findViewById(R.id.txtDefinition);
        txtDefinition.setText(searchDefinition);
        // ScrollingMovementMethod lets a long definition scroll inside the TextView.
        txtDefinition.setMovementMethod(new ScrollingMovementMethod());

        ImageView imgView = findViewById(R.id.imgImage);
        // "(No image)" is the value sendSearch sends when no term matched; the default picture is
        // still set, but INVISIBLE hides it while keeping its layout space.
        if (searchImage.equalsIgnoreCase("(No image)")) {
            try {
                InputStream is = getAssets().open("default.jpg");
                imgView.setImageDrawable(Drawable.createFromStream(is, null));
                is.close();
                imgView.setVisibility(View.INVISIBLE);
            } catch (IOException ioe) {}
        } else {
            try {
                // Any other value is opened as an asset path; if opening fails, the exception is
                // swallowed and the view's image and visibility are left unchanged.
                InputStream is = getAssets().open(searchImage);
                imgView.setImageDrawable(Drawable.createFromStream(is, null));
                is.close();
                imgView.setVisibility(View.VISIBLE);
            } catch (IOException ioe) {}
        }
    }
}
