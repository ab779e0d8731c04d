/*
 * Fetches every molecule in one request and sorts each into one of 36 buckets by the first
 * character of its name. The buckets follow CHARACTERS: groups, cards and lists all use the same
 * index, so groups[i] feeds lists[i] inside cards[i]. Each character card is shown only when its
 * bucket holds at least one molecule. The spinner offers "All" followed by the characters that
 * were found, and showSort switches between all cards and one reused sorted list. Back returns to
 * the previous screen, or to MainActivity when this screen is the task root.
 */
package ph.torbevik.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ph.torbevik.app.R;
import ph.torbevik.app.adapter.MoleculesAdapter;
import ph.torbevik.app.api.ApiCalls;
import ph.torbevik.app.api.GetInstance;
import ph.torbevik.app.commonutility.GlobalMethods;
import ph.torbevik.app.commonutility.PreferenceConnector;
import ph.torbevik.app.databinding.ActivityMolecuelsBinding;
import ph.torbevik.app.model.MoleculesModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The molecules (generic names) from the molecules endpoint, one card per first character (0-9,
 * A-Z). The spinner shows a single character's molecules in the sorted card instead. A row opens
 * ProductListActivity for that molecule (MoleculesAdapter).
 */
public class MolecuelsActivity extends AppCompatActivity {
    private static final String TAG = "MolecuelsActivity";
    /**
     * Index order for the buckets and views: the digits take 0–9 and the letters 10–35, e.g. 'C'
     * is at index 12.
     */
    private static final String CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    ActivityMolecuelsBinding binding;
    Context context;
    GlobalMethods gm;
    /**
     * Must list the cards in CHARACTERS order, because cards[i] is shown or hidden by the size of
     * groups[i].
     */
    CardView[] cards;
    /**
     * Same order as cards; lists[i] sits inside cards[i] and receives groups[i].
     */
    RecyclerView[] lists;
    /**
     * Rebuilt on each response as 36 lists; showSort reads it later, after the spinner selection
     * changes.
     */
    List<List<MoleculesModel>> groups = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMolecuelsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        context = this;
        gm = new GlobalMethods(context);
        ActivityMolecuelsBinding b = binding;
        cards = new CardView[]{b.card0, b.card1, b.card2, b.card3, b.card4, b.card5, b.card6, b.card7, b.card8, b.card9,
                b.cardA, b.cardB, b.cardC, b.cardD, b.cardE, b.cardF, b.cardG, b.cardH, b.cardI, b.cardJ, b.cardK, b.cardL,
                b.cardM, b.cardN, b.cardO, b.cardP, b.cardQ, b.cardR, b.cardS, b.cardT, b.cardU, b.cardV, b.cardW, b.cardX,
                b.cardY, b.cardZ};
        lists = new RecyclerView[]{b.recyclerViewMolecuels0, b.recyclerViewMolecuels1, b.recyclerViewMolecuels2,
                b.recyclerViewMolecuels3, b.recyclerViewMolecuels4, b.recyclerViewMolecuels5, b.recyclerViewMolecuels6,
                b.recyclerViewMolecuels7, b.recyclerViewMolecuels8, b.recyclerViewMolecuels9, b.recyclerViewMolecuelsA,
                b.recyclerViewMolecuelsB, b.recyclerViewMolecuelsC, b.recyclerViewMolecuelsD, b.recyclerViewMolecuelsE,
                b.recyclerViewMolecuelsF, b.recyclerViewMolecuelsG, b.recyclerViewMolecuelsH, b.recyclerViewMolecuelsI,
                b.recyclerViewMolecuelsJ, b.recyclerViewMolecuelsK, b.recyclerViewMolecuelsL, b.recyclerViewMolecuelsM,
                b.recyclerViewMolecuelsN, b.recyclerViewMolecuelsO, b.recyclerViewMolecuelsP, b.recyclerViewMolecuelsQ,
                b.recyclerViewMolecuelsR, b.recyclerViewMolecuelsS, b.recyclerViewMolecuelsT, b.recyclerViewMolecuelsU,
                b.recyclerViewMolecuelsV, b.recyclerViewMolecuelsW, b.recyclerViewMolecuelsX, b.recyclerViewMolecuelsY,
                b.recyclerViewMolecuelsZ};
        binding.imgBack.setOnClickListener(v -> goBack());
        // The spinner stays hidden until a successful response has built its choices.
        binding.laySort.setVisibility(View.GONE);
        callAPIMolecules();
    }

    /** A vertical list of these molecules, each row opening the product list for it. */
    private void showList(RecyclerView recyclerView, List<MoleculesModel> molecules) {
        // Each call sets a new adapter, so the one sorted RecyclerView can be reused for every
        // spinner choice.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        // This activity is passed to the adapter along with the molecules; a row uses it to open
        // ProductListActivity.
        recyclerView.setAdapter(new MoleculesAdapter(molecules, context, this));
    }

    public void callAPIMolecules() {
        // The progress bar is shown before the connectivity check, so an offline start hides it
        // again at once.
        binding.progressBarLoading.setVisibility(View.VISIBLE);
        if (!gm.isConnectingToInternet()) {
            binding.progressBarLoading.setVisibility(View.GONE);
            gm.showToastTop(getResources().getString(R.string.network_error));
            return;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("api_key", "YOUR_API_KEY");
        data.put("user_id", PreferenceConnector.readString(context, "user_id", ""));
        GetInstance.getRetrofit(context).create(ApiCalls.class).molecules(data).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                binding.progressBarLoading.setVisibility(View.GONE);
                Log.d(TAG, "API Call molecules:" + response.body());
                if (!response.isSuccessful()) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                    return;
                }
                try {
                    JSONObject data = new JSONObject(new Gson().toJson(response.body())).getJSONObject("data");
                    if (!data.getString("status").equalsIgnoreCase("true")) {
                        gm.showToastTop(data.getString("msg"));
                        return;
                    }
                    // Creating all 36 empty buckets first lets groups.get(at) below work for any
                    // valid index.
                    groups.clear();
                    for (int i = 0; i < CHARACTERS.length(); i++) {
                        groups.add(new ArrayList<>());
                    }
                    JSONArray molecules = data.getJSONArray("molecules");
                    for (int i = 0; i < molecules.length(); i++) {
                        JSONObject m = molecules.getJSONObject(i);
                        String name = m.getString("name");
                        // The first character is upper-cased before the lookup, so "aspirin" goes
                        // to 'A' at index 10; an empty name, or one starting with any character
                        // outside CHARACTERS, gets -1 and is dropped from every card.
                        int at = name.isEmpty() ? -1 : CHARACTERS.indexOf(Character.toUpperCase(name.charAt(0)));
                        if (at >= 0) {
                            groups.get(at).add(new MoleculesModel(m.getString("id"), name));
                        }
                    }
                    // "All" takes spinner position 0, so a later position maps to a character
                    // through this list rather than straight to a CHARACTERS index.
                    List<String> characters = new ArrayList<>();
                    characters.add("All");
                    for (int i = 0; i < CHARACTERS.length(); i++) {
                        boolean any = !groups.get(i).isEmpty();
                        cards[i].setVisibility(any ? View.VISIBLE : View.GONE);
                        if (any) {
                            showList(lists[i], groups.get(i));
                            characters.add(String.valueOf(CHARACTERS.charAt(i)));
                        }
                    }
                    showSort(characters);
                    // The check uses the raw array length, so a response whose names were all
                    // dropped above shows no message and no cards.
                    if (molecules.length() == 0) {
                        binding.txtErrorMsg.setText("No Molecules");
                        binding.txtErrorMsg.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    gm.showToastTop(getResources().getString(R.string.some_error));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                binding.progressBarLoading.setVisibility(View.GONE);
                gm.showToastTop(getResources().getString(R.string.some_error));
            }
        });
    }

    /** "All" shows every character's card; a character shows only its molecules in the sorted card. */
    private void showSort(List<String> characters) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, characters);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerCategory.setAdapter(adapter);
        binding.spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is "All"; any other position shows only the one sorted card.
                boolean all = position == 0;
                binding.liDataCards.setVisibility(all ? View.VISIBLE : View.GONE);
                binding.cardSortedMolecule.setVisibility(all ? View.GONE : View.VISIBLE);
                if (!all) {
                    String character = characters.get(position);
                    binding.textCharacter.setText(character);
                    // e.g. choices ["All", "A", "C"] with position 2 give "C", and
                    // CHARACTERS.indexOf("C") is 12, so groups.get(12) is listed.
                    showList(binding.recyclerViewMolecuelsSorted, groups.get(CHARACTERS.indexOf(character)));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Reached only after a "true" status; on an error or failed request the spinner stays
        // hidden.
        binding.laySort.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /** As the other list screens: a task root goes to MainActivity rather than leaving the app. */
    public void goBack() {
        // When not the task root, finishing returns to the screen that opened this one.
        if (!isTaskRoot()) {
            finish();
        } else {
            startActivity(new Intent(context, MainActivity.class));
            finish();
        }
    }
}
