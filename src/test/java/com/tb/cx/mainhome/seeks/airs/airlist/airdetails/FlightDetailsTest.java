package com.tb.cx.mainhome.seeks.airs.airlist.airdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tb.cx.R;
import com.tb.cx.Screens;
import com.tb.cx.basis.QTCApplication;
import com.tb.cx.basis.Site;
import com.tb.cx.mainhome.seeks.airs.airlist.AirListActivity2;
import com.tb.cx.mainhome.seeks.airs.airlist.bean.FlightData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A flight's details: AirDetailsActivity2 opened the way AirListActivity opens it for a one-way
 * flight that /AirSeek lists shows that flight (number, times) and its cabins at the prices the
 * list gave: the cheapest economy fare first, business and first class under the second tab; for
 * a round trip, opened as AirListActivity2 opens it, both flights and their fares paired; the
 * return list heads with the outbound flight as its list row names it: airline, code and number,
 * and lists the return flights in the price order last chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightDetailsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void detailsShowTheListedFlightsCabinsAndPrices() throws Exception {
        QTCApplication.newInstance().Change = 0;
        String day = LocalDate.now().plusDays(10).toString();
        FlightData flightData = search(day);

        // The list the server gives AirListActivity for that search; a flight with business class.
        JsonObject listed = null;
        JsonArray flights = Screens.post(Site.AirSeek, "type", "SelectAirTicketSecnd", "CityIdGo", "2511", "AreaIDGo", "",
                "CityIdTo", "1", "AreaIDTo", "", "SCity", "成都", "ECity", "北京", "GoTime", day, "seatlevel", "",
                "TimeType", "0", "newinfo", "0").getAsJsonObject("Allcalist").getAsJsonArray("jipiaoarray");
        for (int i = 0; i < flights.size(); i++) {
            if (flights.get(i).getAsJsonObject().get("AirPrice").getAsInt() > 0) {
                listed = flights.get(i).getAsJsonObject();
            }
        }
        // AirListActivity on a one-way row tap: the row's airline and number into FlightData.
        flightData.AirCo = listed.get("AirCo").getAsString();
        flightData.FlightNo = listed.get("AirNo").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirDetailsActivity2.class);
        intent.putExtra("FlightData", flightData);
        Activity details = Robolectric.buildActivity(AirDetailsActivity2.class, intent).setup().get();

        RecyclerView rows = awaitRows(details);
        assertEquals(listed.get("jipiaochaxunzibiaotiCaName").getAsString() + flightData.AirCo + flightData.FlightNo,
                Screens.text(details, R.id.air_details_hangSiOne));
        assertEquals(listed.get("jipiaochaxunchufashijian").getAsString(), Screens.text(details, R.id.air_details_TimeOneGo));
        assertEquals(listed.get("jipiaochaxundaodashijian").getAsString(), Screens.text(details, R.id.air_details_TimeOneTo));

        // All cabins: the first row is the economy fare the list showed, at its discount.
        List<View> shown = rows(rows);
        int economy = listed.get("jipiaochaxunjiaqian").getAsInt();
        assertEquals(String.valueOf(economy), Screens.text(shown.get(0), R.id.OneWay_details_seatfare));
        assertEquals("官网  " + listed.get("jipiaochaxundazhe").getAsString(), Screens.text(shown.get(0), R.id.OneWay_details_name));
        List<String> prices = new ArrayList<>();
        for (View row : shown) {
            prices.add(Screens.text(row, R.id.OneWay_details_seatfare));
        }
        int business = listed.get("AirPrice").getAsInt();
        assertTrue(prices.toString(), prices.contains(String.valueOf(business)));

        // The second tab keeps business and first class only, the cheapest being the list's price.
        TabLayout tabs = (TabLayout) details.findViewById(R.id.air_details_TabLayout);
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> premium = rows(rows);
        assertTrue(premium.size() >= 1 && premium.size() < shown.size());
        assertEquals(String.valueOf(business), Screens.text(premium.get(0), R.id.OneWay_details_seatfare));
        assertTrue(listed.get("jipiaochaxundazheTwo").getAsString().endsWith(
                Screens.text(premium.get(0), R.id.OneWay_details_name).substring("官网  ".length())));
        for (View row : premium) {
            assertFalse(Screens.text(row, R.id.OneWay_details_seatfare).equals(String.valueOf(economy)));
        }
    }

    @Test
    public void roundTripPairsTheListedOutboundAndReturnFares() throws Exception {
        QTCApplication.newInstance().Change = 0;
        String day = LocalDate.now().plusDays(12).toString();
        String back = LocalDate.now().plusDays(15).toString();
        // AirSearchFragmentTwo adds the return date and cabin to the search.
        FlightData flightData = search(day);
        flightData.CangweiBack = "舱位不限";
        flightData.BackTime = back;
        // AirListActivity lists the outbound flights and passes the tapped one to AirListActivity2.
        JsonObject go = Screens.post(Site.AirSeek, "type", "SelectAirTicketSecnd", "CityIdGo", "2511", "AreaIDGo", "",
                "CityIdTo", "1", "AreaIDTo", "", "ToTime", back, "SCity", "成都", "ECity", "北京", "GoTime", day,
                "seatlevel", "", "TimeType", "0", "newinfo", "0").getAsJsonObject("Allcalist")
                .getAsJsonArray("jipiaoarray").get(0).getAsJsonObject();
        flightData.timeGo = go.get("jipiaochaxunchufashijian").getAsString();
        flightData.timeTo = go.get("jipiaochaxundaodashijian").getAsString();
        flightData.hangSi = go.get("jipiaochaxunzibiaotiCaName").getAsString();
        flightData.AirCo = go.get("AirCo").getAsString();
        flightData.FlightNo = go.get("AirNo").getAsString();
        // AirListActivity2 heads the return list with that flight as the list row named it: airline, code and number;
        // it lists the return flights in the price order last chosen, high to low.
        Screens.userPreferences().edit().putInt("sort", 2).commit();
        Intent returns = new Intent(RuntimeEnvironment.getApplication(), AirListActivity2.class).putExtra("FlightData", flightData);
        Activity returnList = Robolectric.buildActivity(AirListActivity2.class, returns).setup().get();
        String head = Screens.text(returnList, R.id.air_list2_OneWayFlightNo);
        assertEquals(go.get("jipiaochaxunzibiaoti").getAsString().split(" ")[0], head);
        assertEquals("价格 高→低", Screens.text(returnList, R.id.air_list2_priceTV));
        RecyclerView returnRows = (RecyclerView) returnList.findViewById(R.id.air_list2_RecyclerView);
        Screens.idleMainLooperUntil(() -> returnRows.getAdapter().getItemCount() > 1, 200);
        List<Integer> prices = new ArrayList<>();
        for (View row : rows(returnRows)) {
            prices.add(Integer.parseInt(Screens.text(row, R.id.item_air_TicketPrice)));
        }
        assertTrue(prices.size() > 1);
        for (int i = 1; i < prices.size(); i++) {
            assertTrue(prices.toString(), prices.get(i - 1) >= prices.get(i));
        }
        // AirListActivity2 lists the return flights and opens the details for the tapped one.
        JsonObject ret = Screens.post(Site.AirSeek, "type", "SelectAirTicketWangfang", "AirCo", flightData.AirCo,
                "FlightNo", flightData.FlightNo, "ToTime", back, "SCity", "成都", "ECity", "北京", "GoTime", day,
                "seatlevel", "", "TimeType", "0", "newinfo", "0", "CityIdGo", "2511", "AreaIDGo", "",
                "CityIdTo", "1", "AreaIDTo", "").getAsJsonObject("Allcalist")
                .getAsJsonArray("jipiaoarrayBack").get(0).getAsJsonObject();
        flightData.AirCo2 = ret.get("AirCo").getAsString();
        flightData.FlightNo2 = ret.get("AirNo").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AirDetailsActivity2.class);
        intent.putExtra("FlightData", flightData);
        Activity details = Robolectric.buildActivity(AirDetailsActivity2.class, intent).setup().get();

        RecyclerView rows = awaitRows(details);
        assertEquals(head, Screens.text(details, R.id.air_details_hangSiOne));
        assertEquals(ret.get("jipiaochaxunzibiaoti").getAsString().split(" ")[0], Screens.text(details, R.id.air_details_hangSiTwo));
        assertEquals(ret.get("jipiaochaxunchufashijian").getAsString(), Screens.text(details, R.id.air_details_TimeTwoGo));
        // The first pair is both flights' cheapest economy fares, priced together.
        View first = rows(rows).get(0);
        assertEquals("去 经济舱 " + go.get("jipiaochaxundazhe").getAsString(), Screens.text(first, R.id.backWay_details_nameGo));
        assertEquals("返 经济舱 " + ret.get("jipiaochaxundazhe").getAsString(), Screens.text(first, R.id.backWay_details_nameTo));
        assertEquals(String.valueOf(go.get("jipiaochaxunjiaqian").getAsInt() + ret.get("jipiaochaxunjiaqian").getAsInt()),
                Screens.text(first, R.id.backWay_details_seatfare));
    }

    /** The search as AirSearchFragmentOne builds it from the app's defaults (成都 to 北京). */
    private static FlightData search(String day) {
        FlightData flightData = new FlightData();
        flightData.SCity = "成都";
        flightData.ECity = "北京";
        flightData.SCityID = "2511";
        flightData.ECityID = "1";
        flightData.AirPortGo = "";
        flightData.AirPortTo = "";
        flightData.AreaIDGo = "";
        flightData.AreaIDTo = "";
        flightData.SCitThreeWord = "CTU";
        flightData.ECityThreeWord = "PEK";
        flightData.Cangwei = "舱位不限";
        flightData.GoTime = day;
        return flightData;
    }

    /** Runs the main looper until the fare rows arrive, at most about ten seconds. */
    private static RecyclerView awaitRows(Activity details) throws Exception {
        RecyclerView rows = (RecyclerView) details.findViewById(R.id.air_details_RecyclerView);
        Screens.awaitRows(rows);
        assertTrue(rows.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.ai_details2_scroll).getVisibility());
        return rows;
    }

    private static List<View> rows(RecyclerView rows) {
        Screens.layOut(rows, 1080, 6000);
        List<View> list = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            list.add(rows.getChildAt(i));
        }
        return list;
    }
}
