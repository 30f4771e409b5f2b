package com.pririra.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.nfc.tech.IsoDep;

import com.pririra.payment.parser.EmvTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowIsoDep;

import java.util.ArrayDeque;
import java.util.Arrays;

/** Card reading as TapPayStandAloneActivity configures it, over Robolectric's IsoDep. */
@RunWith(RobolectricTestRunner.class)
public class EmvTemplateTest {

    private static byte[] hex(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static String read(String... answers) throws Exception {
        IsoDep isoDep = ShadowIsoDep.newInstance();
        ArrayDeque<byte[]> queue = new ArrayDeque<>();
        for (String a : answers) queue.add(hex(a));
        shadowOf(isoDep).setTransceiveResponseQueue(queue);
        PcscProvider provider = new PcscProvider();
        provider.c(isoDep);
        EmvTemplate.Config config = EmvTemplate.c().a(true).b(true).e(true).f(false).c(true);
        return EmvTemplate.b().c(provider).b(config).a().m().f();
    }

    // PPSE answers listing one application (AID AA) and two (AA, BB)
    private static final String PPSE = "6F 1A 84 0E 325041592E5359532E4444463031 A5 08 BF0C 05 61 03 4F 01 AA 9000";
    private static final String PPSE_TWO = "6F 0F A5 0D BF0C 0A 61 03 4F 01 AA 61 03 4F 01 BB 9000";

    @Test
    public void readsTheCardNumberFromTheRecordsThatTheProcessingOptionsName() throws Exception {
        String selectAid = "6F 0A 84 01 AA A5 05 9F38 02 9F66 04 9000";   // PDOL asks for the reader qualifiers
        String gpo = "77 0A 82 02 1980 94 04 08 01 01 00 9000";           // AFL: SFI 1, record 1
        String record = "70 0A 5A 08 4111111111111111 9000";
        assertEquals("4111111111111111", read(PPSE, selectAid, gpo, record));
    }

    @Test
    public void usesTrack2AndTheNextApplicationAndGivesNullWithoutPaymentApp() throws Exception {
        // first application refuses selection, the second gives Track 2 in a format-1 answer's record
        String gpo1 = "80 06 1980 08 02 02 00 9000";
        String record = "70 0E 57 0C 5413330089010434D2512201 9000";
        assertEquals("5413330089010434", read(PPSE_TWO, "6A82", "6F 03 84 01 BB 9000", gpo1, record));
        // a refused record is skipped (f(false)), then nothing else names a number
        assertNull(read(PPSE, "6F 03 84 01 AA 9000", "80 06 1980 08 01 01 00 9000", "6A83"));
        // no payment directory
        assertNull(read("6A82"));
    }
}
