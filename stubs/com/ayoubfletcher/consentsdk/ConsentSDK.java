// Stand-in for ConsentSDK, whose consent service is not served here: it can't be asked, so no
// user counts as within the EEA and a consent check answers at once.
package com.ayoubfletcher.consentsdk;

import android.app.Dialog;
import android.content.Context;

public class ConsentSDK {

    public static boolean isUserLocationWithinEea(Context context) {
        return false;
    }

    public void checkConsent(ConsentCallback callback) {
        callback.onResult(false);
    }

    public interface ConsentCallback {
        void onResult(boolean isRequestLocationInEeaOrUnknown);
    }

    public static class Builder {
        public static Dialog dialog;
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        // Tag, policy and publisher id would go to the consent service, which is not asked.
        public Builder addCustomLogTag(String tag) {
            return this;
        }

        public Builder addPrivacyPolicy(String privacyUrl) {
            return this;
        }

        public Builder addPublisherId(String publisherId) {
            return this;
        }

        public ConsentSDK build() {
            dialog = new Dialog(context);
            return new ConsentSDK();
        }
    }
}
