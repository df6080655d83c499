/*
 * Robolectric tests that drive the dictionary app through the Phone helpers, the same way a user
 * would. Each test launches the main screen. It then either types into the search field and reads
 * the suggestions, or taps Search and checks the result screen's term, related names, definition
 * and image. The expected values come from the records in dictionary.txt.
 */
package com.example.yang_lit.myapplication;

import static com.example.yang_lit.myapplication.Phone.launch;
import static com.example.yang_lit.myapplication.Phone.tapSearch;
import static com.example.yang_lit.myapplication.Phone.text;
import static com.example.yang_lit.myapplication.Phone.type;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {

    /**
     * Launches, types the term, then taps Search; it returns the screen that the Search click
     * started, not the main one. The suggestion list from type is ignored here.
     */
    private static Activity search(String search) throws Exception {
        Activity main = launch();
        type(main, search);
        return tapSearch(main);
    }

    private static ImageView image(Activity result) {
        return result.findViewById(R.id.imgImage);
    }

    @Test
    public void launchCountsTheCompleteRecords() throws Exception {
        // dictionary.txt has a blank line between its first two records
        assertEquals("Searching 4 articles", text(launch(), R.id.txtArticleCount));
    }

    @Test
    public void typingSuggestsTermsInFileOrder() throws Exception {
        // Apricot comes before Apple, so suggestions follow the file's record order rather than
        // alphabetical order.
        assertEquals(asList("Apricot", "Apple"), type(launch(), "Ap"));
    }

    @Test
    public void knownTermShowsItsEntry() throws Exception {
        Activity result = search("Apple");
        assertEquals("Apple", text(result, R.id.txtTerm));
        assertEquals("Related: Malus", text(result, R.id.txtAka));
        assertEquals("The round fruit of the apple tree, with a red, green or yellow skin and crisp white flesh.",
                text(result, R.id.txtDefinition));
        assertEquals(View.VISIBLE, image(result).getVisibility());
        assertNotNull(image(result).getDrawable());
    }

    @Test
    public void unknownTermKeepsTheTypedText() throws Exception {
        Activity result = search("Durian");
        assertEquals("Durian", text(result, R.id.txtTerm));
        // A miss still shows the typed term, with fixed "no results" texts in the related and
        // definition fields.
        assertEquals("Related: No results found :(", text(result, R.id.txtAka));
        assertEquals("But we're still working on it and we'd love for you to contribute articles in the future!",
                text(result, R.id.txtDefinition));
        assertEquals(View.INVISIBLE, image(result).getVisibility());
    }

    @Test
    public void matchIgnoresCase() throws Exception {
        assertEquals("Apricot", text(search("aPRICOT"), R.id.txtTerm));
    }

    @Test
    public void noAkaShowsADash() throws Exception {
        // A missing aka gives a bare dash, without the "Related: " prefix seen for Apple.
        assertEquals("-", text(search("Banana"), R.id.txtAka));
    }

    @Test
    public void noImageHidesTheImage() throws Exception {
        assertEquals(View.INVISIBLE, image(search("Cherry")).getVisibility());
    }

    @Test
    public void commentLineIsNoTerm() throws Exception {
        // type returns an empty list when no popup shows within its 100 waits of 10 ms, so a
        // comment line gives no suggestion.
        assertEquals(asList(), type(launch(), "' Four lines"));
    }
}
