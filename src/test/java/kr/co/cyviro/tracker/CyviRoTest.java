package kr.co.cyviro.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnevan.stubserver.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** CyviRo page transactions as the drawers and search screens send them. */
@RunWith(RobolectricTestRunner.class)
public class CyviRoTest {

    @Test
    public void aTransactionCarriesItsPageOnlyOnce() throws Exception {
        StubServer server = StubServer.shared();
        int before = server.received().size();
        CyviRo.init(RuntimeEnvironment.getApplication());
        CyviRo.setPageIdentity("LDRAW");
        CyviRo.setUserAttribute("uvp5", "Y");
        CyviRo.sendTransaction();
        CyviRo.sendTransaction();

        List<JSONObject> sent = null;
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            List<StubServer.Received> all = server.received();
            sent = all.subList(before, all.size()).stream().filter(r -> "/cyviro/transaction".equals(r.path))
                    .map(r -> { try { return new JSONObject(r.body); } catch (Exception e) { throw new AssertionError(e); } })
                    .collect(Collectors.toList());
            if (sent.size() >= 2) {
                break;
            }
            Thread.sleep(50);
        }
        assertEquals(2, sent.size());
        JSONObject first = sent.stream().filter(o -> "LDRAW".equals(o.optString("page"))).findFirst().orElseThrow(AssertionError::new);
        assertEquals("Y", first.getJSONObject("user").getString("uvp5"));
        assertEquals("com.obnevan", first.getString("app"));
        // the page and attributes belong to one transaction: the next one goes without them
        JSONObject second = sent.stream().filter(o -> o != first).findFirst().orElseThrow(AssertionError::new);
        assertTrue(second.isNull("page"));
        assertEquals(0, second.getJSONObject("user").length());
    }
}
