package com.pririra.payment.parser;

import com.pririra.payment.PcscProvider;
import com.pririra.payment.model.EmvCard;
import com.pririra.payment.utils.Hex;
import com.pririra.payment.utils.tlv.TLVUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the card number of an EMV payment card: selects the payment directory (PPSE, or PSE for contact
 * cards), then each application it lists, asks for its processing options and reads the records they name
 * until the PAN (tag 5A) or Track 2 (tag 57) turns up.
 */
public class EmvTemplate {

    /** Reading options. */
    public static class Config {
        boolean contactless = true;   // a: PPSE (2PAY.SYS.DDF01) instead of PSE (1PAY.SYS.DDF01)
        boolean readAllAids = true;   // b: try the next application when one gives no card number
        boolean fillPdol = true;      // c: answer the PDOL with terminal data instead of zeros
        boolean readTrack2 = true;    // e: take the PAN from Track 2 when tag 5A is absent
        boolean strict = false;       // f: stop at a record the card refuses instead of skipping it

        public Config a(boolean v) { contactless = v; return this; }
        public Config b(boolean v) { readAllAids = v; return this; }
        public Config c(boolean v) { fillPdol = v; return this; }
        public Config e(boolean v) { readTrack2 = v; return this; }
        public Config f(boolean v) { strict = v; return this; }
    }

    public static class Builder {
        private PcscProvider provider;
        private Config config = new Config();

        public Builder c(PcscProvider provider) { this.provider = provider; return this; }
        public Builder b(Config config) { this.config = config; return this; }
        public EmvTemplate a() { return new EmvTemplate(provider, config); }
    }

    public static Config c() { return new Config(); }

    public static Builder b() { return new Builder(); }

    private static final byte[] PPSE = "2PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);
    private static final byte[] PSE = "1PAY.SYS.DDF01".getBytes(StandardCharsets.US_ASCII);

    private final PcscProvider provider;
    private final Config config;

    private EmvTemplate(PcscProvider provider, Config config) {
        this.provider = provider;
        this.config = config;
    }

    /** Reads the card; the card number is null when no application gave one. */
    public EmvCard m() throws IOException {
        byte[] dir = send(select(config.contactless ? PPSE : PSE));
        if (dir != null && !config.contactless) {
            byte[] sfi = TLVUtil.findValue(dir, 0x88);
            if (sfi != null && sfi.length > 0) {
                ByteArrayOutputStream records = new ByteArrayOutputStream();
                for (int rec = 1; rec <= 0xFF; rec++) {
                    byte[] record = send(new byte[]{0x00, (byte) 0xB2, (byte) rec, (byte) (((sfi[0] & 0x1F) << 3) | 4), 0x00});
                    if (record == null) break;
                    records.write(record, 0, record.length);
                }
                dir = records.toByteArray();
            }
        }
        for (byte[] aid : TLVUtil.findValues(dir, 0x4F)) {
            String pan = readApplication(aid);
            if (pan != null || !config.readAllAids) return new EmvCard(pan);
        }
        return new EmvCard(null);
    }

    private String readApplication(byte[] aid) throws IOException {
        byte[] fci = send(select(aid));
        if (fci == null) return null;
        byte[] gpo = send(gpoCommand(TLVUtil.findValue(fci, 0x9F38)));
        if (gpo == null) return null;
        String pan = panFrom(gpo);
        if (pan != null) return pan;
        byte[] afl;
        if ((gpo[0] & 0xFF) == 0x80) { // format 1: AIP (2 bytes) then AFL
            afl = gpo.length > 4 ? Arrays.copyOfRange(gpo, 4, gpo.length) : new byte[0];
        } else {
            afl = TLVUtil.findValue(gpo, 0x94);
        }
        if (afl == null) return null;
        for (int i = 0; i + 3 < afl.length; i += 4) {
            int sfi = (afl[i] & 0xFF) >> 3;
            for (int rec = afl[i + 1] & 0xFF; rec <= (afl[i + 2] & 0xFF); rec++) {
                byte[] record = send(new byte[]{0x00, (byte) 0xB2, (byte) rec, (byte) ((sfi << 3) | 4), 0x00});
                if (record == null) {
                    if (config.strict) return null;
                    continue;
                }
                pan = panFrom(record);
                if (pan != null) return pan;
            }
        }
        return null;
    }

    private String panFrom(byte[] data) {
        byte[] pan = TLVUtil.findValue(data, 0x5A);
        if (pan != null) return stripPadding(Hex.toHexString(pan));
        if (config.readTrack2) {
            byte[] track2 = TLVUtil.findValue(data, 0x57);
            if (track2 != null) {
                String t = Hex.toHexString(track2);
                int sep = t.indexOf('D');
                return sep > 0 ? t.substring(0, sep) : null;
            }
        }
        return null;
    }

    private static String stripPadding(String bcd) {
        int end = bcd.length();
        while (end > 0 && bcd.charAt(end - 1) == 'F') end--;
        return bcd.substring(0, end);
    }

    /** The data of the card's answer without its status word, or null unless the status is 9000. */
    private byte[] send(byte[] command) throws IOException {
        byte[] r = provider.transceive(command);
        if (r == null || r.length < 2 || (r[r.length - 2] & 0xFF) != 0x90 || r[r.length - 1] != 0) return null;
        return Arrays.copyOf(r, r.length - 2);
    }

    private static byte[] select(byte[] name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x00, (byte) 0xA4, 0x04, 0x00, (byte) name.length}, 0, 5);
        out.write(name, 0, name.length);
        out.write(0x00);
        return out.toByteArray();
    }

    /** GET PROCESSING OPTIONS with the data that the PDOL (tag-length list) asks for. */
    private byte[] gpoCommand(byte[] pdol) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        if (pdol != null) {
            int i = 0;
            while (i < pdol.length) {
                int tag = pdol[i++] & 0xFF;
                if ((tag & 0x1F) == 0x1F) {
                    while (i < pdol.length && (pdol[i] & 0x80) != 0) tag = (tag << 8) | (pdol[i++] & 0xFF);
                    if (i < pdol.length) tag = (tag << 8) | (pdol[i++] & 0xFF);
                }
                if (i >= pdol.length) break;
                int len = pdol[i++] & 0xFF;
                byte[] value = config.fillPdol ? terminalValue(tag, len) : new byte[len];
                data.write(value, 0, len);
            }
        }
        byte[] d = data.toByteArray();
        ByteArrayOutputStream cmd = new ByteArrayOutputStream();
        cmd.write(new byte[]{(byte) 0x80, (byte) 0xA8, 0x00, 0x00, (byte) (d.length + 2), (byte) 0x83, (byte) d.length}, 0, 7);
        cmd.write(d, 0, d.length);
        cmd.write(0x00);
        return cmd.toByteArray();
    }

    private static byte[] terminalValue(int tag, int len) {
        byte[] v = new byte[len];
        byte[] src;
        switch (tag) {
            case 0x9F66: src = new byte[]{(byte) 0xF6, 0x20, (byte) 0xC0, 0x00}; break; // reader qualifiers
            case 0x5F2A: case 0x9F1A: src = new byte[]{0x04, 0x10}; break;              // Korea (410)
            case 0x9A: src = bcd(new SimpleDateFormat("yyMMdd", Locale.ROOT).format(new Date())); break;
            case 0x9F37: src = new byte[len]; new SecureRandom().nextBytes(src); break; // unpredictable number
            default: src = new byte[0];
        }
        System.arraycopy(src, 0, v, Math.max(0, len - src.length), Math.min(len, src.length));
        return v;
    }

    private static byte[] bcd(String digits) {
        byte[] b = new byte[digits.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
