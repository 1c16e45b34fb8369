package com.lorrenex.allshoplite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class AllCategoryActivity extends AppCompatActivity {
    CardView babyCard;
    String babyCardS = "";
    CardView beautyCard;
    String beautyCardS = "";
    CardView cabsCard;
    String cabsCardS = "";
    CardView educationCard;
    String educationCardS = "";
    CardView flightsCard;
    String flightsCardS = "";
    CardView foodCard;
    String foodCardS = "";
    CardView giftCard;
    String giftCardS = "";
    CardView groceryCard;
    String groceryCardS = "";
    CardView homeAndKitchenCard;
    String homeAndKitchenCardS = "";
    CardView medicineCard;
    String medicineCardS = "";
    CardView mobileCard;
    String mobileCardS = "";
    CardView otherCard;
    String otherCardS = "";
    CardView shoppingCard;
    String shoppingCardS = "";
    CardView socialCard;
    String socialCardS = "";
    CardView travelsCabsCard;
    String travelsCabsCardS = "";
    /** The live title listener, removed in onDestroy. */
    ValueEventListener titleListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_category);
        // The card views must be found before onClickCard(), since it attaches listeners to these
        // fields and would fail on null views.
        this.beautyCard = findViewById(R.id.card_beauty);
        this.shoppingCard = findViewById(R.id.card_shopping);
        this.medicineCard = findViewById(R.id.card_medicine);
        this.foodCard = findViewById(R.id.card_food);
        this.flightsCard = findViewById(R.id.card_flight);
        this.cabsCard = findViewById(R.id.card_cabs);
        this.travelsCabsCard = findViewById(R.id.card_travel);
        this.groceryCard = findViewById(R.id.card_grocery);
        this.babyCard = findViewById(R.id.card_baby);
        this.educationCard = findViewById(R.id.card_education);
        this.mobileCard = findViewById(R.id.card_mobile);
        this.socialCard = findViewById(R.id.card_social);
        this.homeAndKitchenCard = findViewById(R.id.card_home_kitchen);
        this.giftCard = findViewById(R.id.card_gift);
        this.otherCard = findViewById(R.id.card_other);
        // Called once per creation; a recreated activity attaches a fresh database listener.
        onClickCard();
    }

    /**
     * Starts the title load and wires one click handler per card. The handlers are attached right
     * away, before any data arrives, so each must cope with a title that is not loaded yet.
     */
    private void onClickCard() {
        // Loads the title passed to RecGridActivity for each category card
        this.titleListener = FirebaseDatabase.getInstance().getReference().child("TabRelation").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    try {
                        // Each getValue() is null when its key is absent, so toString() throws and
                        // stops the remaining assignments. Fields set before the missing key keep
                        // their new values, the rest keep their old ones, which makes the order of
                        // these lines matter.
                        AllCategoryActivity.this.beautyCardS = snapshot.child("Beauty").getValue().toString();
                        AllCategoryActivity.this.shoppingCardS = snapshot.child("Shopping").getValue().toString();
                        AllCategoryActivity.this.medicineCardS = snapshot.child("Medicine").getValue().toString();
                        AllCategoryActivity.this.foodCardS = snapshot.child("Food").getValue().toString();
                        AllCategoryActivity.this.flightsCardS = snapshot.child("Flights").getValue().toString();
                        AllCategoryActivity.this.cabsCardS = snapshot.child("Cabs").getValue().toString();
                        AllCategoryActivity.this.groceryCardS = snapshot.child("Grocery").getValue().toString();
                        // The "Travel" key feeds travelsCabsCard, not cabsCard; "Cabs" feeds
                        // cabsCard.
                        AllCategoryActivity.this.travelsCabsCardS = snapshot.child("Travel").getValue().toString();
                        AllCategoryActivity.this.mobileCardS = snapshot.child("Mobile").getValue().toString();
                        AllCategoryActivity.this.educationCardS = snapshot.child("Education").getValue().toString();
                        AllCategoryActivity.this.babyCardS = snapshot.child("Baby").getValue().toString();
                        AllCategoryActivity.this.socialCardS = snapshot.child("Social").getValue().toString();
                        // The database key is "Others" (plural), while the card and field use
                        // "other".
                        AllCategoryActivity.this.otherCardS = snapshot.child("Others").getValue().toString();
                        AllCategoryActivity.this.homeAndKitchenCardS = snapshot.child("HomeKitchen").getValue().toString();
                        AllCategoryActivity.this.giftCardS = snapshot.child("Gift").getValue().toString();
                    } catch (Exception e) {
                        // A failed read only shows a blank toast; nothing is retried until the
                        // next change arrives.
                        Toast.makeText(AllCategoryActivity.this, " ", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The same pattern repeats for every card below: check the loaded title, then open
        // RecGridActivity with it.
        this.beautyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An empty title, one not loaded yet, shows the waiting toast.
                    if (AllCategoryActivity.this.beautyCardS.equals("") | AllCategoryActivity.this.beautyCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        // The category title is the only extra passed on; RecGridActivity receives
                        // it under the key "Title".
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.beautyCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.shoppingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.shoppingCardS.equals("") | AllCategoryActivity.this.shoppingCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.shoppingCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.medicineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.medicineCardS.equals("") | AllCategoryActivity.this.medicineCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.medicineCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.foodCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.foodCardS.equals("") | AllCategoryActivity.this.foodCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.foodCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.flightsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.flightsCardS.equals("") | AllCategoryActivity.this.flightsCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.flightsCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.travelsCabsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.travelsCabsCardS.equals("") | AllCategoryActivity.this.travelsCabsCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.travelsCabsCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.cabsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.cabsCardS.equals("") | AllCategoryActivity.this.cabsCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.cabsCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.groceryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.groceryCardS.equals("") | AllCategoryActivity.this.groceryCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.groceryCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.mobileCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.mobileCardS.equals("") | AllCategoryActivity.this.mobileCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.mobileCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.babyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.babyCardS.equals("") | AllCategoryActivity.this.babyCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.babyCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.educationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.educationCardS.equals("") | AllCategoryActivity.this.educationCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.educationCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.socialCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.socialCardS.equals("") | AllCategoryActivity.this.socialCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.socialCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.giftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.giftCardS.equals("") | AllCategoryActivity.this.giftCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.giftCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.homeAndKitchenCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.homeAndKitchenCardS.equals("") | AllCategoryActivity.this.homeAndKitchenCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.homeAndKitchenCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
        this.otherCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AllCategoryActivity.this.otherCardS.equals("") | AllCategoryActivity.this.otherCardS.isEmpty()) {
                        Toast.makeText(AllCategoryActivity.this, "Please Wait data loading", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(AllCategoryActivity.this, RecGridActivity.class);
                        intent.putExtra("Title", AllCategoryActivity.this.otherCardS);
                        AllCategoryActivity.this.startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The database would otherwise keep calling, and holding, this destroyed activity.
        FirebaseDatabase.getInstance().getReference().child("TabRelation").removeEventListener(this.titleListener);
    }
}
