/*
 * A dialog fragment listing the schools of one street. onCreateView loads the full list once, by
 * walking the app's region data through city, region and street levels. Each edit of the search
 * field builds a filtered copy and hands it to the adapter, so filtering never changes the full
 * list. A tap on a row goes out as one EventBus event carrying that row's name, id and type, and
 * then the fragment dismisses itself.
 */
package com.RalreRa.JiaZhang.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.App;
import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.adapter.SeachSchoolAdapter;
import com.RalreRa.JiaZhang.model.GetSchoolModel;
import com.RalreRa.JiaZhang.model.RegionArr;
import com.RalreRa.JiaZhang.model.RegionData;
import com.RalreRa.JiaZhang.model.SearchSchoolModel;
import com.RalreRa.JiaZhang.model.StreetArr;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * School chooser for the street given as argument "street_id". The schools come from the region
 * data the app already holds; typing filters them by name. The chosen school is posted as a
 * GetSchoolModel and the dialog closes.
 */
public class SearchSchoolDialog extends DialogFragment {
    /**
     * The unfiltered list; every search starts again from it.
     */
    private List<SearchSchoolModel> schools = new ArrayList<>();
    private SeachSchoolAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_school, container, false);
        EditText etSearch = view.findViewById(R.id.et_search);
        RecyclerView recyclerSchool = view.findViewById(R.id.recycler_school);

        // Arguments must be set before the dialog is shown; without them getArguments() returns
        // null and this line throws.
        schools = getStreetSchools(getArguments().getString("street_id"));
        adapter = new SeachSchoolAdapter(getContext(), schools);
        adapter.setClickListener((tv_school, school_id, type) -> {
            EventBus.getDefault().post(new GetSchoolModel(tv_school, school_id, type));
            // The event is posted before the dismiss, while the fragment is still attached.
            dismiss();
        });
        recyclerSchool.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerSchool.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // After trimming, an empty keyword matches every name, because contains("") is
                // true; clearing the field therefore shows all schools with a name again.
                String keyword = s.toString().trim();
                List<SearchSchoolModel> found = new ArrayList<>();
                for (SearchSchoolModel school : schools) {
                    // A case-sensitive substring match. Schools with a null name are listed at
                    // first but drop out as soon as the text changes.
                    if (school.getSchool_name() != null && school.getSchool_name().contains(keyword)) {
                        found.add(school);
                    }
                }
                // The adapter receives a new list on each change.
                adapter.setNewData(found);
            }
        });
        return view;
    }

    /**
     * Schools of the street whose id matches, searched through every city and region.
     */
    private List<SearchSchoolModel> getStreetSchools(String street_id) {
        List<SearchSchoolModel> list = new ArrayList<>();
        List<RegionData> regionDatas = App.configuration.getRegionData();
        // A missing street id or missing region data gives an empty list, and the dialog then
        // shows no rows.
        if (street_id == null || regionDatas == null) {
            return list;
        }
        for (RegionData regionData : regionDatas) {
            for (RegionArr regionArr : regionData.getRegionArr()) {
                for (StreetArr streetArr : regionArr.getStreetArr()) {
                    // Matching runs through every city and region. If the same street id appears
                    // twice, both school lists are appended.
                    if (street_id.equals(streetArr.getStreet_id()) && streetArr.getSchoolArr() != null) {
                        list.addAll(streetArr.getSchoolArr());
                    }
                }
            }
        }
        return list;
    }
}
