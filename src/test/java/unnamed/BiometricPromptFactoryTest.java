package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BiometricPromptFactoryTest {

    @Test
    public void promptIsBuiltAsTheBiometricLoginSetsItUp() {
        BiometricPrompt.Builder builder = BiometricPromptFactory.createBuilder(RuntimeEnvironment.getApplication());
        assertNotSame(builder, BiometricPromptFactory.createBuilder(RuntimeEnvironment.getApplication()));

        BiometricPrompt prompt = builder
                .setTitle("본인 인증")
                .setSubtitle("지문을 사용하여 인증하세요.")
                .setNegativeButton("취소", Runnable::run, (dialog, which) -> { })
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();

        assertEquals("본인 인증", prompt.getTitle());
        assertEquals("지문을 사용하여 인증하세요.", prompt.getSubtitle());
        assertEquals("취소", prompt.getNegativeButtonText());
        assertEquals(BiometricManager.Authenticators.BIOMETRIC_STRONG, prompt.getAllowedAuthenticators());
    }
}
