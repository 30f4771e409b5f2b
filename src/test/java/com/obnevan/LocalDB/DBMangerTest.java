package com.obnevan.LocalDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnevan.LocalDB.Sql.SQLProperty;
import com.obnevan.LocalDB.Sql.SQLWatchedProduct;
import com.obnevan.LocalDB.Tables.WatchedProductVo;
import com.obnevan.common.StaticParameter;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's local database: properties and watched products are stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class DBMangerTest {

    @Before
    public void freshDatabase() {
        DBManger.instance = null;
    }

    @Test
    public void aValueSetUnderOneKeyNameIsReadUnderTheOthers() {
        SQLProperty set = DBManger.withDB(RuntimeEnvironment.getApplication()).withSQLProperty();
        set.setValue(StaticParameter.propertyEncCustNoKey, "enc-1");
        set.setProperty(StaticParameter.PROPERTY_CART_COUNT, 3L);

        // the same key under the names other screens use, through the other entry points
        assertEquals("enc-1", LocalDbHelper.getInstance(RuntimeEnvironment.getApplication()).getPropertyTable().getValue(StaticParameter.PROPERTY_ENC_CUST_NO));
        assertEquals("enc-1", DBManger.a(RuntimeEnvironment.getApplication()).b().c(StaticParameter.i2));
        assertEquals("3", DBManger.getInstance(RuntimeEnvironment.getApplication()).getSqlProperty().getString(StaticParameter.cartCountKey));

        // a later value replaces the earlier one; a missing name reads ""
        set.putString(StaticParameter.propertyEncCustNoKey, "it's \"quoted\"; DROP TABLE x");
        assertEquals("it's \"quoted\"; DROP TABLE x", set.getProperty(StaticParameter.encCustNoKey));
        assertEquals("", set.getValue("never-stored"));

        set.deleteAll();
        assertEquals("", set.getValue(StaticParameter.propertyEncCustNoKey));
    }

    @Test
    public void watchedProductsKeepTheirOrderRefuseARepeatedLinkAndDropTheOldestPastTwenty() {
        SQLWatchedProduct products = new SQLWatchedProduct(DBManger.getInstance(RuntimeEnvironment.getApplication()).dbHelper);
        assertTrue(products.addProduct(new WatchedProductVo("img0.png", "link0", "1,000")));
        assertFalse(products.addProduct(new WatchedProductVo("other.png", "link0", "2,000")));
        for (int i = 1; i <= 21; i++) {
            products.addProduct(new WatchedProductVo("img" + i + ".png", "link" + i, i + "00"));
        }
        List<WatchedProductVo> stored = products.getProducts();
        assertEquals(21, stored.size());
        assertEquals("link1", stored.get(0).link);
        assertEquals("img21.png", stored.get(20).image);
        assertEquals("2100", stored.get(20).price);
    }
}
