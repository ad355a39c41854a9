// Stands in for the maker's SDK class stark.common.basic.utils.StkPermissionHelper (not available): runtime permissions.
package stark.common.basic.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.List;

/**
 * Asks for runtime permissions: {@code permission(...).reqPermissionDesc(...).callback(...).request()}.
 */
public class StkPermissionHelper {

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {

        private final String[] mPermissions;
        private String mReqPermissionDesc;
        private ACallback mCallback;

        private Builder(String[] permissions) {
            mPermissions = permissions;
        }

        /**
         * The text shown to the user before the system asks for the permissions.
         */
        public Builder reqPermissionDesc(String desc) {
            mReqPermissionDesc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            mCallback = callback;
            return this;
        }

        /**
         * Calls onGranted at once when every permission is granted. Otherwise shows the
         * description (when set and an activity is in front), then asks the system through
         * utilcode's PermissionUtils and reports the outcome.
         */
        public void request() {
            if (PermissionUtils.isGranted(mPermissions)) {
                mCallback.onGranted();
                return;
            }
            Activity topActivity = ActivityUtils.getTopActivity();
            if (TextUtils.isEmpty(mReqPermissionDesc) || !ActivityUtils.isActivityAlive(topActivity)) {
                requestFromSystem();
                return;
            }
            new AlertDialog.Builder(topActivity)
                    .setMessage(mReqPermissionDesc)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> requestFromSystem())
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> mCallback.onDenied(false))
                    .show();
        }

        private void requestFromSystem() {
            PermissionUtils.permission(mPermissions).callback(new PermissionUtils.SingleCallback() {
                @Override
                public void callback(boolean isAllGranted, List<String> granted, List<String> deniedForever,
                                     List<String> denied) {
                    if (isAllGranted) {
                        mCallback.onGranted();
                    } else {
                        mCallback.onDenied(!deniedForever.isEmpty());
                    }
                }
            }).request();
        }
    }

    /**
     * The outcome of a request.
     */
    public abstract static class ACallback {

        public void onGranted() {
        }

        /**
         * @param alwaysDenied true when a permission is denied for good, so only the app's
         *                     settings page can grant it
         */
        public void onDenied(boolean alwaysDenied) {
        }
    }
}
