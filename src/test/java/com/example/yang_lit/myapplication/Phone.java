package com.example.yang_lit.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: Robolectric plays the phone. Launches the app, types -Dsearch into the search field,
 * taps Search and prints both screens. The tests take the same steps through its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    /** Opens the screen that the Intent names, as the phone does. */
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
        // The window manager tells the window that it shows; Robolectric leaves that out.
        ReflectionHelpers.callInstanceMethod(shown.getWindow().getDecorView().getParent(),
                "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the text into the search field and returns the suggestions that it shows. */
    static List<String> type(Activity main, String search) throws InterruptedException {
        AutoCompleteTextView field = main.findViewById(R.id.txtAutoSearch);
        field.requestFocus();
        field.setText(search);
        List<String> suggestions = new ArrayList<>();
        for (int wait = 0; wait < 100 && !field.isPopupShowing(); wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter shown = field.getAdapter();
        for (int i = 0; field.isPopupShowing() && i < shown.getCount(); i++) {
            suggestions.add(shown.getItem(i).toString());
        }
        return suggestions;
    }

    /** Taps the layout's Search button and opens the screen that it starts. */
    static Activity tapSearch(Activity main) throws Exception {
        ArrayList<View> views = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(views, "Search", View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button) {
                view.performClick();
            }
        }
        return open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void run() throws Exception {
        Activity main = launch();
        System.out.println(text(main, R.id.txtArticleCount));
        System.out.println("Suggestions: " + type(main, System.getProperty("search", "")));
        Activity result = tapSearch(main);
        System.out.println(text(result, R.id.txtTerm));
        System.out.println(text(result, R.id.txtAka));
        System.out.println(text(result, R.id.txtDefinition));
        boolean shown = ((ImageView) result.findViewById(R.id.imgImage)).getVisibility() == View.VISIBLE;
        System.out.println("Image: " + (shown ? "shown" : "hidden"));
    }
}
