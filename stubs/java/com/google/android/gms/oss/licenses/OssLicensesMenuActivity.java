// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity
// (play-services-oss-licenses, which no registry serves): lists the third-party libraries named in
// the raw resource "third_party_license_metadata" (lines "offset:length name"), when the app has it;
// a tap on one shows its licence, the bytes of the raw resource "third_party_licenses" at that offset and length.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows and the places list are filled together by libraryNames, so a row's position picks its
 * "offset:length" entry; a title set through setActivityTitle before the activity starts replaces
 * the default one.
 */
public final class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;
    private final List<String> places = new ArrayList<>();

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle != null ? activityTitle : "Open source licenses");
        ListView list = new ListView(this);
        List<String> names = libraryNames();
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, row, position, id) ->
                new AlertDialog.Builder(this).setTitle(names.get(position)).setMessage(licence(places.get(position))).show());
        setContentView(list);
    }

    private List<String> libraryNames() {
        List<String> names = new ArrayList<>();
        int id = getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
        if (id == 0) {
            return names;
        }
        try (InputStream in = getResources().openRawResource(id);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int space = line.indexOf(' ');
                // Lines with no space, or starting with one, are skipped in both lists.
                if (space > 0) {
                    names.add(line.substring(space + 1));
                    places.add(line.substring(0, space));
                }
            }
        } catch (IOException e) {
            names.clear();
        }
        return names;
    }

    /** The licence text at "offset:length" (bytes) in the raw resource third_party_licenses. */
    private String licence(String place) {
        int colon = place.indexOf(':');
        byte[] text = new byte[Integer.parseInt(place.substring(colon + 1))];
        try (java.io.DataInputStream in = new java.io.DataInputStream(getResources().openRawResource(
                getResources().getIdentifier("third_party_licenses", "raw", getPackageName())))) {
            in.skipBytes(Integer.parseInt(place.substring(0, colon)));
            in.readFully(text);
        } catch (IOException e) {
            return "";
        }
        return new String(text, StandardCharsets.UTF_8);
    }
}
