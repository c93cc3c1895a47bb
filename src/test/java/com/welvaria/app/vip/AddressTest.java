/*
 * Checks the address list and edit screens against a fresh fake backend in which setUp logs in the
 * shared test user. Addresses are either made through the screens or seeded directly through the
 * API by add. Each check then reads the user's address array back from the backend, so every
 * assertion compares what a screen did with what the server stored.
 */
package com.welvaria.app.vip;

import static com.welvaria.app.TestEnv.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.Address;
import com.welvaria.app.ui.me.AddressActivity;
import com.welvaria.app.ui.me.AddressEditActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My delivery addresses, added, edited, made default, deleted, and picked for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        Vip.login(backend, u -> { });
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Seeds an address through the add endpoint without touching the screens; the mobile is always
     * the shared test phone and the area is fixed, so only the name, street detail and default
     * flag vary.
     */
    private void add(String name, String detail, int isDefault) throws Exception {
        TestEnv.api(backend, "POST", "user/address/addUserAddress", "{\"userRealName\":\"" + name + "\",\"mobile\":\"" + Vip.PHONE
                + "\",\"provinceName\":\"江苏省\",\"cityName\":\"南京市\",\"countyName\":\"鼓楼区\",\"detail\":\"" + detail
                + "\",\"isDefault\":" + isDefault + "}");
    }

    /**
     * The backend's stored address array for the test user; the cases index it in the order the
     * addresses were added.
     */
    private JsonArray addresses() {
        return backend.user(Vip.PHONE).getAsJsonArray("addresses");
    }

    /**
     * Searches a view tree depth-first, children in index order, for the first NumberPicker, and
     * returns null if there is none.
     */
    private static NumberPicker wheel(View root) {
        if (root instanceof NumberPicker) return (NumberPicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aNewAddressIsAddedWithTheAreaPickerAndListed() {
        // A new user's saved profile may not hold the baby record yet.
        Vip.login(backend, u -> u.remove("userMyBabyVo"));
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        TestEnv.click(list.findViewById(R.id.create_btn));
        Intent create = shadowOf(list).getNextStartedActivityForResult().intent;
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, create).setup().get();
        // The phone field is expected to be prefilled with the logged-in user's number.
        assertEquals(Vip.PHONE, ((EditText) edit.findViewById(R.id.phone_et)).getText().toString());
        ((EditText) edit.findViewById(R.id.name_et)).setText("王五");
        // The areas of city.json are read in the background: open the picker once they are there.
        assertTrue(TestEnv.waitFor(() -> {
            // Each attempt opens the picker. If its wheel is not yet visible, the popup is
            // cancelled so the next attempt starts from a closed picker; once the wheel is
            // visible, the default selection is confirmed.
            TestEnv.click(edit.findViewById(R.id.address_picker_layout));
            View picker = Vip.window("确定");
            boolean ready = wheel(picker).getVisibility() == View.VISIBLE;
            TestEnv.click(TestEnv.find(picker, ready ? "确定" : "取消"));
            return ready;
        }));
        // Confirming without turning the wheel keeps the picker's default area, which the saved
        // record later shows as county 310104.
        assertEquals("上海市徐汇区", text(edit.getWindow().getDecorView(), R.id.address1_tv));
        ((EditText) edit.findViewById(R.id.address2_et)).setText("漕溪北路 88 号");
        TestEnv.click(edit.findViewById(R.id.create_btn));
        assertTrue(TestEnv.waitFor(edit::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("王五", saved.get("userRealName").getAsString());
        assertEquals("310104", saved.get("countyId").getAsString());
        assertEquals("漕溪北路 88 号", saved.get("detail").getAsString());
        // The first address this user saves is expected to come back as the default.
        assertEquals("1", saved.get("isDefault").getAsString());
        // The list started the edit screen for a result, so the edit screen's result is delivered
        // back by hand before the test waits for the new row.
        shadowOf(list).receiveResult(create, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(rows, "王五") != null));
        // The row joins the area and the street detail with two spaces.
        assertEquals("上海市徐汇区  漕溪北路 88 号", text(TestEnv.row(rows, "王五"), R.id.address_tv));
    }

    @Test
    public void onlyOneAddressIsTheDefaultThroughEditsAndDeletes() throws Exception {
        add("张三", "中山路 1 号", 1);
        add("李四", "汉中路 2 号", 0);
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(rows, "李四") != null));
        // Ticking the second address's default box must clear the flag on the first, both in the
        // backend and on the first row's checkbox.
        TestEnv.click(TestEnv.row(rows, "李四").findViewById(R.id.default_cb));
        assertTrue(TestEnv.waitFor(() -> "1".equals(addresses().get(1).getAsJsonObject().get("isDefault").getAsString())));
        assertEquals("0", addresses().get(0).getAsJsonObject().get("isDefault").getAsString());
        assertFalse(((CheckBox) TestEnv.row(rows, "张三").findViewById(R.id.default_cb)).isChecked());

        TestEnv.click(TestEnv.row(rows, "张三").findViewById(R.id.edit_tv));
        Intent editing = shadowOf(list).getNextStartedActivityForResult().intent;
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, editing).setup().get();
        // The edit screen opens with the stored street detail prefilled, and only the name is
        // changed before saving.
        assertEquals("中山路 1 号", ((EditText) edit.findViewById(R.id.address2_et)).getText().toString());
        ((EditText) edit.findViewById(R.id.name_et)).setText("张三丰");
        TestEnv.click(edit.findViewById(R.id.create_btn));
        assertTrue(TestEnv.waitFor(edit::isFinishing));
        JsonObject edited = addresses().get(0).getAsJsonObject();
        assertEquals("张三丰", edited.get("userRealName").getAsString());
        assertEquals("中山路 1 号", edited.get("detail").getAsString());
        assertEquals("0", edited.get("isDefault").getAsString());
        // The default address saved as it opened stays the default.
        TestEnv.click(TestEnv.row(rows, "李四").findViewById(R.id.edit_tv));
        AddressEditActivity keep = Robolectric.buildActivity(AddressEditActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // Saved without any change.
        TestEnv.click(keep.findViewById(R.id.create_btn));
        assertTrue(TestEnv.waitFor(keep::isFinishing));
        assertEquals("1", addresses().get(1).getAsJsonObject().get("isDefault").getAsString());

        // Deleting the default address leaves only the renamed one, and its row disappears from
        // the list.
        TestEnv.click(TestEnv.row(rows, "李四").findViewById(R.id.del_tv));
        assertTrue(TestEnv.waitFor(() -> addresses().size() == 1));
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(rows, "李四") == null));
        assertEquals("张三丰", addresses().get(0).getAsJsonObject().get("userRealName").getAsString());
    }

    @Test
    public void anOrderScreenPicksAnAddress() throws Exception {
        add("张三", "中山路 1 号", 1);
        // Flag 102 opens the list in pick mode: tapping a row finishes the screen and returns that
        // address as a serialized result extra instead of opening it for editing.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("flag", 102);
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_view);
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(rows, "张三") != null));
        TestEnv.click(TestEnv.row(rows, "张三"));
        assertTrue(list.isFinishing());
        Address picked = (Address) shadowOf(list).getResultIntent().getSerializableExtra("address");
        // The picked address's id must match the one the backend assigned.
        assertEquals(addresses().get(0).getAsJsonObject().get("addressId").getAsString(), picked.getAddressId());
    }
}
