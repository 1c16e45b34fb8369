package com.lorrenex.allshoplite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lorrenex.allshoplite.Utils.ConstFunc;
import com.lorrenex.allshoplite.Utils.PreferenceHelper;
import com.lorrenex.allshoplite.adapter.AdapterVerMul;
import com.lorrenex.allshoplite.dialogs.DisclimarActivity;
import com.lorrenex.allshoplite.dialogs.FaqActivity;
import com.lorrenex.allshoplite.model.ModelTopApp;
import com.lorrenex.allshoplite.model.ModelVertical;
import com.lorrenex.allshoplite.model.ModelhoMul;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity2 extends AppCompatActivity {
    private long mBackPressed;
    /**
     * Request code checked in onActivityResult for speech recognizer results.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 1;
    /**
     * Back-press window in milliseconds, so two presses within 2 s exit.
     */
    private static final int TIME_INTERVAL = 2000;
    ImageSlider imageSlider;
    CardView beautyCard, shoppingCard, medicineCard, foodCard, flightsCard, cabsCard, travelsCabsCard,
            groceryCard, babyCard, educationCard, mobileCard, socialCard, homeAndKitchenCard, giftCard;

    CardView allCateCard;
    String shoppingCardS, medicineCardS, foodCardS, beautyCardS, flightsCardS, cabsCardS, travelsCabsCardS, groceryCardS, babyCardS
            , mobileCardS,educationCardS,socialCardS,giftCardS,homeAndKitchenCardS;
    RelativeLayout relativeLayout;
    private TextView searchtxt;
    private ImageView imageView;
    RecyclerView recyclerViewMul;
    List<ModelVertical> list;
    AdapterVerMul verticalRVadapter;
    DatabaseReference reference,reference1;
    List<String> listImageLink;
    List<SlideModel> listSlideModel;
    /**
     * Static and shared. verticalLoader refills it with one entry per loaded item across all
     * groups.
     */
    public static List<ModelTopApp> modelTopApps;
    //for inapp update
    private AppUpdateManager appUpdateManager;
    /**
     * Request code for the flow started by startUpdate. A non-OK result retries the update check.
     */
    private static final int REQUEST_UPDATE = 123;
    /**
     * Request code for the flow started by inappupdate. A failed result is only logged.
     */
    private static final int MY_REQUEST_CODE = 100;
    @SuppressLint({"SetTextI18n", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);

        //vertical recyler view
        this.recyclerViewMul = findViewById(R.id.rv_vertical_multi);
        list = new ArrayList<>();

        // Fixed size lets the RecyclerView skip re-measuring itself when only the adapter contents
        // change.
        recyclerViewMul.setHasFixedSize(true);
        recyclerViewMul.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds this same list instance, so verticalLoader fills it in place and then
        // notifies the adapter.
        verticalRVadapter = new AdapterVerMul(this, list, R.layout.item_vertical);
        recyclerViewMul.setAdapter(verticalRVadapter);
        imageSlider = findViewById(R.id.imageSlider);
        beautyCard = findViewById(R.id.card_beauty);
        shoppingCard = findViewById(R.id.card_shopping);
        medicineCard = findViewById(R.id.card_medicine);
        foodCard = findViewById(R.id.card_food);
        flightsCard = findViewById(R.id.card_flight);
        cabsCard = findViewById(R.id.card_cabs);
        travelsCabsCard = findViewById(R.id.card_travel);
        groceryCard = findViewById(R.id.card_grocery);
        babyCard = findViewById(R.id.card_baby);
        educationCard = findViewById(R.id.card_education);
        mobileCard = findViewById(R.id.card_mobile);
        socialCard = findViewById(R.id.card_social);
        homeAndKitchenCard = findViewById(R.id.card_home_kitchen);
        giftCard = findViewById(R.id.card_gift);

        allCateCard = findViewById(R.id.card_all_cat);

        // Empty strings mean "not loaded yet". The click handlers test for this, and null would
        // throw on equals.
        homeAndKitchenCardS ="";
        giftCardS ="";
        socialCardS ="";
        mobileCardS ="";
        educationCardS ="";
        babyCardS ="";
        cabsCardS ="";
        groceryCardS = "";
        travelsCabsCardS = "";
        flightsCardS ="";
        foodCardS ="";
        medicineCardS ="";
        shoppingCardS ="";
        beautyCardS="";
       ConstFunc.showToast(this,"Please Wait a Moment");

        ImageView sidebar = findViewById(R.id.side_bar);
        sidebar.setOnClickListener(view -> {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that the
        // check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request permission
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        101);
            }
        }

        // This field manager is the one used by checkForUpdate, startUpdate, the install listener
        // and onDestroy.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.registerListener(installStateUpdatedListener);


        listImageLink = new ArrayList<>();
        listSlideModel = new ArrayList<>();
        // The static list is replaced on every onCreate, so any other holder of the old list stops
        // seeing updates.
        modelTopApps = new ArrayList<>();
        searchtxt = findViewById(R.id.search_txt1);
        imageView = findViewById(R.id.voice_image);
        relativeLayout = findViewById(R.id.search_rl);
        // Both update paths run on each onCreate: inappupdate here and checkForUpdate at the end,
        // each with its own request code.
        inappupdate();
        searchtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity2.this, SearchActivity.class);
                // The "D" extra tells SearchActivity how it was opened: "s" here for text, "v"
                // from the voice icon.
                intent.putExtra("D", "s");
                startActivity(intent);
            }
        });
        // Exceptions while wiring the cards are swallowed, so the rest of onCreate still runs.
        try {
            onClickCard();
        } catch (Exception ignored) {
        }

        // Loads the slider once. Each child needs "Image" and "Link", and listImageLink.get(i) is
        // looked up by the clicked slide index, so both lists are filled in the same order.
        try {
            reference = FirebaseDatabase.getInstance().getReference().child("ImageSlider");
            reference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // With no "ImageSlider" node the slider is hidden and keeps no click listener
                    // from this callback.
                    if (!snapshot.exists()) {
                        imageSlider.setVisibility(View.GONE);
                    } else if (snapshot.exists()) {
                        listSlideModel.clear();
                        listImageLink.clear();
                        // A child whose "Image" or "Link" is missing throws before either add and
                        // is skipped.
                        for (DataSnapshot data : snapshot.getChildren()) {
                            try {
                                String link = data.child("Link").getValue().toString();
                                listSlideModel.add(new SlideModel(data.child("Image").getValue().toString(), ScaleTypes.FIT));
                                listImageLink.add(link);

                            } catch (Exception ignored) {
                            }
                        }
                        imageSlider.setImageList(listSlideModel, ScaleTypes.FIT);

                        // Replaces the listener set at the end of onCreate. That earlier one is
                        // registered first because this callback arrives later.
                        imageSlider.setItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemSelected(int i) {
                                ConstFunc.openCustomTab(MainActivity2.this,listImageLink.get(i));

                            }
                        });

                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
            System.out.println("error imageslider" + e.getMessage());
        }
        // THIS IS A FIREBASE REFERENCE
        reference1 = FirebaseDatabase.getInstance().getReference().child("allTest");
        // verticalLoader only registers a listener here. Errors during the load surface in its
        // callback, not in this catch.
        try {
            verticalLoader("");
        } catch (Exception e) {
            System.out.println("error vertical" + e.getMessage());
        }
        // Creating a voice search option

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity2.this, SearchActivity.class);
                // "v" marks a voice start, as opposed to "s" for the text field.
                intent.putExtra("D", "v");
                startActivity(intent);

            }
        });
        // Runs before the asynchronous slider load finishes. The callback above sets the listener
        // again once the lists are filled.
        imageSlider.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemSelected(int i) {
                ConstFunc.openCustomTab(MainActivity2.this,listImageLink.get(i));

            }
        });
checkForUpdate();
    }

    /**
     * Reads the category titles from "TabRelation" once, then wires the card clicks. The title
     * strings start as "", and a click shows "Please Wait data loading" until the load has filled
     * them.
     */
    private void onClickCard() {
        FirebaseDatabase.getInstance().getReference().child("TabRelation").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // All fields share one try, so a missing child stops the assignments at that
                    // point. Fields set earlier keep their new value, and later ones stay "".
                    try {

                        beautyCardS = snapshot.child("Beauty").getValue().toString();
                        shoppingCardS = snapshot.child("Shopping").getValue().toString();
                        medicineCardS = snapshot.child("Medicine").getValue().toString();
                        foodCardS = snapshot.child("Food").getValue().toString();
                        flightsCardS = snapshot.child("Flights").getValue().toString();
                        cabsCardS = snapshot.child("Cabs").getValue().toString();
                        groceryCardS = snapshot.child("Grocery").getValue().toString();
                        mobileCardS = snapshot.child("Mobile").getValue().toString();
                        educationCardS = snapshot.child("Education").getValue().toString();
                        babyCardS = snapshot.child("Baby").getValue().toString();
                        socialCardS = snapshot.child("Social").getValue().toString();
                        homeAndKitchenCardS = snapshot.child("HomeKitchen").getValue().toString();
                        giftCardS = snapshot.child("Gift").getValue().toString();
                        travelsCabsCardS = snapshot.child("Travel").getValue().toString();

                    } catch (Exception e) {
                        Toast.makeText(MainActivity2.this, " ", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        // Listeners are set immediately, without waiting for the load. Each one reads its field at
        // click time, so it sees the loaded title once it arrives.
        try {
            allCateCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity2.this, AllCategoryActivity.class);
                    startActivity(intent);
                }
            });
            beautyCard.setOnClickListener(new View.OnClickListener() {



                @Override
                public void onClick(View view) {
                    // For a String, equals("") and isEmpty() give the same result, and the
                    // non-short-circuit | evaluates both.
                    if (beautyCardS.equals("") | beautyCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentShop = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentShop.putExtra("Title", beautyCardS);
                        startActivity(intentShop);
                    }
                }
            });
            shoppingCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shoppingCardS.equals("") | shoppingCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentShop = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentShop.putExtra("Title", shoppingCardS);
                        startActivity(intentShop);
                    }
                }
            });
            medicineCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (medicineCardS.equals("") | medicineCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", medicineCardS);
                        startActivity(intentMed);
                    }
                }
            });
            foodCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (foodCardS.equals("") | foodCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", foodCardS);
                        startActivity(intentMed);
                    }
                }
            });
            flightsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (flightsCardS.equals("") | flightsCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", flightsCardS);
                        startActivity(intentMed);
                    }
                }
            });
            travelsCabsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (travelsCabsCardS.equals("") | travelsCabsCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", travelsCabsCardS);
                        startActivity(intentMed);
                    }
                }
            });
            cabsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (cabsCardS.equals("") | cabsCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", cabsCardS);
                        startActivity(intentMed);
                    }
                }
            });
            groceryCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (groceryCardS.equals("") | groceryCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", groceryCardS);
                        startActivity(intentMed);
                    }
                }
            });
            babyCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (babyCardS.equals("") | babyCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", babyCardS);
                        startActivity(intentMed);
                    }
                }
            });
            educationCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (educationCardS.equals("") | educationCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", educationCardS);
                        startActivity(intentMed);
                    }
                }
            });
            socialCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (socialCardS.equals("") | socialCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", socialCardS);
                        startActivity(intentMed);
                    }
                }
            });
            mobileCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mobileCardS.equals("") | mobileCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", mobileCardS);
                        startActivity(intentMed);
                    }
                }
            });
            giftCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (giftCardS.equals("") | giftCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", giftCardS);
                        startActivity(intentMed);
                    }
                }
            });
            homeAndKitchenCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (homeAndKitchenCardS.equals("") | homeAndKitchenCardS.isEmpty()) {
                        Toast.makeText(MainActivity2.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intentMed = new Intent(MainActivity2.this, RecGridActivity.class);
                        intentMed.putExtra("Title", homeAndKitchenCardS);
                        startActivity(intentMed);
                    }
                }
            });


        }catch (Exception e){
            ConstFunc.showToast(MainActivity2.this, "Please Wait a Moment");
        }
    }

    /**
     * Rebuilds the vertical list from "allTest". Each child key becomes a group title, and each
     * grandchild becomes one item under that title. The msg argument is not read.
     */
    private void verticalLoader(String msg) {

        reference1.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {

                    // Both lists are cleared before refilling, so a repeated load replaces the
                    // data rather than appending to it.
                    list.clear();
                    modelTopApps.clear();
                    String title = "";
                    String subtitle = "";
                    String imageLink = "";
                    String webLink = "";
                    String name = "";
                    String link = "";
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        title = ds.getKey();
                        ArrayList<ModelhoMul> modelhoMuls;
                        modelhoMuls = new ArrayList<>();
                        for (DataSnapshot dataSnapshot : ds.getChildren()) {
                            subtitle = dataSnapshot.getKey();
                            try {

                                String name2 = "";
                                // "Name", "Image" and "Web" are required. If any is absent,
                                // getValue() is null and toString() throws. The catch then drops
                                // that item and shows a toast, and the rest of the group still
                                // loads.
                                name = dataSnapshot.child("Name").getValue().toString();
                                // "Name2" is optional and stays empty when absent.
                                if (dataSnapshot.child("Name2").exists()){
                                    name2 = dataSnapshot.child("Name2").getValue().toString();
                                }
                                imageLink = dataSnapshot.child("Image").getValue().toString();
                                webLink = dataSnapshot.child("Web").getValue().toString();
                                // A missing "Link" is stored as the literal text "null", not a
                                // null reference, so readers must compare against that string.
                                if (dataSnapshot.child("Link").exists()){
                                    link = dataSnapshot.child("Link").getValue().toString();
                                }
                                else {
                                    link="null";
                                }

                                ModelhoMul modelhoMul = new ModelhoMul(title, subtitle, imageLink, webLink, name,link,name2);

                                ModelTopApp modelTopApp = new ModelTopApp("", name, imageLink, webLink,link);
                                // Collects every item from all groups into one flat static list,
                                // with an empty first field. It is cleared only at the start of a
                                // load.
                                modelTopApps.add(modelTopApp);
                                modelhoMuls.add(modelhoMul);

                            } catch (Exception exception) {
                                System.out.println("EEEE" + title + "::" + subtitle + "::" + exception.getMessage());
                                Toast.makeText(MainActivity2.this, "Error" + title + "::" + subtitle + "::" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        ModelVertical model = new ModelVertical(title, modelhoMuls);
                        // Groups whose items all failed, or that have no children, are left out so
                        // no empty row is shown.
                        if (modelhoMuls.size() > 0) {
                            list.add(model);
                        }
                        verticalRVadapter.notifyDataSetChanged();

                    }
                }
                // Also runs when "allTest" does not exist, so the adapter refresh and the rate
                // check happen on every completed load.
                verticalRVadapter.notifyDataSetChanged();
                checkRateUs();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes only the first recognizer result. requireNonNull throws if the results extra is
        // absent.
        if (requestCode == REQUEST_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
            ArrayList<String> res = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            searchtxt.setText(Objects.requireNonNull(res).get(0));
        }
        // A non-OK result re-runs checkForUpdate, which can start the flow again if an update is
        // still available.
        if (requestCode == REQUEST_UPDATE) {
            if (resultCode != RESULT_OK) {
                // Handle update failure
                Toast.makeText(this, "Update failed! Please try again.", Toast.LENGTH_SHORT).show();
                checkForUpdate(); // Retry checking for updates
            }
        }
        if (requestCode == MY_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.w("FirstActivity", "Update flow failed! Result code: " + resultCode);
            }
        }

    }

    /**
     * When a flexible download has finished, completeUpdate installs it and restarts the app.
     */
    private final InstallStateUpdatedListener installStateUpdatedListener = state -> {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(this, "Update downloaded! Restart app to apply changes.", Toast.LENGTH_LONG).show();
            appUpdateManager.completeUpdate();
        }
    };

    @Override
    public void onBackPressed() {
        // on below line we are checking
        // double press on below line.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            // if our time interval is less
            // than two seconds we are closing our app.
            super.onBackPressed();
            return;

        } else {
            ConstFunc.showToast(MainActivity2.this, "Please click BACK again to exit");

        }

        // Only reached when the press did not exit, so every press that shows the toast restarts
        // the two-second window.
        mBackPressed = System.currentTimeMillis();
    }

    /**
     * Creates its own AppUpdateManager, separate from the field, and starts only a flexible flow,
     * with MY_REQUEST_CODE. onActivityResult only logs a failed result for that code.
     */
    private void inappupdate() {
        // USE APP UPDATE MANGER REQUEST CODE for start updateflow for result.
        AppUpdateManager mAppUpdateManager = AppUpdateManagerFactory.create(this);

        Task<AppUpdateInfo> appUpdateInfoTask = mAppUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                // Request the update.
                try {
                    mAppUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Opens a share chooser with a plain-text subject and body. Any exception, such as no matching
     * app, is ignored.
     */
    public void sareApp(View view) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "\nShop Lite\nOne of the best apps to enhance your online shopping experience.\nLink:-" + "\nhttps://play.google.com/store/apps/details?id=com.lorrenex.allshoplite" + "\n\n";

            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Shop Lite");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs the action only when ConstFunc.isOnline reports a connection. Otherwise it shows the
     * network dialog and the action never runs.
     */
    private void executeIfOnline(Runnable action) {
        if (ConstFunc.isOnline(this)) {
            action.run();
        } else {
            ConstFunc.showNetworkDialog(this);
        }
    }

    /**
     * Handler that takes a View argument. It passes the current title string, which is "" until
     * "TabRelation" has loaded.
     */
    public void shopping(View view) {
        executeIfOnline(() -> startRecActivity(shoppingCardS));
    }

    public void medicine(View view) {
        executeIfOnline(() -> startRecActivity(medicineCardS));
    }

    public void food(View view) {
        executeIfOnline(() -> startRecActivity(foodCardS));
    }

    public void beauty(View view) {
        executeIfOnline(() -> startRecActivity(beautyCardS));
    }
    public void Flights(View view) {
        executeIfOnline(() -> startRecActivity(flightsCardS));
    }
    public void cabs(View view) {
        executeIfOnline(() -> startRecActivity(cabsCardS));
    }
    public void grocery(View view) {
        executeIfOnline(() -> startRecActivity(groceryCardS));
    }
    public void travel(View view) {
        executeIfOnline(() -> startRecActivity(travelsCabsCardS));
    }
    public void babyCare(View view) {
        executeIfOnline(() -> startRecActivity(babyCardS));
    }
    public void education(View view) {
        executeIfOnline(() -> startRecActivity(educationCardS));
    }
    public void mobile(View view) {
        executeIfOnline(() -> startRecActivity(mobileCardS));
    }
    public void social(View view) {
        executeIfOnline(() -> startRecActivity(socialCardS));
    }
    public void gift(View view) {
        executeIfOnline(() -> startRecActivity(giftCardS));
    }

    public void support(View view) {
        executeIfOnline(() -> startActivityMenu(SupportActivity.class));
    }

    public void privacypolicy(View view) {
        executeIfOnline(() -> startActivityMenu(PrivacyActivity.class));
    }

    public void faqs(View view) {
        executeIfOnline(() -> startActivityMenu(FaqActivity.class));
    }

    public void disclimer(View view) {
        executeIfOnline(() -> startActivityMenu(DisclimarActivity.class));
    }

    public void about(View view) {
        executeIfOnline(() -> startActivityMenu(AboutActivity.class));
    }

    public void rateus(View view) {
        executeIfOnline(() -> ConstFunc.showRateDialog(this));
    }

    private void startActivityMenu(Class<? extends Activity> activity) {
        startActivity(new Intent(this, activity));
    }

    /**
     * RecGridActivity receives the title under the "Title" extra key, the same key the card
     * listeners use.
     */
    private void startRecActivity(String title) {
        Intent intent = new Intent(this, RecGridActivity.class);
        intent.putExtra("Title", title);
        startActivity(intent);
    }

    /**
     * Decides whether to show the rate dialog, counting one connection per online call. It returns
     * before the counter is touched when offline, so offline loads never count. It is called from
     * the "allTest" load, so each completed load counts once.
     */
    private boolean checkRateUs() {
        boolean isShow = false;
        if (!ConstFunc.isOnline(this)) {
            System.out.println("not online");
            return isShow;
        }
        boolean isRated = PreferenceHelper.isRated(this);
        int connectionCount = PreferenceHelper.getConnectionCount(this);

        System.out.println("connectionCount rteu" + connectionCount);
        // The counter is read before it is incremented, so successive calls see 0, 1, 2, 3, 4, and
        // so on. The dialog shows when the count is a multiple of 4 and above zero: the 5th, 9th
        // and 13th online load, until the user is marked as rated.
        if (!isRated && connectionCount % 4 == 0) {
            // Excludes 0, because 0 % 4 == 0 would otherwise show the dialog on the very first
            // load.
            if (connectionCount > 0) {
                System.out.println("show rate");
                isShow = true;
                runOnUiThread(() -> ConstFunc.showRateDialog(this));

            }
        }
        // Runs whether or not the dialog was shown, so the multiple-of-4 spacing keeps going.
        PreferenceHelper.incrementConnectionCount(this);
        return isShow;
    }

    /**
     * Asks the Play update service for update info. FLEXIBLE is checked first, so IMMEDIATE is
     * used only when an update is available and flexible is not allowed.
     */
    private void checkForUpdate() {
        System.out.println("check for updates ");
        appUpdateManager.getAppUpdateInfo()
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        System.out.println("cancel updat");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        System.out.println("on failure update " + e.getMessage());
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            System.out.println("flexible update");
                            startUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE);

                        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            System.out.println("immediate update");
                            startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE);

                        } else {
                            System.out.println("no update");
                        }
                        System.out.println("avaliable " + appUpdateInfo.updateAvailability());
                    }
                });
    }

    /**
     * Starts the update flow with REQUEST_UPDATE. The result comes back in onActivityResult, where
     * a non-OK result calls checkForUpdate again.
     */
    private void startUpdate(AppUpdateInfo appUpdateInfo, int TYPE) {
        System.out.println("start update " + TYPE);
        try {
            System.out.println("start update try" + TYPE);

            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, TYPE, this, REQUEST_UPDATE);
        } catch (Exception e) {
            System.out.println("start update catch" + TYPE);

            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the install listener from the field manager when the activity is destroyed.
        appUpdateManager.unregisterListener(installStateUpdatedListener);
    }
}
