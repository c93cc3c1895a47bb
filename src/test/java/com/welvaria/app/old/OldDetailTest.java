/*
 * Opens the old toy detail for SKU 101 and uses its actions one after another. It waits for the
 * toy and its review count, then checks the prices and the first reviewer's name. It opens the
 * review list, adds the toy to the cart and checks the backend cart, and uses the buy sheet to
 * order two units. Every step reuses the same DetailActivity, so each click's started intent is
 * read right after that click.
 */
package com.welvaria.app.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.welvaria.app.R;
import com.welvaria.app.TestEnv;
import com.welvaria.app.model.Cart;
import com.welvaria.app.model.CartList;
import com.welvaria.app.model.Toy;
import com.welvaria.app.ui.category.CommentListActivity;
import com.welvaria.app.ui.category.DetailActivity;
import com.welvaria.app.ui.me.OrderBuyVerifyActivity;
import com.welvaria.server.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The old toy detail with its reviews, adding to the cart and buy-now. */
@RunWith(RobolectricTestRunner.class)
public class OldDetailTest {

    /**
     * Per-test backend; the add-to-cart step reads its user's cart JSON.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestEnv.backend();
        TestEnv.login(backend, Old.PHONE);
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void detailShowsTheToyAndItsReviewsAddsToTheCartAndBuysTwo() {
        Toy toy = new Toy();
        toy.setSkuId("101");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("toy", toy);
        DetailActivity details = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        View screen = details.getWindow().getDecorView();
        // The detail loads asynchronously; the review count label, 3 reviews, shows that the
        // reviews have arrived along with the toy.
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(screen, "乐高得宝大颗粒火车") != null && TestEnv.find(screen, "评价 (3)") != null));
        assertEquals("￥329.00", TestEnv.text(screen, R.id.sale_price_tv));
        assertEquals("￥2.50/天", TestEnv.text(screen, R.id.rent_price_tv));
        assertEquals("小熊妈妈", TestEnv.text(screen, R.id.username_tv));

        TestEnv.click(screen.findViewById(R.id.query_comment_btn));
        // The review list activity is built from the intent the detail started, so it opens for
        // the same toy.
        CommentListActivity reviews = Robolectric.buildActivity(CommentListActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertTrue(TestEnv.waitFor(() -> TestEnv.find(reviews.findViewById(R.id.recycle_view), "豆豆爸") != null));

        TestEnv.click(details.findViewById(R.id.add_cart_btn));
        assertTrue(TestEnv.waitFor(() -> ShadowToast.showedToast("添加购物车成功")));
        // The add shows a toast, and the backend cart's first line holds SKU 101.
        JsonObject line = backend.user(Old.PHONE).getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals(101, line.get("skuId").getAsInt());

        TestEnv.click(details.findViewById(R.id.buy_btn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Stepper child 2 in the buy sheet raises the quantity once before paying; the intent then
        // carries 2.
        TestEnv.click(((ViewGroup) sheet.findViewById(R.id.stepper)).getChildAt(2));
        TestEnv.click(sheet.findViewById(R.id.pay_btn));
        Intent buy = shadowOf(details).getNextStartedActivity();
        assertEquals(OrderBuyVerifyActivity.class.getName(), buy.getComponent().getClassName());
        // The buy-now intent carries a CartList whose first Cart holds the chosen SKU and
        // quantity.
        Cart cart = ((CartList) buy.getSerializableExtra("carts")).getCartList().get(0);
        assertEquals("101", cart.getSkuId());
        assertEquals(2, cart.getNum());
    }
}
