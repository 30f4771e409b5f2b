package unnamed;

import android.content.Intent;

/**
 * Plain stand-in for the BrandPay card-scan (OCR) web manager of a payment SDK that no registry
 * serves: WebActivity hands it activity results when it has one, and the app creates none.
 */
public class BrandPayOcrWebManager {

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
