/*
 * Shows every child of the "Delhi" Realtime Database node as a three-column grid, with a 50dp
 * Audience Network banner in banner_container. The banner is set up first, then the grid and an
 * empty list wrapped by CustomAdapter. readData comes last, and its callback fills that list once.
 * The list and adapter fields are the state shared between onCreate and the database callback.
 */
package com.norrerex.bpl120.Player_m.Team;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrerex.bpl120.Player_m.CustomAdapter;
import com.norrerex.bpl120.Player_m.Data;
import com.norrerex.bpl120.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class Comilla extends AppCompatActivity {
    private RecyclerView mrecyclerView;
    private CustomAdapter customAdapter;
    private List<Data> data;
    //Facebook Audience network
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comilla);

        //Facebook Audience network
        AudienceNetworkAds.initialize(this);
        // The banner is 50dp tall and is added to banner_container before loadAd, so it is already
        // in the view tree when the ad arrives.
        adView = new AdView(this, "YOUR_PLACEMENT_ID_2", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        mrecyclerView = findViewById(R.id.recyclerview_player);
        // Tells RecyclerView that item changes never resize the view itself, so it can skip
        // re-measuring on updates.
        mrecyclerView.setHasFixedSize(true);
        //use a grid layout manager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        mrecyclerView.setLayoutManager(gridLayoutManager);

        //Initialize the list
        data = new ArrayList<>();
        customAdapter = new CustomAdapter(this, data);
        mrecyclerView.setAdapter(customAdapter);

        // Must follow the list and adapter setup, since the callback writes into data and calls
        // customAdapter.
        readData();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner, which otherwise keeps holding this activity and its ad resources.
        adView.destroy();
        super.onDestroy();
    }

    // Using Firebase Database
    private void readData() {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Delhi");
        databaseReference.keepSynced(true);

        // The listener fires once with the node's current contents and is then removed, so later
        // database edits appear only when the activity is created again.
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Emptying the list first means it ends up holding exactly this snapshot's
                // children and nothing older.
                data.clear();//Clear Initially
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    Data d = snapshot.getValue(Data.class);

                    data.add(d);
                }

                customAdapter.notifyDataSetChanged();
            }

            // Errors are ignored here, so on a failed read the grid stays empty and no message is
            // shown.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        });

    }

}
