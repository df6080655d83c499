/*
 * Reads four-line records from the dictionary.txt asset into listElements at creation, shows how
 * many were loaded and feeds their terms to an autocomplete box. sendSearch then scans that list
 * for the typed text, copies the matched record's fields into extras keyed by the shared
 * constants, and starts DisplayMessageActivity. When nothing matches, it sends placeholder text
 * and the "(No image)" marker instead. onCreate must fill the list before the adapter is built and
 * before any search runs.
 */
package com.example.yang_lit.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Extra keys shared with DisplayMessageActivity, which reads them back by the same constants.
     */
    public final static String VAR_SEARCHTERM = "VAR_SEARCHTERM";
    public final static String VAR_SEARCHAKA = "VAR_SEARCHAKA";
    public final static String VAR_SEARCHDEFINITION = "VAR_SEARCHDEFINITION";
    public final static String VAR_SEARCHIMAGE = "VAR_SEARCHIMAGE";

    /**
     * Filled once in onCreate; each element's index equals its position here.
     */
    public ArrayList<Element> listElements;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // read dictionary file
        listElements = new ArrayList<Element>();

        try {
            InputStream is = getAssets().open("dictionary.txt");
            BufferedReader bReader = new BufferedReader(new InputStreamReader(is));

            String str = "";
            // The file holds four-line records: term, aka, definition, image. A blank line or one
            // starting with an apostrophe is skipped only where a term line is expected.
            while ((str = bReader.readLine()) != null) {
                // isEmpty is tested first, so substring(0, 1) only runs on a line with at least
                // one character.
                if (str.isEmpty() || str.substring(0, 1).equals("'")) {
                    continue;
                } else {
                    String term = str;
                    String aka = "";
                    String definition = "";
                    String image = "";

                    str = bReader.readLine();
                    if (str != null) {
                        aka = str;
                    } else {
                        // Hitting end of file mid-record drops that record; a file ending after a
                        // term and its aka line adds no element for that term.
                        break;
                    }

                    str = bReader.readLine();
                    if (str != null) {
                        definition = str;
                    } else {
                        break;
                    }

                    str = bReader.readLine();
                    if (str != null) {
                        image = str;
                    } else {
                        break;
                    }

                    // size() before add gives 0, 1, 2… so index matches list position.
                    Element el = new Element(listElements.size(), term, aka, definition, image);
                    listElements.add(el);
                }
            }

            bReader.close();

        } catch (IOException ioe) {
            // do nothing
        }


        // If the asset cannot be read, the list stays empty and this shows "Searching 0 articles".
        String searchArticleCount = String.format("Searching %d articles", listElements.size());
        TextView articleCount = findViewById(R.id.txtArticleCount);
        articleCount.setText(searchArticleCount);

        AutoCompleteTextView autoSearch = findViewById(R.id.txtAutoSearch);
        // The adapter gets its own array of terms, built from the list as it stands now.
        autoSearch.setAdapter(getSearchTermsAdapter());
    }

    /** Looks up the entered term and opens the result screen */
    public void sendSearch(View view) {
        Intent intent = new Intent(this, DisplayMessageActivity.class);
        boolean isFound = false;

        EditText txtSearch = findViewById(R.id.txtAutoSearch);
        String search = txtSearch.getText().toString();

        // The loop never breaks, so if two terms match ignoring case, the later record's extras
        // overwrite the earlier one's.
        for (int i = 0; i < listElements.size(); i++) {
            Element el = listElements.get(i);
            // The whole string must match ignoring case: "water" finds "Water", but "wat" or
            // "water " does not.
            if (search.equalsIgnoreCase(el.term)) {
                isFound = true;
                intent.putExtra(VAR_SEARCHTERM, el.term);
                intent.putExtra(VAR_SEARCHAKA, el.aka);
                intent.putExtra(VAR_SEARCHDEFINITION, el.definition);
                intent.putExtra(VAR_SEARCHIMAGE, el.image);
            }
        }

        // The typed text is echoed as the term, and "(No image)" makes the display screen hide its
        // picture. The aka text is not "(No aka)", so it shows as "Related: No results found :(".
        if (!isFound) {
            intent.putExtra(VAR_SEARCHTERM, search);
            intent.putExtra(VAR_SEARCHAKA, "No results found :(");
            intent.putExtra(VAR_SEARCHDEFINITION, "But we're still working on it and we'd love for you to contribute articles in the future!");
            intent.putExtra(VAR_SEARCHIMAGE, "(No image)");
        }

        startActivity(intent);
    }

    /**
     * Copies the terms in list order into the platform's one-line dropdown layout for autocomplete
     * suggestions.
     */
    private ArrayAdapter<String> getSearchTermsAdapter() {
        String[] searchTerms = new String[listElements.size()];
        for (int i = 0; i < listElements.size(); i++) {
            searchTerms[i] = listElements.get(i).term;
        }
        return new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, searchTerms);
    }
}
