/*
 * Reads saved sign-in data from one SharedPreferences file through a single process-wide instance.
 * getInstance creates that instance lazily under a static lock with the application context, and
 * getString reads values under a per-instance lock. getSignInAccount reads the default account
 * key, then the entry stored under "googleSignInAccount:" plus that key, and parses it; a missing
 * key, missing entry or JSONException gives null.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import b8.h_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInStorage {
    @GuardedBy("sLk")
    private static SignInStorage instance;
    private static final Lock instanceLock = new ReentrantLock();
    @GuardedBy("mLk")
    private final SharedPreferences prefs;
    private final Lock lock = new ReentrantLock();

    SignInStorage(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInStorage getInstance(Context context) {
        h_2.j(context);
        Lock lock = instanceLock;
        lock.lock();
        try {
            if (instance == null) {
                // The application context is stored so the shared instance does not hold on to an
                // activity.
                instance = new SignInStorage(context.getApplicationContext());
            }
            SignInStorage signInStorage = instance;
            lock.unlock();
            return signInStorage;
        } catch (Throwable th) {
            instanceLock.unlock();
            throw th;
        }
    }

    private static final String buildKey(String str, String str2) {
        // String.valueOf counts a null str2 as the four characters of "null";
        // buildKey("googleSignInAccount", "abc") gives "googleSignInAccount:abc".
        StringBuilder sb = new StringBuilder(str.length() + 1 + String.valueOf(str2).length());
        sb.append(str);
        sb.append(":");
        sb.append(str2);
        return sb.toString();
    }

    public GoogleSignInAccount getSignInAccount() {
        String string = getString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(string)) {
            String string2 = getString(buildKey("googleSignInAccount", string));
            if (string2 != null) {
                try {
                    return GoogleSignInAccount.u0(string2);
                } catch (JSONException unused) {
                }
            }
        }
        return null;
    }

    protected final String getString(String str) {
        this.lock.lock();
        try {
            return this.prefs.getString(str, null);
        } finally {
            this.lock.unlock();
        }
    }
}
