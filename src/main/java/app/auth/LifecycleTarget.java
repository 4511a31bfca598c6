package app.auth;

import android.app.Activity;

import common.Checks;

/**
 * Wraps a host object. The casting getters throw ClassCastException unless the matching is-check
 * returns true.
 */
public class LifecycleTarget {
    /**
     * 持有的目標宿主物件：Activity 或 FragmentActivity。
     */
    private final Object host;

    public LifecycleTarget(Activity host) {
        // A null host is rejected here, so host is never null.
        Checks.checkNotNull(host, "Activity must not be null");
        this.host = host;
    }

    /**
     * 取得來自 {@link #host} 屬性的 {@link Activity} 型別的宿主物件。
     *
     * @return 擴展目標的 {@link Activity} 型別的宿主物件。
     */
    public final Activity getActivity() {
        return (Activity) this.host;
    }

    /**
     * 取得來自 {@link #host} 屬性的 {@link androidx.fragment.app.FragmentActivity} 型別的宿主物件。
     *
     * @return 擴展目標的 {@link androidx.fragment.app.FragmentActivity} 型別的宿主物件。
     */
    public final androidx.fragment.app.FragmentActivity getFragmentActivity() {
        return (androidx.fragment.app.FragmentActivity) this.host;
    }

    /**
     * 確認宿主物件屬於 {@link Activity} 型別。
     *
     * @return 如果宿主物件屬於 {@link Activity} 型別，則為 true，否則為 false。
     */
    public final boolean isActivity() {
        return this.host instanceof Activity;
    }

    /**
     * 確認宿主物件屬於 {@link androidx.fragment.app.FragmentActivity} 型別。
     *
     * @return 如果宿主物件屬於 {@link androidx.fragment.app.FragmentActivity} 型別，則為 true，否則為 false。
     */
    public final boolean isFragmentActivity() {
        return this.host instanceof androidx.fragment.app.FragmentActivity;
    }
}
