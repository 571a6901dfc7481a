/*
 * Reads four text fields and, when all are filled, builds a connection from them. It then starts
 * FetchDataActivity for the media type of the pressed button and asks it to open the dashboard
 * afterwards.
 */
package com.ixsalin.iptv.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.b3stinc.droid.player.R;
import com.ixsalin.iptv.android.models.ConnectionInfoModel;

/**
 * The launcher screen: the one account (its name, server URL, username and password) and a button
 * per media type, which has FetchDataActivity load that type, as the account check does for an
 * account with nothing stored, and then open the dashboard.
 */
public class LoginActivity extends FragmentActivity {
    /**
     * Every login gets uid 1, so all accounts entered here share one set of stored rows, and a
     * later fetch of a media type replaces what an earlier one stored.
     */
    private static final long ACCOUNT_UID = 1;
    /**
     * The order matters: values[0] to values[3] become the name, URL, username and password below.
     */
    private static final int[] FIELDS = {R.id.et_name, R.id.et_url, R.id.et_username, R.id.et_password};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        findViewById(R.id.btn_live).setOnClickListener(v -> login("live"));
        findViewById(R.id.btn_movie).setOnClickListener(v -> login("movie"));
        findViewById(R.id.btn_series).setOnClickListener(v -> login("series"));
        findViewById(R.id.btn_247).setOnClickListener(v -> login("24_7"));
    }

    private void login(String mediaType) {
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            EditText field = findViewById(FIELDS[i]);
            values[i] = field.getText().toString().trim();
            // Values are trimmed first, so a field of only spaces counts as empty. The first empty
            // field stops the login with a toast naming its hint, and nothing is started.
            if (values[i].isEmpty()) {
                Toast.makeText(this, "Enter the " + field.getHint(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.uid = ACCOUNT_UID;
        connectionInfoModel.friendly_name = values[0];
        connectionInfoModel.domain_url = values[1];
        connectionInfoModel.username = values[2];
        connectionInfoModel.password = values[3];
        connectionInfoModel.type = "xtream";
        Intent intent = new Intent(this, FetchDataActivity.class);
        intent.putExtra("connectionInfoModel", connectionInfoModel);
        intent.putExtra("isjumptodashboard", true);
        intent.putExtra("fromMain", true);
        intent.putExtra("media_type", mediaType);
        startActivity(intent);
    }
}
