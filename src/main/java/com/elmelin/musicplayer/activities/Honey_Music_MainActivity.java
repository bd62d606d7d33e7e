/*
 * Shows a searchable list of tracks fetched through Honey_Mp3MusicApi and opens the player on the
 * one the user picks, with most buttons placed behind a full-screen ad. onCreate wires the
 * buttons, loads a banner and a full-screen ad, and starts a first search from the "mType" extra.
 * searchForMusics starts the lookup with this activity as the callback, processFinish stores the
 * returned list in allMusicDetails, and onPostGhotonoa either shows the empty-state link or binds
 * the list through UsersAdapter. Every gated action follows one pattern: if an ad is loaded it is
 * shown, another load is requested, and the action runs from onAdClosed; otherwise the action runs
 * at once.
 */
package com.elmelin.musicplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elmelin.musicplayer.R;

import java.io.File;
import java.util.ArrayList;

public class Honey_Music_MainActivity extends Honey_Music_BaseActivity implements Honey_Mp3MusicApi.AsyncResponse {

    ListView listview;
    /**
     * One ad controller is shared by every click handler. Each gated handler calls
     * LoadFullScreenAddClass again right after show(), so this same instance is reused for the
     * next click.
     */
    Honey_Mp3Controller_activity mAdController_panel;

    /**
     * onCreate overwrites this with the "indx" extra, which is 0 when the extra is absent, so the
     * initial 3 only holds until then.
     */
    int selectedItem = 3;
    boolean listsdcard = false;

    protected void openFile(String fileName) {
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        File file = new File(fileName);
        newIntent.setDataAndType(Uri.fromFile(file), "MIME-TYPE");
        startActivity(newIntent);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloader_main);
        mAdController_panel = new Honey_Mp3Controller_activity();
        // The full-screen ad is requested before any button is wired, and again after the banner
        // load below, so one can be loaded by the time the user first taps a gated button.
        mAdController_panel.LoadFullScreenAddClass(this);
        selectedItem = getIntent().getIntExtra("indx", 0);
        findViewById(R.id.back_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The shake animation only decorates the gift button, so any exception from loading or
        // starting it is swallowed and setup carries on.
        try {
            Animation a = AnimationUtils.loadAnimation(this, R.anim.shaake_anim);
            findViewById(R.id.gift_ad).startAnimation(a);
        } catch (Exception e) {

        }
        findViewById(R.id.gift_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button has no action of its own: with an ad loaded it only shows the ad
                // (its close listener is empty), and otherwise it shows a short "Not Available"
                // toast.
                if (mAdController_panel.isLoaded()) {
                    mAdController_panel.show();
                    mAdController_panel.LoadFullScreenAddClass(Honey_Music_MainActivity.this);
                    mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
                        @Override
                        public void onAdClosed() {

                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ImageView view_file = findViewById(R.id.file_list);
        mAdController_panel.LoadBanner(this, findViewById(R.id.addview));
        mAdController_panel.LoadFullScreenAddClass(this);
        listview = findViewById(R.id.listview);
        // Opens an external web page through an ACTION_VIEW intent, either once the ad closes or
        // straight away when no ad is loaded.
        findViewById(R.id.ringtonebtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mAdController_panel.isLoaded()) {
                    mAdController_panel.show();
                    mAdController_panel.LoadFullScreenAddClass(Honey_Music_MainActivity.this);
                    mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.toneshub.com/?cid=3075"));
                            startActivity(intent);
                        }
                    });
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.toneshub.com/?cid=3075"));
                    startActivity(intent);
                }
            }
        });
        // Leads to Files_Downloaded, either after the ad closes or immediately when no ad is
        // ready.
        findViewById(R.id.downloaded_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAdController_panel.isLoaded()) {
                    mAdController_panel.show();
                    mAdController_panel.LoadFullScreenAddClass(Honey_Music_MainActivity.this);
                    mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(getApplicationContext(), Files_Downloaded.class));
                        }
                    });
                } else {
                    startActivity(new Intent(getApplicationContext(), Files_Downloaded.class));
                }
            }
        });
        view_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The first search uses the "mType" extra. A missing extra gives null, which
        // searchForMusics replaces with its default query.
        final String type = getIntent().getStringExtra("mType");
        searchForMusics(type);

        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search text is read only when the action runs. When an ad is shown, the
                // query is therefore whatever the field holds after the ad closes. The keyboard is
                // hidden first, using the tapped button's window token.
                if (mAdController_panel.isLoaded()) {
                    mAdController_panel.show();
                    mAdController_panel.LoadFullScreenAddClass(Honey_Music_MainActivity.this);
                    mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
                        @Override
                        public void onAdClosed() {
                            InputMethodManager imm = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            searchForMusics(((EditText) findViewById(R.id.search_text)).getText().toString());
                        }
                    });
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    searchForMusics(((EditText) findViewById(R.id.search_text)).getText().toString());
                }
            }
        });
    }

    /**
     * Only null or zero length falls back to the default. For example, null or "" becomes "mp3",
     * but " " (one space) is sent unchanged because its length is 1.
     */
    private void searchForMusics(final String type) {
        String query = type;
        if (query == null || query.length() == 0)
            query = "mp3";
        // The activity is passed as both constructor arguments. It implements AsyncResponse, whose
        // processFinish receives the outcome of this lookup.
        Honey_Mp3MusicApi asyncTask = new Honey_Mp3MusicApi(this, Honey_Music_MainActivity.this);
        asyncTask.execute(query);

    }

    /**
     * Backs the adapter and is the data handed to the player. processFinish swaps in the returned
     * list object instead of copying items into this one.
     */
    ArrayList<Mp3_VideoObj> allMusicDetails = new ArrayList<>();

    /**
     * Runs after every lookup. An empty list turns the no_data view into a clickable link and
     * returns before any adapter is created; otherwise a fresh adapter and click handler are
     * installed.
     */
    private void onPostGhotonoa() {
        if (allMusicDetails.size() == 0) {
            listview.setEmptyView(findViewById(R.id.no_data));
            TextView text = findViewById(R.id.no_data);
            text.setText("No Data Found (Get Ringtones)");
            text.setText(Html.fromHtml(
                    "<a href=http://app.toneshub.com/?cid=3075>No Data Found (Get Ringtones)</a>"));
            text.setMovementMethod(LinkMovementMethod.getInstance());
            text.setLinksClickable(true);
            text.setAutoLinkMask(Linkify.WEB_URLS);
            return;
        }
        // A new adapter is built on each non-empty result and wraps the current list object
        // directly, not a copy.
        UsersAdapter adapter = new UsersAdapter(Honey_Music_MainActivity.this, allMusicDetails);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                if (mAdController_panel.isLoaded()) {
                    mAdController_panel.show();
                    mAdController_panel.LoadFullScreenAddClass(Honey_Music_MainActivity.this);
                    mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(getApplicationContext(),
                                    Player_Main_activity.class)
                                    .putExtra("alldata", allMusicDetails)
                                    .putExtra("pos", i)
                            );
                        }
                    });
                } else {
                    startActivity(new Intent(getApplicationContext(),
                            Player_Main_activity.class)
                            .putExtra("alldata", allMusicDetails)
                            .putExtra("pos", i)
                    );
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void processFinish(ArrayList<Mp3_VideoObj> output) {
        // A null output keeps the previous list and renders it again. A non-null output first
        // empties the old list object and then replaces the reference, so anything still holding
        // the old object sees it empty.
        if (output != null) {
            allMusicDetails.clear();
            allMusicDetails = output;
        }
        onPostGhotonoa();


    }

    /**
     * Passes 0 as the layout resource because getView inflates video_preview itself and never
     * relies on the adapter's default row creation.
     */
    public class UsersAdapter extends ArrayAdapter<Mp3_VideoObj> {
        public UsersAdapter(Context context, ArrayList<Mp3_VideoObj> users) {
            super(context, 0, users);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            Mp3_VideoObj user = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.video_preview, parent, false);
            }
            // Lookup view for data population
            ImageView imagePreview = convertView.findViewById(R.id.image_preview);
            TextView tvName = convertView.findViewById(R.id.file_name);
            TextView tvAddedDate = convertView.findViewById(R.id.added_date);

            // Populate the data into the template view using the data object
            tvName.setText(user.getName());
            tvAddedDate.setText(user.getDescription());
            // Return the completed view to render on screen
            return convertView;
        }
    }
}
