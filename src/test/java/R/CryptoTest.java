/*
 * Checks the Crypto helper's two outputs. The hash of "abc" must equal a fixed 32-character hex
 * string, and encoding must accept an empty value and alter a JSON one.
 */
package R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoTest {
    @Test
    public void hashesAreMd5Hex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Crypto.hashHex("abc"));
    }

    @Test
    public void valuesOfAnyLengthAreEncoded() {
        // Even an empty input must give a non-null encoding.
        assertNotNull(Crypto.encode(""));
        String encoded = Crypto.encode("{\"A\":\"20\"}");
        assertNotNull(encoded);
        assertNotEquals("{\"A\":\"20\"}", encoded);
    }
}
