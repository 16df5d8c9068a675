/*
 * Builder gathers settings and build() creates the picker, which parses the whole regions asset
 * once into Province and City lists, then inflates the full-screen popup and fills the three
 * NumberPicker wheels from those lists. Wheel values are always indexes into the lists, so a
 * province change refills the city and district wheels and a city change refills the district
 * wheel. The answered flag ties the callbacks together: show() clears it, confirm sets it, and the
 * dismiss listener reports a cancel only while it is still clear. Set the listener before the
 * popup closes, or neither callback is heard.
 */
package com.tb.cx.mainmine.information.infoadd;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tb.cx.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Address picker: province, city and district wheels in a popup at the bottom of the screen, read
 * from assets/address_regions.json. Confirming hands the listener the province, city, district and
 * the city's postcode; cancelling or tapping the area around it calls onCancel.
 */
public class CityPicker {

    /**
     * Asset read by readRegions: an object whose "provinces" array holds a name and "cities", each
     * city a name, an optional "postcode" and a "districts" array of strings.
     */
    private static final String REGIONS = "address_regions.json";

    private final Builder builder;
    /**
     * Filled once in the constructor, in file order, which is also the order of the wheel entries.
     */
    private final List<Province> provinces;
    private PopupWindow popupWindow;
    private NumberPicker provinceView;
    private NumberPicker cityView;
    private NumberPicker districtView;
    private OnCityItemClickListener listener;
    /**
     * Cleared by show(), set by the confirm button and read by the dismiss listener.
     */
    private boolean answered;

    /**
     * readRegions throws IllegalStateException when the asset is missing or malformed, so build()
     * fails before any view is made.
     */
    private CityPicker(Builder builder) {
        this.builder = builder;
        this.provinces = readRegions(builder.context);
        initView();
    }

    private void initView() {
        Context context = builder.context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_address_picker, null);
        // MATCH_PARENT on both sides makes the popup cover the screen, so the layout's outside
        // view receives the taps around the picker.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(builder.backgroundPop));
        // A focusable popup with a background set closes on the back key, and the dismiss listener
        // then reports that as a cancel.
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any way out but the confirm button counts as a cancel.
                if (!answered && listener != null) {
                    listener.onCancel();
                }
            }
        });

        // Color.parseColor throws IllegalArgumentException on a malformed string, so each colour
        // text in the builder must parse.
        view.findViewById(R.id.address_picker_titlebar).setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        TextView title = (TextView) view.findViewById(R.id.address_picker_title);
        title.setText(builder.title);
        title.setTextColor(Color.parseColor(builder.titleTextColor));
        TextView cancel = (TextView) view.findViewById(R.id.address_picker_cancel);
        cancel.setTextColor(Color.parseColor(builder.cancelTextColor));
        TextView confirm = (TextView) view.findViewById(R.id.address_picker_confirm);
        confirm.setTextColor(Color.parseColor(builder.confirTextColor));

        provinceView = (NumberPicker) view.findViewById(R.id.address_picker_province);
        cityView = (NumberPicker) view.findViewById(R.id.address_picker_city);
        districtView = (NumberPicker) view.findViewById(R.id.address_picker_district);
        styleWheel(provinceView);
        styleWheel(cityView);
        styleWheel(districtView);
        // The hidden district wheel is still filled below; confirm reports "" for it instead of
        // reading it.
        if (builder.onlyShowProvinceAndCity) {
            districtView.setVisibility(View.GONE);
        }

        // The wheels start on the builder's province, city and district, or on the first entry
        // where a name is not found.
        int p = Math.max(0, indexOf(provinceNames(), builder.province));
        fill(provinceView, provinceNames(), p, builder.provinceCyclic);
        // The city is looked up only among the chosen province's cities, so a city name from
        // another province falls back to entry 0.
        int c = Math.max(0, indexOf(cityNames(p), builder.city));
        fill(cityView, cityNames(p), c, builder.cityCyclic);
        int d = Math.max(0, indexOf(districtNames(p, c), builder.district));
        fill(districtView, districtNames(p, c), d, builder.districtCyclic);

        // Example: moving to province 3 shows that province's city 0 and the districts of that
        // city, whatever was picked before.
        provinceView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(cityView, cityNames(newVal), 0, builder.cityCyclic);
                fill(districtView, districtNames(newVal, 0), 0, builder.districtCyclic);
            }
        });
        cityView.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The province comes from the wheel itself, since this listener is told only the
                // new city index.
                fill(districtView, districtNames(provinceView.getValue(), newVal), 0, builder.districtCyclic);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.address_picker_outside).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss so the dismiss listener, which checks it, does not also
                // report a cancel.
                answered = true;
                popupWindow.dismiss();
                // With no provinces in the asset, confirming closes the popup and calls neither
                // onSelected nor onCancel.
                if (listener != null && !provinces.isEmpty()) {
                    Province province = provinces.get(provinceView.getValue());
                    City city = province.cities.get(cityView.getValue());
                    // The blank placeholder that fill puts in an empty wheel is never read,
                    // because an empty district list yields "" here.
                    String district = builder.onlyShowProvinceAndCity || city.districts.isEmpty()
                            ? "" : city.districts.get(districtView.getValue());
                    listener.onSelected(province.name, city.name, district, city.postcode);
                }
            }
        });
    }

    /**
     * Text size and colour apply where the platform wheel lets them be set (Android 10 on).
     */
    private void styleWheel(NumberPicker wheel) {
        // Keeps the wheel's inner text field from taking focus, so tapping a row does not open the
        // keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // itemPadding is in dp: 5 on a screen of density 2.0 gives 10 px above and below.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, builder.itemPadding,
                builder.context.getResources().getDisplayMetrics());
        wheel.setPadding(0, padding, 0, padding);
        if (Build.VERSION.SDK_INT >= 29) {
            // setTextSize takes pixels, so the builder's sp size is converted first.
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                    builder.context.getResources().getDisplayMetrics()));
            wheel.setTextColor(builder.textColor);
        }
    }

    /**
     * Displayed values are cleared before the range changes, as the wheel checks them against it.
     */
    private void fill(NumberPicker wheel, String[] values, int selected, boolean cyclic) {
        // An empty list becomes one blank entry, so the range 0..0 stays valid and the wheel still
        // shows a row.
        if (values.length == 0) {
            values = new String[]{""};
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Callers pass 0 or an index found in values, so the selection lies inside the new range.
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(cyclic);
    }

    private String[] provinceNames() {
        String[] names = new String[provinces.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).name;
        }
        return names;
    }

    private String[] cityNames(int province) {
        // A province index past the list, as when no provinces were read, yields no cities and the
        // wheel shows a blank row.
        if (province >= provinces.size()) {
            return new String[0];
        }
        List<City> cities = provinces.get(province).cities;
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).name;
        }
        return names;
    }

    private String[] districtNames(int province, int city) {
        // Same guard for both indexes, so an empty province or city gives an empty district wheel
        // rather than an exception.
        if (province >= provinces.size() || city >= provinces.get(province).cities.size()) {
            return new String[0];
        }
        List<String> districts = provinces.get(province).cities.get(city).districts;
        return districts.toArray(new String[districts.size()]);
    }

    /**
     * Exact, case-sensitive match; -1 when absent, which the callers turn into 0.
     */
    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * All bytes are gathered before decoding as UTF-8, so a multibyte character split across two
     * 4096-byte reads still decodes correctly.
     */
    private static List<Province> readRegions(Context context) {
        List<Province> list = new ArrayList<>();
        try {
            InputStream in = context.getAssets().open(REGIONS);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONArray provinceArray = new JSONObject(out.toString("UTF-8")).getJSONArray("provinces");
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                Province province = new Province(p.getString("name"));
                JSONArray cityArray = p.getJSONArray("cities");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    // Only the postcode may be absent (it becomes ""); a missing name, cities or
                    // districts key throws JSONException, wrapped below.
                    City city = new City(c.getString("name"), c.optString("postcode", ""));
                    JSONArray districtArray = c.getJSONArray("districts");
                    for (int k = 0; k < districtArray.length(); k++) {
                        city.districts.add(districtArray.getString(k));
                    }
                    province.cities.add(city);
                }
                list.add(province);
            }
        } catch (IOException | JSONException e) {
            // An unreadable asset is turned into an unchecked exception, so the picker never
            // starts with a partial list.
            throw new IllegalStateException("address regions unreadable: " + REGIONS, e);
        }
        return list;
    }

    /**
     * Shows the picker at the bottom of the activity that built it.
     */
    public void show() {
        // Each showing starts unanswered; without this, a confirm on an earlier showing would keep
        // later dismissals from reporting a cancel.
        answered = false;
        // The builder's context must be an Activity, or this cast throws ClassCastException.
        View parent = ((Activity) builder.context).getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        // May stay null; both callbacks are then skipped.
        this.listener = listener;
    }

    public interface OnCityItemClickListener {
        /**
         * Province, city, district ("" when only province and city are shown) and postcode.
         */
        void onSelected(String... citySelected);

        /**
         * Called from the dismiss listener for the cancel button, the outside area and the back
         * key, whenever confirm was not pressed.
         */
        void onCancel();
    }

    /**
     * Built only by readRegions; its cities keep file order, which the city wheel shows.
     */
    private static class Province {
        final String name;
        final List<City> cities = new ArrayList<>();

        Province(String name) {
            this.name = name;
        }
    }

    private static class City {
        final String name;
        final String postcode;
        /**
         * Kept in file order; may be empty, in which case the district wheel shows a blank row and
         * onSelected gets "".
         */
        final List<String> districts = new ArrayList<>();

        City(String name, String postcode) {
            this.name = name;
            this.postcode = postcode;
        }
    }

    /**
     * Settings of the picker; colours are "#rrggbb" text except textColor and backgroundPop (the
     * colour around the picker, 0 for none).
     */
    public static class Builder {
        private final Context context;
        /**
         * In sp, converted to pixels in styleWheel and applied only on Android 10 and later.
         */
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String title = "";
        private String titleBackgroundColor = "#ffffff";
        private String titleTextColor = "#000000";
        private String confirTextColor = "#ffffff";
        private String cancelTextColor = "#000000";
        private int backgroundPop = 0;
        /**
         * Names matched exactly against the file; "" or an unknown name starts that wheel on its
         * first entry.
         */
        private String province = "";
        private String city = "";
        private String district = "";
        /**
         * Passed to setWrapSelectorWheel each time the wheel is refilled.
         */
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        /**
         * In dp, applied as top and bottom padding of each wheel.
         */
        private int itemPadding = 5;
        private boolean onlyShowProvinceAndCity = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String titleBackgroundColor) {
            this.titleBackgroundColor = titleBackgroundColor;
            return this;
        }

        public Builder titleTextColor(String titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder confirTextColor(String confirTextColor) {
            this.confirTextColor = confirTextColor;
            return this;
        }

        public Builder cancelTextColor(String cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder backgroundPop(int backgroundPop) {
            this.backgroundPop = backgroundPop;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean provinceCyclic) {
            this.provinceCyclic = provinceCyclic;
            return this;
        }

        public Builder cityCyclic(boolean cityCyclic) {
            this.cityCyclic = cityCyclic;
            return this;
        }

        public Builder districtCyclic(boolean districtCyclic) {
            this.districtCyclic = districtCyclic;
            return this;
        }

        /**
         * Accepted for the callers' settings; the platform wheel always shows three rows.
         */
        public Builder visibleItemsCount(int visibleItemsCount) {
            return this;
        }

        public Builder itemPadding(int itemPadding) {
            this.itemPadding = itemPadding;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean onlyShowProvinceAndCity) {
            this.onlyShowProvinceAndCity = onlyShowProvinceAndCity;
            return this;
        }

        public CityPicker build() {
            // Each call parses the asset again and builds a new popup with its own answered flag
            // and listener.
            return new CityPicker(this);
        }
    }
}
